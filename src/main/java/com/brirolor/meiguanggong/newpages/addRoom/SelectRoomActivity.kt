/*
 * Drives a form where the user verifies a room in a community, passed in through the launching
 * intent, and submits the request through SelectRoomViewModel. Click handlers write household
 * type, gender and document type into viewModel.houseVerifyData and mirror them into binding
 * variables. The room is picked in AddReviewRoomSelectActivity, and its result goes back into the
 * view model. submitRoomInfo checks the form, sends the name and ID number, then observes
 * addViewData for the outcome.
 */
package com.brirolor.meiguanggong.newpages.addRoom

import android.content.Intent
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.UNServiceCommunityData
import com.brirolor.meiguanggong.databinding.ActivitySelectRoomBinding
import com.brirolor.meiguanggong.newpages.addRoom.viewModel.SelectRoomViewModel
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.selectRoom.AddReviewRoomSelectActivity
import com.brirolor.meiguanggong.newpages.selectRoom.viewModel.AddReviewRoomSelectViewModel
import com.brirolor.meiguanggong.widgets.family.BottomDialog
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivityIntent
import com.un.utils_.ToastUtil

class SelectRoomActivity : BaseActivity<ActivitySelectRoomBinding>() {
    var identityType = IDType_ID
    var pattern = 0
    val viewModel: SelectRoomViewModel by lazy { viewModelProvider.get(SelectRoomViewModel::class.java) }
    override fun setLayoutId(): Int {
        return R.layout.activity_select_room
    }

    override fun initData() {
    }

    override fun initView() {

        // The launching intent must carry "community_data" as a UNServiceCommunityData; otherwise
        // this cast throws before any handler is set up.
        val data = intent.getSerializableExtra("community_data") as UNServiceCommunityData
        /**
         * 1 业主
         * 0 非业主
         */

        viewModel.houseVerifyData.hIdentityType = IDType_ID;
        viewModel.communityItem = data;

        ui.clSelectRoom.onClick {
            // Passes the community's coId so the picker lists rooms for this community; the result
            // goes to onRoomSelected.
            val intent = Intent(this@SelectRoomActivity, AddReviewRoomSelectActivity::class.java).putExtra("CommunityID", data.coId)
            startActivityIntent(intent) { i, intent ->
                onRoomSelected(this@SelectRoomActivity, i, intent)
            }
        }
        // Shows the selected room's name in tvAddress whenever the view model publishes it.
        viewModel.roomNameData.observe(this) { s ->
            showAddress(this, s)
        }
        // ui.householdType drives the binding's checked state, while hType is the value sent with
        // the request.
        ui.cbHousehold.onClick {
            ui.householdType = 1
            viewModel.houseVerifyData.hType = 1
        }
        ui.cbNonHousehold.onClick {
            ui.householdType = 0
            viewModel.houseVerifyData.hType = 2
        }
        ui.cbTenant.onClick {
            ui.householdType = 2
            viewModel.houseVerifyData.hType = 2
        }
        //选择性别
        ui.cbMale.onClick {
            // Male is 2 and female is 1. A gender of 0 means none was chosen, and submitRoomInfo
            // rejects that.
            ui.sex = 2
            viewModel.houseVerifyData.hGender = 2
        }
        ui.cbFemale.onClick {
            ui.sex = 1
            viewModel.houseVerifyData.hGender = 1
        }
        ui.infoIdentifyLayout.onClick {
            showIdentityDialog()
        }
        ui.writeInfoNext.onClick {
            submitRoomInfo()
        }

    }

    /**
     * Checks, in order, gender, name, ID number and room; the first missing one is toasted and
     * stops the submit. Household type is not checked here.
     */
    fun submitRoomInfo() {
        if (viewModel.houseVerifyData.hGender == 0) {
            ToastUtil.show(this, getString(R.string.please_select_sex))
            return
        }
        val name = ui.writeName.text.toString()
        if (name.isEmpty()) {
            ToastUtil.show(this, getString(R.string.please_enter_your_name))
            return
        }
        val idNumber = ui.writeInfoIdentifyNumber.text.toString();
        if (idNumber.isEmpty()) {
            ToastUtil.show(this, getString(R.string.please_enter_your_id_number))
            return
        }
        if (viewModel.roomDataItem == null) {
            ToastUtil.show(this, getString(R.string.please_select_room_two))
            return
        }
        // Only name and ID number are passed; gender, household and document type travel in
        // houseVerifyData.
        viewModel.addReviewRoomInfo(name, idNumber)
        // The result is observed from the first request on, once; handleAddResult toasts it and,
        // on success, opens AccessHomeActivity.
        if (!viewModel.addViewData.hasObservers()) viewModel.addViewData.observe(this) { s ->
            handleAddResult(this, s);
        }
    }


