/*
 * A bottom-anchored dialog that asks the user to let the app use their contacts. Its notice text
 * depends on showOverlay and the device's EMUI/MagicUI version. Authorizing needs the privacy box
 * checked, then requests contactsPermissions. On grant it calls ContactUtils.setContact, dismisses
 * and posts "contact_success". Declining dismisses, runs the callback and posts "contact_back".
 * While one button's action runs, the other button is disabled.
 */
package com.un.base.ui.page.customerservice

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.un.base.R
import com.un.base.databinding.DialogAddContactsBinding
import com.un.base.ui.widget.view.ChiTuMaWebViewActivity
import com.un.base.ui.widget.view.WebviewUrls
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseDialogFragment
import com.un.utils_.AndroidDeviceInfoUtil
import com.un.utils_.XLogUtils
import com.un.utils_.toast
import org.greenrobot.eventbus.EventBus
import unnamed.contactsPermissions

/**
 * showOverlay picks between the plain notice and the version-dependent notices. callBack runs only
 * on the decline button, not on grant or the back key.
 */
class AddContactDialog(val showOverlay:Boolean,private val callBack: ContactDialogCallback?) :
    BaseDialogFragment<DialogAddContactsBinding>() {

    private val viewModel: AddContractsViewModel by lazy {
        viewModelProvider.get(AddContractsViewModel::class.java)
    }

    override fun setLayoutId(): Int {
        return R.layout.dialog_add_contacts
    }

    override fun initView() {
        ui.contactTitle.text = getAuthorizationNotice()
        ui.btnAuthorizeNow.setOnClickListener {
            // With the box unchecked it only toasts, so neither button is disabled yet.
            if(!ui.checkPrivacy.isChecked){
                getString(R.string.please_select_protocol).toast()
                return@setOnClickListener
            }
            // This keeps decline from dismissing while the permission request is pending. Only a
            // denial re-enables it.
            ui.btnThinkAgain.isEnabled = false
            addConstacts()
        }
        ui.tvPrivateProto.setOnClickListener {
            ChiTuMaWebViewActivity.start(
                WebviewUrls.PRIVACY_POLICY_URL,
                getString(R.string.privacyPolicy), true, requireContext()
            )
        }
        ui.btnThinkAgain.setOnClickListener {
            ui.btnAuthorizeNow.isEnabled = false
                dismiss()
                 callBack?.callBack()
                EventBus.getDefault().post("contact_back")
        }
    }

    fun addConstacts() {
        PermissionsUtil.requestPermission(activity, object : PermissionListener {
            // setContact runs before dismiss, while the dialog is still shown. The success event
            // is posted last.
            override fun permissionGranted(permission: Array<String>) {
                ContactUtils.setContact(parentFragmentManager)
                getString(R.string.authorization_succeeded).toast()
                dismiss()
                XLogUtils.d("======更新号码成功======")
                EventBus.getDefault().post("contact_success")
            }

            // After a denial the dialog stays open with both buttons enabled, so the user can
            // retry or decline.
            override fun permissionDenied(permission: Array<String>) {
                getString(R.string.canot_add_contacts).toast()
                ui.btnThinkAgain.isEnabled = true
            }
        }, *contactsPermissions)
    }

    fun getAuthorizationNotice(): String {
        if (!showOverlay) {
            return resString(R.string.authorizedAddressBook)
        }
        // With an underscore, the major number after it decides: "EmotionUI_10.1" gives 10, and 10
        // >= 10 picks the overlay text. Without one, the first dotted part decides: "3.1" gives 3
        // >= 3, so also overlay. Non-EMUI devices get the plain notice.
        if (AndroidDeviceInfoUtil.isEMUI()) {
            // 按 EMUI/MagicUI 主版本号选择提示文案
            val emuiOrMagicUI = AndroidDeviceInfoUtil.getEMUIOrMagicUI()
            if (emuiOrMagicUI.isEmpty()) return resString(R.string.authorizedAddressBook)
            if (emuiOrMagicUI.contains("_")) {
                return if (emuiOrMagicUI.split("_")[1].split(".")[0].toInt() >= 10) {
                    resString(R.string.authorizedAddressBookOverLay)
                } else {
                    resString(R.string.authorizedAddressBookNotice)
                }
            } else {
                return if (emuiOrMagicUI.split(".")[0].toInt() >= 3) {
                    resString(R.string.authorizedAddressBookOverLay)
                } else {
                    resString(R.string.authorizedAddressBookNotice)
                }
            }
        }
        return resString(R.string.authorizedAddressBookNotice)
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the frameless bottom
        // style to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyBootomDialog)
    }

    override fun onResume() {
        super.onResume()
        // Window attributes are set here because the dialog's window exists by now. They make it
        // full screen width, content height and pinned to the bottom.
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.width = resources.displayMetrics.widthPixels
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams
        dialog?.window?.navigationBarColor = Color.WHITE
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // 内容布局延伸至状态栏区域
        val decorView: View? = dialog?.window?.decorView
        // The flag is ORed in, so system UI flags already on the decor view are kept.
        decorView?.systemUiVisibility = dialog?.window!!.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // Posting only on ACTION_UP sends one event per back press. Returning false lets the
            // dialog's normal back handling still run.
            val onKeyListener =
                DialogInterface.OnKeyListener { _, i, event ->
                    if (event.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                        EventBus.getDefault().post("contact_back")
                    }
                    // 返回false表示未处理返回键事件，会继续传递给下层组件处理
                    false
                }
            dialog.setOnKeyListener(onKeyListener)
        }
    }
}
