/*
 * Screen where the user names a new family member before face capture. A non-blank name opens
 * FaceDetectorActivity with isFromFamilyFace set and the trimmed name, and this screen closes. The
 * header back action and the system back button both reopen FaceDataActivity and close this screen
 * rather than just popping it.
 */
package com.brirolor.meiguanggong.pages.self.face

import android.content.Intent
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityAddFaceFamilyBinding
import com.un.base.ui.widget.ReWriteBack
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.utils_.ToastUtil

class AddFaceFamilyActivity:BaseActivity<ActivityAddFaceFamilyBinding>() {
    override fun setLayoutId(): Int {return R.layout.activity_add_face_family}

    override fun initData() {
        ui.addFamilyNextStep.onClick {
            // Trimmed first, so a whitespace-only entry such as "   " counts as empty and shows
            // the toast.
            if (ui.addFamilyEdit.text.toString().trim() == ""){
                ToastUtil.show(this@AddFaceFamilyActivity, context.getString(R.string.family_name_not_empty))
            }else{
                var intent = Intent(this@AddFaceFamilyActivity, FaceDetectorActivity::class.java)
                intent.putExtra("isFromFamilyFace", true)
                intent.putExtra("name", ui.addFamilyEdit.text.toString().trim())
                startActivity(intent)
                finish()
            }
        }
    }

    override fun initView() {
        // Header back does the same as onBackPressed.
        ui.addFamilyHead.reWriteBack = (object : ReWriteBack {
            override fun reWriteBack() {
                startActivity(Intent(this@AddFaceFamilyActivity, FaceDataActivity::class.java))
                finish()
            }

        })
    }

    override fun onBackPressed() {
        startActivity(Intent(this, FaceDataActivity::class.java))
        finish()
    }
}
