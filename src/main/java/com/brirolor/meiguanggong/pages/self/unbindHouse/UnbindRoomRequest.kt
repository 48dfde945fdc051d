/*
 * Builds a JSON body holding the room ID and name, sends it through unbindRoom with call, and then
 * sets the given live data to true.
 */
package com.brirolor.meiguanggong.pages.self.unbindHouse

import com.brirolor.meiguanggong.base.http.serviceApi
import com.un.mvvm.http.call
import com.un.utils_.MyLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun unbindRoomRequest(roomId: String, roomName: String, data: MyLiveData<Boolean>) {
    val body = JSONObject().apply {
        put("roomId", roomId)
        put("roomName", roomName)
    }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    call(serviceApi.unbindRoom(body))
    data.setValue(true)
}
