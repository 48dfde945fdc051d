/*
 * Shows the user's stored face photo and family face list, and lets the user retake or delete the
 * photo, add family faces and toggle the no-feeling switch. Shared state lives in userConfig
 * (faceUrl, noFeelingOpen) and in FaceDataViewModel.unServiceFaceFamily. Each ViewModel call
 * returns an observable Boolean, and only a true result updates the views and config.
 * loadFaceImage redraws the photo area from userConfig.faceUrl, and updateFamilyView redraws the
 * family section after fetchFamilyData reports success. Leaving for the detector or the add-family
 * screen finishes this activity.
 */
package com.brirolor.meiguanggong.pages.self.face

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityFaceDataBinding
import com.un.base.config.tempAppConfig
import com.un.base.config.userConfig
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivity
import com.un.utils_.ToastUtil
import com.un.utils_.dpToPx

class FaceDataActivity: BaseActivity<ActivityFaceDataBinding>() {

    /**
     * Holds userConfig.faceUrl with null turned into an empty string, which loadFaceImage treats
     * as no stored photo.
     */
    private var avatarPath: String = ""
    private val viewModel: FaceDataViewModel by lazy { viewModelProvider[FaceDataViewModel::class.java] }
    /**
     * Assigned only in updateFamilyView when family data is non-null, so reading it before that
     * would throw.
     */
    private lateinit var addFaceFamilyAdapter: AddFaceFamilyAdapter

    override fun setLayoutId(): Int = R.layout.activity_face_data

    /**
     * The photo comes straight from config, while the family section waits for the fetch, and a
     * false result leaves that section as it was.
     */
    override fun initData() {
        loadFaceImage()
        viewModel.fetchFamilyData().observe(this){
            if (it) updateFamilyView()
        }
    }

