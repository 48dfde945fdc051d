/*
 * Shows one room passed in through the intent and, after the user confirms in a dialog, asks the
 * server to unbind it. After a successful unbind it reloads the home data, and only when that
 * reload emits does the screen set RESULT_OK and close, so the caller knows to refresh.
 */
package com.brirolor.meiguanggong.pages.self.unbindHouse

import android.app.Activity
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.databinding.ActivityUnbindHouseDetailBinding
import com.brirolor.meiguanggong.pages.main2.HomeTwoViewModel
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick

class UnbindHouseDetailActivity :
    BaseActivity<ActivityUnbindHouseDetailBinding>() {

    private val unbindViewModel by lazy { viewModelProvider[UnbindHouseViewModel::class.java] }
    private val homeViewModel by lazy { viewModelProvider[HomeTwoViewModel::class.java] }
    /**
     * The caller must put a Serializable UNAccessRoom under the key HouseBean; otherwise the cast
     * fails on first access in initView.
     */
    private val houseBean by lazy { intent.getSerializableExtra("HouseBean") as UNAccessRoom }

    override fun initView() {
        ui.houseBean = houseBean
        ui.tvUnbind.onClick {
            showUnbindDialog()
        }
    }

    private fun showUnbindDialog() {
        CustomDialog.Builder(this)
            .setMessage(resString(R.string.unbind_house_tip))
            .setTitle(resString(R.string.tip))
            .setOnCancelClickListener(resString(R.string.cancel)) {}
            .setOnConfirmClickListener(resString(R.string.confirm_normal)) {
                unbindViewModel.unbindRoom(
                    houseBean.roomID,
                    houseBean.roomName
                ).observe(this) {
                    // A false result leaves the screen open with no result set.
                    if (it) {
                        homeViewModel.requestData().observe(this) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }.build().shown()
    }

    override fun initData() {

    }

    override fun setLayoutId(): Int? {
        return R.layout.activity_unbind_house_detail
    }

}