    // 选择证件的弹出框
    fun showIdentityDialog(){
        val bottomDialog = BottomDialog();
        bottomDialog.setBottomInterface(object : BottomDialog.BottomInterface {
            override fun msgCallback(index: Int) {

                // Maps the dialog row to a label and a document code. For example, row 1 shows the
                // passport text and stores 14. Any other index changes nothing, but the dialog is
                // still dismissed.
                when (index) {
                    0 -> {
                        ui.infoIdentifyText.setText(R.string.id)
                        viewModel.houseVerifyData.hIdentityType = IDType_ID
                    }
                    1 -> {
                        ui.infoIdentifyText.text = resources.getText(R.string.passport)
                        viewModel.houseVerifyData.hIdentityType = IDType_Passport
                    }
                    2 -> {
                        ui.infoIdentifyText.text = resources.getText(R.string.pass_check)
                        viewModel.houseVerifyData.hIdentityType = IDType_PassCheck
                    }
                    3 -> {
                        ui.infoIdentifyText.text = resources.getText(R.string.temporary_residence_permit)
                        viewModel.houseVerifyData.hIdentityType = IDType_TemporaryResidencePermit
                    }
                    4 -> {
                        ui.infoIdentifyText.text =
                            resources.getText(R.string.permanent_residence_permit)
                        viewModel.houseVerifyData.hIdentityType = IDType_PermanentResidencePermit
                    }
                    5 -> {
                        ui.infoIdentifyText.text =
                            resources.getText(R.string.HK_Macao_Taiwan_residence_permit)
                        viewModel.houseVerifyData.hIdentityType = IDType_HKResidencePermit
                    }
                    6 -> {
                        ui.infoIdentifyText.text = resources.getText(R.string.other)
                        viewModel.houseVerifyData.hIdentityType = IDType_Other
                    }
                    else -> {}
                }
                bottomDialog.dismiss()
            }
        })
        bottomDialog.show(supportFragmentManager,BottomDialog::class.simpleName);

    }

    companion object {
        @JvmStatic
        private fun SelectRoomActivity.showAddress(activity: SelectRoomActivity, item: String?) {
            activity.ui.tvAddress.text = item;
        }

        @JvmStatic
        private fun SelectRoomActivity.onRoomSelected(activity: SelectRoomActivity, result: Int, data: Intent?) {
            // Stops with no change if the picker returned no intent or no "data" extra; the result
            // code is not checked.
            val dataItem = data?.getParcelableExtra<AddReviewRoomSelectViewModel.DataItem>("data") ?: return
            activity.viewModel.setDataItem(dataItem)
        }

        // 处理添加结果
        @JvmStatic
        private fun SelectRoomActivity.handleAddResult(activity: SelectRoomActivity, item: String) {
            // An empty string means the add succeeded; any other text is the error message shown
            // to the user.
            if (item.isEmpty()) {
                ToastUtil.show(activity, activity.getString(R.string.add_success));
                val intent = Intent(activity, AccessHomeActivity::class.java);
                // FLAG_ACTIVITY_SINGLE_TOP reuses AccessHomeActivity if it is already at the top
                // of the task instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            } else {
                ToastUtil.show(activity, item)
            }
        }
        /**
         * These codes are what hIdentityType holds for each document choice in showIdentityDialog.
         */
        const val IDType_ID = 10 //身份证
        const val IDType_Passport = 14 //护照
        const val IDType_PassCheck = 20 //通行证
        const val IDType_TemporaryResidencePermit = 38 //临时居住证
        const val IDType_PermanentResidencePermit = 50 //居住证
        const val IDType_HKResidencePermit = 60 // 港澳台居住证
        const val IDType_Other = 99 // 其他
        const val IS_HOST = 1

    }
}
