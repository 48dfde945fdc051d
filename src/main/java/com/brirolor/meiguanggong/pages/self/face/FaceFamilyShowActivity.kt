/*
 * Shows one family member's face photo from the launching intent and lets the user delete it after
 * a confirmation dialog. initView copies the url, familyId and NoFeelingSwitch extras into
 * FamilyFaceShowViewModel before anything reads them, then loads the image with a head
 * placeholder. Each exit shown here finishes with RESULT_OK: header back, system back and a
 * successful delete.
 */
package com.brirolor.meiguanggong.pages.self.face

import androidx.lifecycle.Observer
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityFaceFamilyShowBinding
import com.un.base.network.http.GlideApp
import com.un.base.ui.widget.ReWriteBack
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.utils_.ToastUtil

class FaceFamilyShowActivity : BaseActivity<ActivityFaceFamilyShowBinding>() {
    val familyFaceViewModel by lazy {
        viewModelProvider.get(FamilyFaceShowViewModel::class.java)
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_face_family_show
    }

    override fun initView() {
        // getStringExtra yields null when an extra is absent, and Glide then shows the error
        // image.
        familyFaceViewModel.faceUrl = intent.getStringExtra("url")
        familyFaceViewModel.familyId = intent.getStringExtra("familyId")
        // Falls back to 0 when the extra is missing.
        familyFaceViewModel.noFeelingSwitch = intent.getIntExtra("NoFeelingSwitch", 0)
        GlideApp.with(this).load(familyFaceViewModel.faceUrl)
            .placeholder(R.mipmap.ic_head).error(R.mipmap.ic_head)
            .into(ui!!.faceImg)
        ui!!.familyShowHead.reWriteBack = object : ReWriteBack {
            override fun reWriteBack() {
                setResult(RESULT_OK)
                finish()
            }
        }
        ui!!.facePhotoDelete.onClick {
            CustomDialog.Builder(this@FaceFamilyShowActivity)
                .setMessage(resources.getString(R.string.del_face_info))
                .setTitle(resources.getString(R.string.tip))
                .setTitleSize(16).setMessageSize(14)
                .setConfirmTextSize(14).setCancelTextSize(14)
                .setTitleColor(resources.getColor(R.color.update_black_title))
                .setMessageColor(resources.getColor(R.color.pwd_hint))
                .setCancelTextColor(resources.getColor(R.color.pwd_hint))
                .setConfirmTextColor(resources.getColor(R.color.update_red_confirm))
                .setOnCancelClickListener(
                    resources.getString(R.string.confirm_normal)
                ) {
                    // This listener is on the cancel-side button with the confirm_normal label,
                    // and it performs the delete. The confirm-side button, labelled cancel, does
                    // nothing. Only a true result closes the screen.
                    familyFaceViewModel.deleteFamilyFace().observe(this@FaceFamilyShowActivity, Observer {
                        if (it) {
                            ToastUtil.show(this@FaceFamilyShowActivity, "删除成功")
                            setResult(RESULT_OK)
                            finish()
                        }
                    })

                }
                .setOnConfirmClickListener(resources.getString(R.string.cancel)
                ) {

                }
                .build()
                .apply {
                    // Skips showing when the activity is already finishing, because a dialog
                    // cannot attach to a window that is being torn down.
                    if (!this@FaceFamilyShowActivity.isFinishing) {
                        shown()
                    }
                }
        }
    }

    override fun initData() {
    }

    /**
     * Replaces the default back handling so the result is set to RESULT_OK before finishing.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }
}
