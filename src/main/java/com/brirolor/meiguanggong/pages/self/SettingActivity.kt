/*
 * Builds the account settings screen: it shows the stored phone number and wires up the password,
 * phone-change, house-unbinding, log-upload and logout actions. It also adds permission rows that
 * depend on the device maker, for Xiaomi, vivo and Huawei/OPPO/Honor. Notification, contact and
 * MIUI permission states are read from the system in initView and read again in onResume, so
 * coming back from a system settings page refreshes the switches. The personalized-service switch
 * starts from the cached userConfig flag and is overwritten when getPs gets a reply; toggling it
 * calls savePs, which keeps the switch and the cached flag in line with the server. The activity
 * registers with EventBus in initView, unregisters in onDestroy and clears the pending getPs work
 * there.
 */
package com.brirolor.meiguanggong.pages.self

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.observe
import com.github.dfqin.grantor.PermissionsUtil
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.databinding.ActivitySettingBinding
import com.brirolor.meiguanggong.pages.changePassword.ChangePasswordActivity
import com.brirolor.meiguanggong.pages.self.changePhone.ChangePhoneOldActivity
import com.brirolor.meiguanggong.pages.self.unbindHouse.UnbindHouseListActivity
import com.brirolor.meiguanggong.push.ProjectOnePermissionManager
import com.brirolor.meiguanggong.push.miPush.MiPushUtil
import com.brirolor.meiguanggong.util.extensive.HTTP_REQUEST_SUCCESS
import com.un.app.log.UploadLog
import com.un.base.config.userConfig
import com.un.base.ui.page.customerservice.ContactUtils
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.umeng.UmengUitl
import com.un.base.utils.VivoPermissionUtil
import com.un.base.utils.resString
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivity
import com.un.mvvm.ui.util.startActivityIntent
import com.un.utils_.ContextUtils
import com.un.utils_.RegMatchUtils
import com.un.utils_.SettingUtil
import com.un.utils_.XLogUtils
import com.un.utils_.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.contactsPermissions

