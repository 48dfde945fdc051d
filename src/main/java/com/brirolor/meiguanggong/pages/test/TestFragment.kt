/*
 * Shows the fragment's "text" argument in its text view, logs it during view and data setup, and
 * asks its view model to run its test call.
 */
package com.brirolor.meiguanggong.pages.test

import android.util.Log
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.FragmentTestBinding
import com.un.mvvm.ui.BaseFragment

class TestFragment : BaseFragment<FragmentTestBinding>() {

    val testViewModel: TestViewModel by lazy {
        viewModelProvider.get(TestViewModel::class.java)
    }

    val text: String by lazy {
        // Falls back to "123" when the fragment has no arguments or no "text" entry.
        arguments?.getString("text") ?: "123"
    }

    override fun initView() {
        Log.e(TAG, "initView: $text", )
    }

    override fun initData() {
        Log.e(TAG, "initData: $text", )
        ui.tvText.text = text
        testViewModel.test()
    }

    override fun setLayoutId(): Int = R.layout.fragment_test

    companion object

}
