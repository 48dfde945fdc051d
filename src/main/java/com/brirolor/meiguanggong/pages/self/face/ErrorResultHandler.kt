package com.brirolor.meiguanggong.pages.self.face

import com.un.mvvm.ui.viewModel.MyMutableLiveData

/**
 * 把错误作为结果返回：向 rec 发送 false，并由调用方自行处理（不走 VM 默认错误处理）
 */
fun ErrorResultHandler(rec: MyMutableLiveData<Boolean>): (e: Exception) -> Boolean = {
    rec.postValue(false)
    true
}
