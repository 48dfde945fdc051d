/*
 * Holds a family member's face and family identifiers and offers two server actions: switching
 * no-feeling door opening and deleting the family face. Each action returns a fresh LiveData that
 * becomes true once its request has returned.
 */
package com.brirolor.meiguanggong.pages.self.face

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.base.http.serviceApi
import com.un.base.config.userConfig
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData

class FamilyFaceShowViewModel(application: Application) :
    BaseViewModel(application) {

    var faceUrl: String? = null
    var familyId: String? = null
    var noFeelingSwitch = 0    //免感开关状态，默认 0

    /**
     * 家人无感开关
     */
    fun switchNoFeelingOpenDoor(ns: Int = 0): LiveData<Boolean> = MyMutableLiveData<Boolean>().also {
        launchIo(loading = true) {
            // familyId must be assigned before either action runs, because both dereference it,
            // and userConfig.userId, with !!.
            call(serviceApi.familyNoFeelingSwitch(userConfig.userId!!, familyId!!, ns))
            it.value = true
        }
    }

    fun deleteFamilyFace(): LiveData<Boolean> = MyMutableLiveData<Boolean>().also {
        launchIo(loading = true) {
            call(serviceApi.deleteFamilyFace(userConfig.userId!!, familyId!!))
            it.value = true
        }
    }

}