    override fun initView() {
        initFamilyRecycler()
        // Only the row's visibility depends on this flag; the switch inside is still set up below
        // either way.
        ui.faceNoFeelingLinear.visibility = if (tempAppConfig.showNoFeelingOpen) View.VISIBLE else View.GONE

        ui.facePhotoAgain.onClick {
            // The extras tell the detector this is the user's own face being retaken rather than a
            // family member's; this screen then closes.
            val intent = Intent(this@FaceDataActivity, FaceDetectorActivity::class.java)
            intent.putExtra("isFromFamilyFace", false)
            intent.putExtra("isTakeAgain", true)
            startActivity(intent)
            finish()
        }

        ui.facePhotoDelete.onClick {
            CustomDialog.Builder(this@FaceDataActivity)
                .setMessage(resources.getString(R.string.del_face_info))
                .setTitle(resources.getString(R.string.confirm_del))
                .setOnCancelClickListener(resources.getString(R.string.cancel)) { }
                .setOnConfirmClickListener(resources.getString(R.string.confirm_normal)) {
                    // On success the stored URL is cleared and loadFaceImage falls into its empty
                    // branch; a failed delete shows nothing.
                    viewModel.deleteFaceImg().observe(this@FaceDataActivity) { success ->
                        if (success) {
                            ToastUtil.show(this@FaceDataActivity, "删除成功")
                            userConfig.faceUrl = null
                            loadFaceImage()
                        }
                    }
                }
                .build().apply { if (!this@FaceDataActivity.isFinishing) shown() }
        }

        ui.switchFace.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            if (isChecked){
                // Turning the feature on needs confirmation in a dialog, whereas turning it off
                // calls the ViewModel directly.
                CustomDialog.Builder(this)
                    .setMessage(resString(R.string.no_feeling_tip_two))
                    .setTitle(resString(R.string.mgg_tips))
                    .setTitleSize(17)
                    .setMessageSize(13)
                    .setConfirmTextSize(16)
                    .setCancelTextSize(16)
                    .setTitleColor(resources.getColor(R.color.update_black_title))
                    .setMessageColor(resources.getColor(R.color.pwd_hint))
                    .setCancelTextColor(resources.getColor(R.color.viewfinder_text_color))
                    .setConfirmTextColor(resources.getColor(R.color.color_01939B))
                    .setOnCancelClickListener(resources.getString(R.string.cancel)) {
                        // Cancelling flips the switch back, undoing the user's toggle without
                        // reaching the server.
                        ui.switchFace.isChecked = !ui.switchFace.isChecked
                    }
                    .setOnConfirmClickListener(resources.getString(R.string.confirm_normal)) {
                        viewModel.openFeeling().observe(this@FaceDataActivity){ success ->
                            if (success){
                                ToastUtil.show(this@FaceDataActivity,getString(R.string.setting_feeling_success))
                                // 1 means on, matching the comparison used to set the switch at
                                // the end of initView.
                                userConfig.noFeelingOpen = 1
                            }else{
                                ToastUtil.show(this@FaceDataActivity,getString(R.string.setting_feeling_failure))
                                // A failed request flips the switch back so it keeps matching the
                                // unchanged stored value.
                                ui.switchFace.isChecked = !ui.switchFace.isChecked
                            }
                        }
                    }
                    .build().apply { if (!this@FaceDataActivity.isFinishing) shown() }
            }else{
                // On success 0 is stored; on failure the switch is flipped back on.
                viewModel.closeFeeling().observe(this){ success ->
                    if (success){
                        ToastUtil.show(this@FaceDataActivity,getString(R.string.close_feeling_success))
                        userConfig.noFeelingOpen = 0
                    }else{
                        ToastUtil.show(this@FaceDataActivity,getString(R.string.close_feeling_failure))
                        ui.switchFace.isChecked = !ui.switchFace.isChecked
                    }
                }
            }
        }
        // Runs after the listener is attached; the isPressed guard keeps this programmatic change
        // from sending a request.
        ui.switchFace.isChecked = userConfig.noFeelingOpen == 1
    }

    private fun initFamilyRecycler(){
        val manager = LinearLayoutManager(this)
        ui.addFamilyFaceRecycler.layoutManager =  manager
        ui.addFamilyFaceRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Every item, including the first, gets this gap above it; at a density of 2.0,
                // 18dp gives 36px, and toInt truncates any fraction.
                val height = 18f.dpToPx(this@FaceDataActivity)
                outRect.set(0, height.toInt(), 0, 0)   //设置 矩形偏移的距离 可通过 outRect 设置四周 偏移的距离
            }
        })
        // If the fetch has not finished yet, unServiceFaceFamily may still be null and this call
        // draws nothing.
        updateFamilyView()

        ui.addFamilyImg.onClick {
            startActivity(AddFaceFamilyActivity::class.java)
            finish()
        }

        ui.addFamilyText.onClick {
            startActivity(AddFaceFamilyActivity::class.java)
            finish()
        }
    }

    private fun loadFaceImage(){
        avatarPath = userConfig.faceUrl ?: ""
        // isEmpty covers both a null URL from config and an empty string.
        if (TextUtils.isEmpty(avatarPath)){
            ui.facePhotoAgain.text = "拍照"
            ui.facePhotoDelete.isVisible = false
            ui.faceImg.setImageResource(R.drawable.face_data_bg)
        }else{
            ui.facePhotoAgain.text = "重拍"
            ui.facePhotoDelete.isVisible = true
            // The same drawable shows while loading and on failure, and the photo gets corners
            // rounded with a 10px radius.
            Glide.with(this).load(avatarPath)
                .error(R.drawable.face_data_bg)
                .placeholder(R.drawable.face_data_bg)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(ui.faceImg)
        }
    }

    private fun updateFamilyView() {
        val dataInfo = viewModel.unServiceFaceFamily
        if (null != dataInfo) {
            // Only exactly 1 enables adding; any other value shows the limit-reached text and
            // disables both views.
            if (dataInfo.canContinueAdd == 1) {
                ui.addFamilyImg.setImageResource(R.drawable.ic_face_family_add_enable)
                ui.addFamilyText.text=resString(R.string.add_family)
                ui.addFamilyText.setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#EE790C"
                        )
                    )
                )
                ui.addFamilyImg.isEnabled=true
                ui.addFamilyText.isEnabled=true
            } else {
                ui.addFamilyImg.setImageResource(R.drawable.ic_face_family_add_disable)
                ui.addFamilyText.text=resString(R.string.reach_up_max)
                ui.addFamilyText.setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#152333"
                        )
                    )
                )
                ui.addFamilyImg.isEnabled=false
                ui.addFamilyText.isEnabled=false
            }
            // A fresh adapter replaces the old one on every refresh instead of notifying it of
            // changes.
            addFaceFamilyAdapter = AddFaceFamilyAdapter(this, dataInfo.faceVoList)
            ui.addFamilyFaceRecycler.adapter=addFaceFamilyAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 17 refetches the family list; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            viewModel.fetchFamilyData().observe(this){
                if (it) updateFamilyView()
            }
        }
    }
}
