/*
 * Builds a JSON body of the form {roomId, houseIds}, where houseIds lists each familyID in the
 * list's current order, and sends it with sortEquipmentFamily. Afterwards it sets refreshFamily on
 * the given view model.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import com.brirolor.meiguanggong.base.http.getServiceApi
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.un.mvvm.http.call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

suspend fun sortFamiliesRequest(
    roomId: String,
    families: List<UNAccessFamily>,
    model: EquipmentModelViewModel
) {
    val jsonObject = JSONObject()
    jsonObject.put("roomId", roomId)
    val houseIds = JSONArray()
    // Array order carries the new sort order, e.g. families [A, B, C] become houseIds [A.familyID,
    // B.familyID, C.familyID].
    families.forEach {
        houseIds.put(it.familyID)
    }
    jsonObject.put("houseIds", houseIds)
    val jsonBody = jsonObject.toString()
    val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    call(
        getServiceApi().sortEquipmentFamily(
            requestBody
        )
    )
    // Reached only if call returns without throwing; the fragment's refreshFamily observer then
    // posts its type 11 event.
    model.refreshFamily.value = true
}
