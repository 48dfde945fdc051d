/*
 * Serves the unbind page. Each method returns its own new LiveData. loadHouseList hands its
 * LiveData to loadRoomList without starting a coroutine, while unbindRoom sends its request on IO
 * with the loading indicator.
 */
package com.brirolor.meiguanggong.pages.self.unbindHouse

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData

class UnbindHouseViewModel(app: Application) : BaseViewModel(app) {

    /** My rooms, from the cached house detail. */
    fun loadHouseList(): LiveData<List<UNAccessRoom>> {
        val data = MyLiveData<List<UNAccessRoom>>()
        loadRoomList(data)
        return data
    }

    fun unbindRoom(roomId: String?, roomName: String?): LiveData<Boolean> {
        val data = MyLiveData<Boolean>()
        launchIo(isLoading = true) {
            // A null id or name is sent as an empty string; the request is not skipped.
            unbindRoomRequest(roomId ?: "", roomName ?: "", data)
        }
        return data
    }
}
