package com.brirolor.meiguanggong.base

import android.app.Application
import androidx.fragment.app.FragmentManager
import com.brirolor.meiguanggong.SplashActivity
import com.brirolor.meiguanggong.base.error.MyErrorProcess
import com.un.base.ui.LoadingDialog
import com.un.mvvm.MvvmManager
import com.un.mvvm.ui.loading.CreateLoading
import com.un.mvvm.ui.util.ActivityUtil

/**
 * Sets up the MVVM module for this app: its activity tracking, the page a restored process
 * starts over from, its error handling and its loading dialog.
 */
object MvvmInit {
    fun init(application: Application) {
        ActivityUtil.init(application)
        MvvmManager.myMainActivityClass = SplashActivity::class.java
        MvvmManager.myErrorProcess = MyErrorProcess()
        MvvmManager.myCreateLoading = object : CreateLoading<LoadingDialog> {
            override fun createLoading(fragmentManager: FragmentManager) = LoadingDialog(fragmentManager)
        }
    }
}
