package com.un.mvvm

import android.app.Activity
import com.un.mvvm.ui.ErrorProcess
import com.un.mvvm.ui.loading.CreateLoading

/**
 * Settings of the mvvm module, filled in by the app at start-up.
 */
object MvvmManager {
    /**
     * Activity started in a new task when a BaseActivity is re-created after process death.
     */
    lateinit var myMainActivityClass: Class<out Activity>

    /**
     * Handles the errors the ViewModels report to a BaseActivity.
     */
    lateinit var myErrorProcess: ErrorProcess

    /**
     * Creates the loading UI a BaseActivity shows for its LoadingViewModel.
     */
    lateinit var myCreateLoading: CreateLoading<*>
}
