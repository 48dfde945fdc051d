/*
 * Sends the phone and new password to the reset endpoint through call, then sets result to true;
 * if call throws, the assignment is skipped and result is left unchanged.
 */
package com.brirolor.meiguanggong.pages.changePassword

import com.brirolor.meiguanggong.base.http.getServiceApi
import com.brirolor.meiguanggong.bean.ResetPasswordData
import com.un.mvvm.http.call
import com.un.utils_.MyLiveData

suspend fun ChangePasswordViewModel.ResetPasswordAction(phone:String,password:String,result:MyLiveData<Boolean>){
    call(getServiceApi().resetPassword(ResetPasswordData(phone,password)))
    result.value = true
}
