/*
 * Collects a new person for a room and checks the input before passing it on. The input is a name
 * and phone, an identity choice and, when isWiseCol is set, a sex and an ID number. onClick passes
 * it with the room to SettingAddPersonViewModel.submitAddUser. When insertSuccess fires, a
 * StringEvent of type 11 carrying the room ID is posted on EventBus, the result is set to
 * RESULT_OK and the screen finishes. imageUrl from the view model is kept in imgUrl, which the
 * header preview shows.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.databinding.ActivitySettingAddPersonBinding
import com.brirolor.meiguanggong.event.StringEvent
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseActivity
import com.un.utils_.RegMatchUtils
import com.un.utils_.ToastUtil
import com.un.utils_.XLogUtils
import java.io.File
import org.greenrobot.eventbus.EventBus

class SettingAddPersonActivity :BaseActivity<ActivitySettingAddPersonBinding>(),View.OnClickListener {
    var accessRoom: UNAccessRoom?=null
     var isWiseCol: Boolean = false
    /**
     * Identity code sent with the user: 1 for radioHost, 0 for radioNotHost (the default), and 2
     * for radioRender or when the room's roomIshousehodler is "2".
     */
    var identifyType = 0
    /**
     * Sex code: 2 for radioBoy, 1 for radioGirl; 1 is also sent when no sex is picked.
     */
    var sexType = 1
    var imgFile:File?=null
    var identifyCode:String?=null
    var imgUrl = ""
    private val viewModel:SettingAddPersonViewModel by lazy {
        viewModelProvider.get(SettingAddPersonViewModel::class.java)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_setting_add_person
    }

    override fun initData() {
        Glide.with(this)
            .load(ContextCompat.getDrawable(this, R.mipmap.ic_head))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(ui.icHeader)

        // The caller must pass a serializable UNAccessRoom under "room"; without it the non-null
        // cast throws.
        accessRoom = intent.getSerializableExtra("room") as UNAccessRoom
        isWiseCol = intent.getBooleanExtra("isWiseCol", false)

        if(isWiseCol){
            ui.itemSexLinear.visibility = View.VISIBLE
            ui.itemFillIdentifyInfo.visibility = View.VISIBLE
        }else{
            ui.itemSexLinear.visibility = View.GONE
            ui.itemFillIdentifyInfo.visibility = View.GONE
        }

        accessRoom?.let {
            // For "2" the identity group is hidden and identifyType stays 2 with no radio choice.
            // Any other value shows the group.
            if(it.roomIshousehodler == "2"){
                identifyType = 2
                ui.itemIdentifyLinear.visibility = View.GONE
            }else{
                ui.itemIdentifyLinear.visibility = View.VISIBLE
                if(it.roomIshousehodler == "1"){
                    ui.radioHost.visibility = View.VISIBLE
                }else{
                    ui.radioHost.visibility = View.GONE
                }
                // The host button can only be chosen when the room value is "1", matching its
                // visibility.
                ui.radioHost.isEnabled = it.roomIshousehodler == "1"
            }
        }

        ui.itemRadioGroup.setOnCheckedChangeListener { group, checkedId -> when(checkedId){
            R.id.radioHost ->{identifyType = 1 }
            R.id.radioNotHost ->{identifyType = 0 }
            R.id.radioRender ->{identifyType = 2 }
            else -> {}
        } }

        ui.itemSexRadioGroup.setOnCheckedChangeListener { group, checkedId -> when(checkedId){
            R.id.radioBoy ->{sexType = 2 }
            R.id.radioGirl ->{sexType = 1 }
            else -> {}
        } }

        // Only the URL is kept for the header preview. The avatar is reloaded only when imgFile is
        // set, and falls back to ic_head on error.
        viewModel.imageUrl.observe(this, Observer{
            imgUrl = it
            imgFile?.let {
                Glide.with(this)
                    .load(it)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .error(ContextCompat.getDrawable(this, R.mipmap.ic_head))
                    .into(ui.icHeader)
            }
        })
        viewModel.insertSuccess.observe(this, Observer {
            ToastUtil.show(this,resString(R.string.add_success))
            val stringEvent = StringEvent()
            stringEvent.type = 11
            // roomID must be non-null here, since it becomes the event's string.
            stringEvent.str = accessRoom!!.roomID!!
            EventBus.getDefault().post(stringEvent)
            this.setResult(RESULT_OK)
            this.finish()
        })
    }

    override fun initView() {
        ui.icHeader.setOnClickListener(this)
        ui.btSavePeople.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ic_header ->{
                ImagePreview
                    .getInstance()
                    .setContext(this)
                    .setImage(imgUrl)
                    .setErrorPlaceHolder(R.mipmap.ic_head)
                    .setShowDownButton(false)
                    .start()
            }
            R.id.bt_save_people -> {
                XLogUtils.d("-----------bt_save_people-----------")
                val userName = ui.etInputName.text.toString()
                // Names must be 2 to 30 characters: "Al" passes, while a single character or a
                // 31-character name stops here with a toast and no request is sent.
                if(TextUtils.isEmpty(userName) || userName.length < 2){
                    ToastUtil.show(UnApplication.context,resString(R.string.name_less_one))
                    return
                }

                if(userName.length > 30){
                    ToastUtil.show(UnApplication.context,resString(R.string.name_more_fifteen))
                    return
                }
                if(RegMatchUtils.containsEmojiAndNums(userName)){
                    ToastUtil.show(UnApplication.context,resString(R.string.name_dont_email_and_num))
                    return
                }

                val phone = ui.etInputPhone.text.toString()
                // Both bounds are inclusive: 8 and 20 characters pass, 7 or 21 fail. Only the
                // length is checked.
                if(phone.length<8 || phone.length>20){
                    ToastUtil.show(UnApplication.context, resString(R.string.phone_not_right))
                    return
                }

                identifyCode = ui.etInputIdentify.text.toString()
                // The ID number is required only when isWiseCol is set; otherwise an empty value
                // is still passed on.
                if(isWiseCol && identifyCode.isNullOrEmpty()){
                    ToastUtil.show(UnApplication.context,"需要填写身份证号")
                    return
                }

                viewModel.submitAddUser(accessRoom!!,userName,phone, imgUrl,identifyType,sexType, identifyCode)
            }
        }
    }

    override fun onDestroy() {
        // RESULT_OK is also set here, so the result is not tied to a successful insert.
        this.setResult(RESULT_OK)
        super.onDestroy()
    }
}