/**
 * Settings screen whose layout is bound through ActivitySettingBinding; the binding variables such
 * as isOpenAppNotice and the miIs* flags drive how rows render.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    companion object {}

    /**
     * Holds the getPs subscription so onDestroy can dispose it and its callback stops touching
     * this activity's views.
     */
    private val disposables = CompositeDisposable()

    override fun setLayoutId() = R.layout.activity_setting

    override fun initData() {

    }

    override fun initView() {
        // Pairs with the unregister in onDestroy; while registered, eventContact receives String
        // events such as contact_back.
        EventBus.getDefault().register(this)
        // A null mobile leaves tvPhone with whatever text the layout gives it.
        userConfig.mobile?.let {
            // Only numbers that pass checkPhone and do not start with "12" are masked by
            // blurPhone; any other value, including a valid number beginning "12", is shown as
            // stored.
            if (RegMatchUtils.checkPhone(it) && it.take(2) != "12") {
                ui.tvPhone.text = RegMatchUtils.blurPhone(it)
            } else {
                ui.tvPhone.text = it
            }

        }
        // The same check feeds the notice row here and switchNotify below; onResume refreshes both.
        ui.isOpenAppNotice = isNotificationEnabled()

        ui.tvChangePwd.onClick {
            startActivity(ChangePasswordActivity::class.java)
            UmengUitl.onClickEvent(context, "un_mine_modifyPassword_event")
        }
        // If notifications are already on, the tap only shows a hint; otherwise it opens the
        // system notification page, and onResume updates the row when the user comes back.
        ui.rlAppNotice.onClick {
            if (isNotificationEnabled()) {
                hint.show(resString(R.string.notify_setting))
            } else SettingUtil.gotoNotificationSetting(this@SettingActivity)
        }
        //获取个性化服务是否开启
        getPs()
        // This cached value shows at once; getPs runs asynchronously and replaces it only when the
        // server answers with the success code.
        ui.switchService.isChecked = userConfig.personalizedService
        Log.d("bunny", "initView: personalizedService=${userConfig.personalizedService}")
        ui.switchService.onClick {
            // isChecked already holds the post-tap state here, so false means the user just
            // switched the service off; the dialog must confirm before anything is saved, and
            // cancelling turns the switch back on.
            if (!ui.switchService.isChecked){
                //先进来关闭状态，弹出弹窗
                val customDialog = CustomDialog.Builder(context)
                    .setMessage("关闭个性化服务后，将不在根据您的信息推送所需要的产品、消息、服务，确认关闭？")
                    .setTitle(resString(R.string.mgg_tips))
                    .setTitleSize(16)
                    .setMessageSize(14)
                    .setConfirmTextSize(14)
                    .setCancelTextSize(14)
                    .setTitleColor(resources.getColor(R.color.update_black_title))
                    .setMessageColor(resources.getColor(R.color.pwd_hint))
                    .setCancelTextColor(resources.getColor(R.color.pwd_hint))
                    .setConfirmTextColor(resources.getColor(R.color.update_red_confirm))
                    .setOnCancelClickListener(resources.getString(R.string.cancel), object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            //取消关闭，switch恢复开启状态
                            ui.switchService.isChecked = true
                        }
                    })
                    .setOnConfirmClickListener(resources.getString(R.string.confirm_normal)) {
                        //点击确定，switch处于关闭状态
                        ui.switchService.isChecked = false
                        // The local flag is cleared before the server answers. savePs sets it
                        // back to true if the call fails or returns a non-200 code.
                        userConfig.personalizedService = false
                        //调用关闭个性化服务接口
                        savePs("false")
                    }
                    .build()
                // Skips showing the dialog when the activity is already closing.
                if (!isFinishing) {
                    customDialog.shown()
                }
            }else{
                //开启个性化服务，无弹窗
                userConfig.personalizedService = true
                //调用开启个性化服务接口
                savePs("true")
            }
        }

        // Tapping this switch does not change any setting itself; it only opens the system page,
        // and the checked state is corrected from the real setting in onResume.
        ui.switchNotify.isChecked = isNotificationEnabled()
        ui.switchNotify.onClick {
            Log.d("bunny", "initView: ------")
            SettingUtil.gotoNotificationSetting(this@SettingActivity)
        }
        // Manufacturer names are compared in lower case; makers not listed here get none of the
        // extra permission rows.
        when (Build.MANUFACTURER.lowercase()) {
            "xiaomi" -> {
                // On Xiaomi devices five rows appear, and their checked state comes from
                // updateMiuiPermissionState in onResume. Each click opens a MIUI settings page
                // only when that permission reads as off; otherwise the click does nothing.
                ui.miAlwaysNotice.visibility = View.VISIBLE
                ui.miBg.visibility = View.VISIBLE
                ui.miFloat.visibility = View.VISIBLE
                ui.miLock.visibility = View.VISIBLE
                ui.miSelf.visibility = View.VISIBLE
                ui.miAlwaysNotice.onClick {
                    if (!MiPushUtil.isDeamonNoificationOpen(this@SettingActivity)) {
                        gotoAppPermissionEditor()
                    }
                }
                ui.miBg.onClick {
                    if (!MiPushUtil.isOP_BACKGROUND_START_ACTIVITYOpen(this@SettingActivity)) {
                        gotoAppPermissionEditor()
                    }
                }
                ui.miFloat.onClick {
                    if (!MiPushUtil.isOP_SYSTEM_ALERT_WINDOWOpen(this@SettingActivity)) {
                        gotoAppPermissionEditor()
                    }
                }
                ui.miLock.onClick {
                    if (!MiPushUtil.isOP_SHOW_WHEN_LOCKEDOpen(this@SettingActivity)) {
                        gotoAppPermissionEditor()
                    }
                }
                ui.miSelf.onClick {
                    if (!MiPushUtil.isAutoStartOpen(this@SettingActivity)) {
                        // Auto-start has its own MIUI page, so this row skips the app permission
                        // editor used by the other four.
                        gotoMiuiAutoStart()
                    }
                }
            }

            "vivo" -> {
                // On vivo both rows open the same startUpperDisplay page when their check fails
                // and show a toast when it passes. This row checks the background-start status,
                // and the lock-screen row checks getVivoLockStatus.
                ui.tvShowOnOverlay.visibility = View.VISIBLE
                ui.tvShowOnOverlay.onClick {
                    if (VivoPermissionUtil.getvivoBgStartActivityPermissionStatus(this@SettingActivity)) {
                        toast("已授权")
                    } else {
                        VivoPermissionUtil.startUpperDisplay(this@SettingActivity)
                    }
                }
                ui.tvAllowLockScreenDisplay.visibility = View.VISIBLE
                ui.tvAllowLockScreenDisplay.onClick {
                    if (VivoPermissionUtil.getVivoLockStatus(this@SettingActivity)) {
                        toast("已授权")
                    } else {
                        VivoPermissionUtil.startUpperDisplay(this@SettingActivity)
                    }
                }
            }

            "huawei","oppo","honor" -> {
                //华为、oppo、荣耀显示悬浮窗权限入口
                ui.tvShowOnOverlay.visibility = View.VISIBLE
                ui.tvShowOnOverlay.onClick {
                    // Runtime overlay permission exists only from Android M; below that the row
                    // reports it as granted without checking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(this@SettingActivity)) {
                            val string = getString(R.string.authorized_application_upper_layer_display)
                            toast(string)
                        } else {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                            // When the system overlay page returns, canDrawOverlays is checked
                            // again and a toast shows whether the user granted it.
                            this@SettingActivity.startActivityIntent(intent, null) { _, _ ->
                                if (Settings.canDrawOverlays(this@SettingActivity)) {
                                    val string = getString(R.string.authorized_application_upper_layer_display)
                                    toast(string)
                                } else {
                                    val string = getString(R.string.unauthorized_application_upper_layer_display)
                                    toast(string)
                                }
                            }
                        }
                    } else {
                        val string = getString(R.string.authorized_application_upper_layer_display)
                        toast(string)
                    }


                }
            }
        }

        ui.tvLoginOut.onClick {
            CustomDialog.Builder(this@SettingActivity)
                .setTitle(context.getString(R.string.isLogOut))
                .setOnConfirmClickListener(resString(R.string.dialog_confirm)) {
                    // Only confirm logs out; the cancel handler is empty.
                    LoginManager.logOut(supportFragmentManager, true)
                }
                .setOnCancelClickListener(resString(R.string.cancel)) {
                }.build().show()
        }

        //开启联系人权限
        ui.switchContact.onClick {

            // As with switchService, false means the user just turned contacts off. Confirm leaves
            // the switch off and opens the brand's permission page through
            // gotoPermissionSettingByBrand, and onResume then sets the switch from the actual
            // grant state. Cancel turns it back on.
            if (!ui.switchContact.isChecked) {
                CustomDialog.Builder(context)
                    .setMessage(resString(R.string.contact_tips))
                    .setTitle(resString(R.string.mgg_tips))
                    .setTitleSize(16)
                    .setMessageSize(14)
                    .setConfirmTextSize(14)
                    .setCancelTextSize(14)
                    .setTitleColor(resources.getColor(R.color.update_black_title))
                    .setMessageColor(resources.getColor(R.color.pwd_hint))
                    .setCancelTextColor(resources.getColor(R.color.pwd_hint))
                    .setConfirmTextColor(resources.getColor(R.color.update_red_confirm))
                    .setOnCancelClickListener(
                        resources.getString(R.string.cancel),
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                //取消关闭，switch恢复开启状态
                                ui.switchContact.isChecked = true
                            }
                        }
                    )
                    .setOnConfirmClickListener(resources.getString(R.string.confirm_normal)) {
                        gotoPermissionSettingByBrand()
                    }.build()
                    .apply {
                        if (!isFinishing) {
                            shown()
                        }
                    }
            } else {
                //打开权限
                ContactUtils.addContact(supportFragmentManager, false)
            }
        }

        // The permission state is logged before the upload starts. The loading indicator stays up
        // until the LiveData from uploadLogObserved first emits, whatever value it carries, and
        // userId!! throws if no id is stored.
        ui.tvCommitLog.onClick {
            loading.showLoading()
            ProjectOnePermissionManager.getInstance().logPermissionUploadLog(this@SettingActivity)
            UploadLog.uploadLogObserved(userConfig.userId!!).observe(this@SettingActivity) {
                loading.hideLoading()
            }
        }

        ui.tvUnBindHouse.onClick {
            startActivity(UnbindHouseListActivity::class.java)
        }

        //修改绑定手机号
        ui.layChangePhone.onClick {
            // Only confirm opens ChangePhoneOldActivity; the dialog explains that the new number
            // becomes the login for the shared account.
            CustomDialog.Builder(this@SettingActivity).setMessage("当前账号是承管家统一账号， 手机号更换后会在APP上同步更新， 您需要使用新手机号才能登录")
                .setTitle(resString(R.string.tip))
                .setOnCancelClickListener(resString(R.string.cancel)){

                }.setOnConfirmClickListener(resString(R.string.dialog_confirm)) {
                    startActivity(ChangePhoneOldActivity::class.java)
                }.build().shown()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Disposes the getPs request so a late reply cannot write to switchService after the views
        // are gone.
        disposables.clear()
        super.onDestroy()

    }

    /**
     * 重新获取一次miui权限
     */
    override fun onResume() {
        // Runs on every return from a settings page, so the notification and contact switches, and
        // on Xiaomi the five MIUI flags, are recomputed from the system rather than kept from what
        // the user tapped.
        super.onResume()
        // Uses Build.MANUFACTURER, like initView, whereas gotoPermissionSettingByBrand decides by
        // Build.BRAND.
        when (Build.MANUFACTURER.lowercase()) {
            "xiaomi" -> {
                updateMiuiPermissionState()
            }
        }
        ui.isOpenAppNotice = this@SettingActivity.isNotificationEnabled()
        ui.switchNotify.isChecked = isNotificationEnabled()
        // Contacts are granted or not by what PermissionsUtil.hasPermission reports for the whole
        // contactsPermissions array.
        ui.switchContact.isChecked = PermissionsUtil.hasPermission(ContextUtils.context, *contactsPermissions)
    }

    /**
     *判断通知权限有没有开启
     */
    fun isNotificationEnabled(): Boolean {
        // Any exception is logged and treated as disabled, so the notice row and switchNotify show
        // off instead of the screen crashing.
        return try {
            NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        } catch (e: Exception) {
            XLogUtils.e("isNotificationEnabled: 判断通知权限有没有开启报错", e, TAG)
            false
        }
    }

    /**
     * Sends the MIUI permission-editor action with this package in extra_pkgname. Unlike
     * gotoMiuiPermissionEditor, it names no component and tries no other screen.
     */
    fun gotoAppPermissionEditor() {
        val intent = Intent()
        intent.action = "miui.intent.action.APP_PERM_EDITOR"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("extra_pkgname", packageName)
        startActivity(intent)
    }

    /**
     * MIUI 自启动设置界面跳转
     */
    fun gotoMiuiAutoStart() {
        val intent = Intent()
        intent.action = "miui.intent.action.OP_AUTO_START"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
    }

    /**
     * Copies the five MIUI checks into binding variables that the layout reads; onResume calls
     * this only on Xiaomi devices.
     */
    fun updateMiuiPermissionState() {
        ui.miIsAlwaysNotice = MiPushUtil.isDeamonNoificationOpen(this@SettingActivity)
        ui.miIsBackground = MiPushUtil.isOP_BACKGROUND_START_ACTIVITYOpen(this@SettingActivity)
        ui.miIsFloating = MiPushUtil.isOP_SYSTEM_ALERT_WINDOWOpen(this@SettingActivity)
        ui.miIsLockShow = MiPushUtil.isOP_SHOW_WHEN_LOCKEDOpen(this@SettingActivity)
        ui.miIsSelfLaunch = MiPushUtil.isAutoStartOpen(this@SettingActivity)
        XLogUtils.d("miIsAlwaysNotice = ${ui.miIsAlwaysNotice};miIsBackground = ${ui.miIsBackground};miIsFloating = ${ui.miIsFloating};miIsLockShow = ${ui.miIsLockShow};miIsSelfLaunch = ${ui.miIsSelfLaunch}")
    }

    /**
     * Delivered on the main thread because it writes to switchContact. Every String posted to the
     * default EventBus reaches this method; only contact_back changes anything, and
     * contact_success is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventContact(eventString: String) {
        when (eventString) {
            "contact_success" -> {
            }

            "contact_back" -> {
                ui.switchContact.isChecked=PermissionsUtil.hasPermission(ContextUtils.context, *contactsPermissions)
            }
        }
    }

    //前往华为权限设置页面
    fun gotoHuaweiPermissionSettings() {
        // Tries the Huawei system manager permission screen by its explicit component; if starting
        // it throws, for example because that package is absent, the app details page opens
        // instead.
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"
                )
            )
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            startActivity(getAppDetailsIntent())
        }
    }

    //获取应用详情页面intent（如果找不到要跳转的界面，也可以先把用户引导到系统设置页面）
    fun getAppDetailsIntent(): Intent {
        // From API 9 the standard application details action is used with a package: URI; on API 8
        // and below the old InstalledAppDetails screen is opened with the package passed as an
        // extra.
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName(
                "com.android.settings",
                "com.android.settings.InstalledAppDetails"
            )
            intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
        }
        return intent
    }

    /**
     * 跳转到魅族的权限管理系统
     */
    fun gotoMeizuPermissionSettings() {
        // If the Meizu security action cannot be started, the exception is printed and the app
        // details page opens instead.
        try {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", "com.zh.chengguanjia")
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            startActivity(getAppDetailsIntent())
        }
    }

    //跳转到Miui的权限管理系统
    fun gotoMiuiPermissionEditor() {
        // MIUI
        try {
            // Two MIUI editor components are tried in order, then the app details page; each later
            // step runs only if the one before it threw.
            val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
            localIntent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            localIntent.putExtra("extra_pkgname", packageName)
            startActivity(localIntent)
        } catch (e: Exception) {
            try {
                val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                localIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                localIntent.putExtra("extra_pkgname", packageName)
                startActivity(localIntent)
            } catch (e1: Exception) {
                startActivity(getAppDetailsIntent())
            }
        }
    }

    /**
     * 根据手机品牌跳转到权限设置界面
     */
    fun gotoPermissionSettingByBrand() {
        // Brand names are compared in lower case; any brand not listed, such as oppo or vivo, goes
        // straight to the app details page.
        when (Build.BRAND.lowercase()) {
            "redmi", "xiaomi" -> {
                gotoMiuiPermissionEditor()
            }

            "meizu" -> {
                gotoMeizuPermissionSettings()
            }

            "huawei", "honor" -> {
                gotoHuaweiPermissionSettings()
            }

            else -> {
                startActivity(getAppDetailsIntent())
            }
        }
    }

    /*
       调用接口保存个性化服务状态，成功后更新switch状态
    */
    @SuppressLint("CheckResult")
    fun savePs(status: String) {
        // The status goes to the server as the text "true" or "false". The switch and the cached
        // flag are set on code 200. A non-200 reply or an error sets both back to the prior value.
        // userId!! throws if no user id is stored.
        serviceApi.save_personalized_service(userConfig.userId!!, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    // A null response counts as a failure here, because it?.code is then null and
                    // never equals the success code.
                    if (it?.code == HTTP_REQUEST_SUCCESS){
                        if (status == "true"){
                            //开启成功 switch处于开启状态
                            ui.switchService.isChecked = true
                            userConfig.personalizedService = true
                        }else{
                            //关闭成功，switch处于关闭状态
                            ui.switchService.isChecked = false
                            userConfig.personalizedService = false
                        }
                    }else{
                        // status != "true" rebuilds the value from before the request: sending
                        // "true" restores false, and sending "false" restores true, undoing the
                        // change the click handler made before the call.
                        ui.switchService.isChecked = status != "true"
                        userConfig.personalizedService = status != "true"
                    }
                Log.d(TAG, "accept: ${it?.code},${it?.result}")
                },{
                Log.e(TAG, "accept: ===${it?.message}", )
                ui.switchService.isChecked = status != "true"
                userConfig.personalizedService = status != "true"
                }
            )
    }

    /*
        获取当前个性化服务状态
     */
    @SuppressLint("CheckResult")
    fun getPs(){
        // userId!! throws before any request is made if no user id is stored.
        disposables.add(serviceApi.get_personalized_service(userConfig.userId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any other code leaves both the cached flag and the switch as they were; errors
                // are only logged.
                if (it?.code == HTTP_REQUEST_SUCCESS){
                    // The flag becomes true only when result is exactly true; a null or false
                    // result stores false.
                    userConfig.personalizedService = it?.result == true
                    ui.switchService.isChecked = userConfig.personalizedService
                }
                Log.d(TAG, "accept: ${it?.code},${it?.result}")
            },{
                Log.e(TAG, "accept: ===${it?.message}", )
            }
            ))
    }
}
