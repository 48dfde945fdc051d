/*
 * Edits a room's do-not-disturb setting. fetchRoomById takes the room from the cached house detail
 * and keeps it in room. The page then sets the time window and switch fields. updateDisturb sends
 * those values to the server and copies them onto that room object. It then posts a StringEvent of
 * type 1 on EventBus. Each method creates a new LiveData that the caller observes for that call's
 * result.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.HouseDetail.getRoomItem
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.event.StringEvent
import com.un.base.config.userConfig
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData
import org.greenrobot.eventbus.EventBus

class DisturbSettingViewModel(app: Application) : BaseViewModel(app) {
    var room: UNAccessRoom? = null

    /* 勿扰时间设置 */
    var startHour: Int = 0
    /**
     * The default window of 0:00 to 23:59 covers the whole day.
     */
    var startMinute: Int = 0
    var endHour: Int = 23
    var endMinute: Int = 59

    /* 勿扰开关的初始状态*/
    var curCheckStatus: Boolean = false

    /**
     * If no room matches the ID, the returned LiveData never gets a value and room keeps whatever
     * it held before.
     */
    fun fetchRoomById(roomId: String): LiveData<Boolean> {
        val result = MyLiveData<Boolean>()
        getRoomItem(UserHouseDetailCache.instance, roomId)?.let {
            room = it
            result.setValue(true)
        }

        return result
    }

    fun updateDisturb(): LiveData<Boolean> {
        val result = MyLiveData<Boolean>()
        launchIo(showLoading = true, onError = { result.value = false }) {
            // If no room has been fetched, the block does nothing and the returned LiveData never
            // emits.
            room?.let { room ->
                loading.message = resString(R.string.setting_data)
                // The switch is inverted on the way out: when curCheckStatus is true, both
                // rhIsvideocall and rhPhonetalkable are sent as 0, and when it is false, both are
                // sent as 1.
                val rhPhonetalkable = if (curCheckStatus) 0 else 1
                val rhIsvideocall = if (curCheckStatus) 0 else 1
                val uid = userConfig.userId!!
                val rmid = room.roomID
                call(
                    serviceApi.videoPhoneSwitch(
                        room.unitID,
                        uid,
                        rmid,
                        rhIsvideocall,
                        rhPhonetalkable,
                        startHour = startHour,
                        startMinute = startMinute,
                        endHour = endHour,
                        endMinute = endMinute
                    )
                )

                // The room's fields are updated only after the request succeeds, storing the flags
                // as strings so later reads of this room show the new setting.
                room.rhIsvideocall = rhIsvideocall.toString()
                room.rhPhonetalkable = rhPhonetalkable.toString()
                room.startHour = startHour
                room.startMinute = startMinute
                room.endHour = endHour
                room.endMinute = endMinute


                val event = StringEvent()
                event.type = 1
                // Posted only after both the request and the local update succeed.
                EventBus.getDefault().post(event)

                // Success emits the switch state, not a fixed true, so a successful switch-off and
                // an error (via onError) both deliver false.
                result.value = curCheckStatus
            }
        }

        return result
    }
}
