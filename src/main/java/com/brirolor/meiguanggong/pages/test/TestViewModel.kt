/*
 * Model of the test page; test() only writes "test" to the log under the TestViewModel tag.
 */
package com.brirolor.meiguanggong.pages.test

import android.app.Application
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.XLogUtils

class TestViewModel(application: Application) : BaseViewModel(application) {
    fun test() {
        XLogUtils.i("test", "TestViewModel")
    }
}
