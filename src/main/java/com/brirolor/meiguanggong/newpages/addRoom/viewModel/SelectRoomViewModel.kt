/*
 * Holds the community and room the user picked, shows their combined name, and submits a host
 * verification record. Callers set communityItem first, then pass the room to setDataItem.
 * addReviewRoomInfo then copies both selections, the current user and the entered name and ID
 * number into the shared houseVerifyData and posts it. addViewData reports the outcome: an empty
 * string on success, a message otherwise.
 */
package com.brirolor.meiguanggong.newpages.addRoom.viewModel

import android.app.Application
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.HouseVerifyData
import com.brirolor.meiguanggong.bean.UNServiceCommunityData
import com.brirolor.meiguanggong.newpages.selectRoom.viewModel.AddReviewRoomSelectViewModel
import com.brirolor.meiguanggong.request.BaseObserver
import com.brirolor.meiguanggong.request.oldApiService
import com.un.base.config.userConfig
import com.un.base.network.http.BaseResult
import com.un.base.utils.resString
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectRoomViewModel (app: Application):BaseViewModel(app) {
    val app = app
    //已选中的小区数据
    var communityItem: UNServiceCommunityData? = null
    //已选中的楼栋数据
    var roomDataItem: AddReviewRoomSelectViewModel.DataItem? = null
    /**
     * One instance is reused across submissions; each save overwrites every field it sets.
     */
    val houseVerifyData = HouseVerifyData()
    var coId: String? = null
    var coName: String? = null
    var roomNameData : MyLiveData<String> = MyLiveData()

    fun setDataItem(item: AddReviewRoomSelectViewModel.DataItem){
        roomDataItem = item
        // Parts are joined without separators, and null parts become empty. For example, coName
        // "X", buildName "1", unitName null and roomName "101" give "X1101". If communityItem is
        // not yet set, the community name is simply left out.
        roomNameData.value = ((communityItem?.coName?:"")
                +(item.buildName?:"")
                +(item.unitName?:"")
                +(item.roomName?:""))
    }

    /**
     * An empty string means success; any other value is a message to show.
     */
    var addViewData: MyLiveData<String> = MyLiveData()
    fun  addHostVerification(){
        // observeOn is written before subscribeOn here, but the request still starts on a new
        // thread and callbacks still land on the main thread.
        oldApiService.addHostVerify(houseVerifyData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : BaseObserver<String>(){
                override fun onCodeError(t: BaseResult<String>) {

                    // Passes on the server's message for a non-success code.
                    addViewData.value = t.msg

                }

                override fun onFailure(e: Throwable, isNetWorkError: Boolean) {

                    // A non-network failure that has a message shows that message; otherwise the
                    // generic network error string is used.
                    addViewData.value = if(!isNetWorkError &&e.message!=null){e.message.toString()}else{resString(R.string.net_exception)}

                }

                override fun onSuccees(t: BaseResult<String>) {

                    addViewData.value = ""
                }

            })
    }
    //提交住户审核信息
    fun addReviewRoomInfo(userName: String, identificationNumber: String) {
        // Without both selections nothing is sent and addViewData keeps its old value.
        if(roomDataItem!=null && communityItem!=null){
            saveHouseVerifyData(userName, identificationNumber)
            addHostVerification()
        }
    }

    fun saveHouseVerifyData(userName: String, identificationNumber: String){
        // Local copies let the null checks smart-cast and keep holding even if the properties are
        // reassigned.
        val dataItem = roomDataItem
        val communityItem = communityItem
        if(dataItem!=null &&communityItem!=null){
            // The submitter's id and name come from userConfig, not from the form.
            houseVerifyData.setHId(userConfig.userId)
            houseVerifyData.setCreator(userConfig.userName)
            //房间本身所属的信息
            houseVerifyData.setAreaId(communityItem.areaId)
            houseVerifyData.setAreaName(communityItem.areaName)
            houseVerifyData.setCoId(communityItem.coId)
            houseVerifyData.setCoName(communityItem.coName)
            houseVerifyData.setBuildId(dataItem.buildId)
            houseVerifyData.setBuildName(dataItem.buildName)
            houseVerifyData.setUnitId(dataItem.unitId)
            houseVerifyData.setUnitName(dataItem.unitName)
            houseVerifyData.setRoomId(dataItem.roomId)
            houseVerifyData.setRoomName(dataItem.roomName)
            //填写的身份证号与姓名
            houseVerifyData.setHIdentityNo(identificationNumber)
            houseVerifyData.setHName(userName)

        }
    }


}
