/*
 * Holds one room and its smart devices for a device page, and unbinds a device through the server
 * API. configRoomAndWatchData fills accessRoom and accessDevice.
 * deleteSmartDeviceWithAdapterPosition reads accessDevice, so it has to come after that call.
 * After a successful unbind, refreshWatch is set to true. A failure sets deleteDeviceSuccess to
 * false instead.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.app.Application
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.bean.UnBindSmartDeviceData
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.database.entity.UNAccessSmartDevice
import com.un.base.config.userConfig
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.utils_.MyLiveData

class DeviceModelViewModel(application: Application) : BaseViewModel(application) {
    val insertDeviceSuccess = MyLiveData<Boolean>()
    val deleteDeviceSuccess = MyLiveData<Boolean>()
    val accessDevice = MyMutableLiveData<List<UNAccessSmartDevice>>()
    val accessRoom = MyLiveData<UNAccessRoom>()
    val refreshWatch = MyLiveData<Boolean>()

    val app = application

    /**
     * The device list given here is what adapter positions index into, so its order has to match
     * the list shown on screen.
     */
    fun configRoomAndWatchData(roomItem: UNAccessRoom, watchItems: List<UNAccessSmartDevice>){
        accessRoom.value = roomItem
        accessDevice.value = watchItems

    }

    //删除腕式门锁
    fun deleteSmartDeviceWithAdapterPosition(
        adapterPosition: Int // item 的 positon ，通过该Position定位删除数据
    ) {
        //定位拿具体的数据，删除这个数据对应的条目
        val devModels = accessDevice.value ?: return
        // An empty list or a position outside the list returns without sending a request.
        if (devModels.isEmpty() || adapterPosition < 0 || adapterPosition >= devModels.size) return

        // The device is picked before the coroutine starts, so the request targets the item at
        // this position when the call is made.
        val device = devModels[adapterPosition]

        // Failure is reported through deleteDeviceSuccess = false, but success is reported through
        // refreshWatch, not through that same field.
        launchIo(showLoading = true, onError = { deleteDeviceSuccess.value = false }) {
            loading.setMessage(resString(R.string.delete_data))
            // A null room ID or MAC throws here, before any request is built.
            val rmID = device.roomID!!
            val mac = device.sdMac!!
            device.sdAutoId!!
            val ui = UnBindSmartDeviceData(userId = userConfig.userId!!, roomID = rmID, sdMac = mac)
            call(serviceApi.unBindSmartDevice(ui))
            // Reached only after call returns without throwing, so observers see it only once the
            // unbind request has completed.
            refreshWatch.value = true
        }

    }
}
