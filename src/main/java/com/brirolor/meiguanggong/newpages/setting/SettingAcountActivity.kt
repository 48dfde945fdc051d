/*
 * Sets up the account settings screen in initView. Each row opens another screen or a dialog, and
 * some rows appear only for certain device manufacturers. onResume re-reads the permission states
 * into the binding flags each time the screen returns to the front. Personalised service is the
 * one row that talks to the server: a request loads its value when the screen opens, and each
 * switch tap saves the new state. psDisposable keeps the load request so onDestroy can dispose it.
 * Family settings first read the rooms through the view model.
 */
package com.brirolor.meiguanggong.newpages.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.databinding.ActivityAccountSettingsBinding
import com.brirolor.meiguanggong.newpages.setting.viewmodel.SettingAcountViewModel
import com.brirolor.meiguanggong.pages.cancelAccount.CancelAccountActivity
import com.brirolor.meiguanggong.pages.roomSetting.SettingFamilyGlobalRoomActivity
import com.brirolor.meiguanggong.pages.self.changePhone.ChangePhoneOldActivity
import com.brirolor.meiguanggong.pages.self.face.FaceDataActivity
import com.brirolor.meiguanggong.pages.self.unbindHouse.UnbindHouseListActivity
import com.brirolor.meiguanggong.pages.updateApp.MarketUtils
import com.brirolor.meiguanggong.pages.updateApp.NativeAppVersionUtil
import com.brirolor.meiguanggong.push.miPush.MiPushUtil
import com.brirolor.meiguanggong.util.extensive.HTTP_REQUEST_SUCCESS
import com.un.base.config.userConfig
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.ui.widget.view.WebviewUrls
import com.un.base.utils.VivoPermissionUtil
import com.un.base.utils.resString
import com.un.base.utils.resStringFormat
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivity
import com.un.utils_.RegMatchUtils
import com.un.utils_.SettingUtil
import com.un.utils_.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 账号设置: the home's settings button. Rows lead to face data, family settings, unbind house,
 * change phone, privacy, version, cancel account and logout; the notice, personalised-service and
 * vendor permission rows work as in SettingActivity.
 */
class SettingAcountActivity : BaseActivity<ActivityAccountSettingsBinding>() {

    /**
     * Created lazily on first use, once viewModelProvider is available.
     */
    private val viewModel by lazy { viewModelProvider[SettingAcountViewModel::class.java] }

    /**
     * Holds the initial personalised-service load so onDestroy can dispose it.
     */
    private var psDisposable: Disposable? = null

    override fun setLayoutId(): Int = R.layout.activity_account_settings

    override fun initData() {
    }

    override fun initView() {
        userConfig.mobile?.let {
            // Only a number that passes checkPhone is masked with blurPhone; anything else shows
            // unchanged, and a null mobile leaves the row's layout text.
            ui.tvPhone.text = if (RegMatchUtils.checkPhone(it)) RegMatchUtils.blurPhone(it) else it
        }
        // This view also acts as the upgrade row: the click set below hands it to
        // MarketUtils.upgrade.
        ui.llVersion.text = resStringFormat(R.string.version_name, NativeAppVersionUtil.appVersionName)

        ui.faceEntry.onClick { startActivity(FaceDataActivity::class.java) }
        ui.settingFamily.onClick {
            // Family settings need a room: the rooms are read from the cached house detail first.
            viewModel.getAllRoomDatas().observe(this@SettingAcountActivity) {
                val rooms = viewModel.accessRoomAll.value
                // A result that is false or null, or a missing or empty room list, leads to the
                // toast; otherwise the first room in accessRoomAll is passed as roomId.
                if (it != true || rooms.isNullOrEmpty()) {
                    toast(resString(R.string.please_add_room))
                } else {
                    startActivity(
                        Intent(this@SettingAcountActivity, SettingFamilyGlobalRoomActivity::class.java)
                            .putExtra("roomId", rooms[0].roomID)
                    )
                }
            }
        }
        ui.tvUnBindHouse.onClick { startActivity(UnbindHouseListActivity::class.java) }
        ui.layChangePhone.onClick {
            // Only the confirm button opens the phone change screen; cancel just closes the
            // dialog.
            CustomDialog.Builder(this@SettingAcountActivity).setMessage("当前账号是承管家统一账号， 手机号更换后会在APP上同步更新， 您需要使用新手机号才能登录")
                .setTitle(resString(R.string.tip))
                .setOnCancelClickListener(resString(R.string.cancel)) {
                }.setOnConfirmClickListener(resString(R.string.dialog_confirm)) {
                    startActivity(ChangePhoneOldActivity::class.java)
                }.build().shown()
        }
        ui.llPrivacy.onClick {
            // ACTION_VIEW with a parsed URL lets the system choose the handler; the title extra
            // goes along for any receiver that reads it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(WebviewUrls.PRIVACY_POLICY_URL))
                .putExtra(Intent.EXTRA_TITLE, resString(R.string.privacy_policy)))
        }
        ui.llVersion.onClick { MarketUtils.upgrade(this@SettingAcountActivity) }
        ui.cancelAccount.onClick { startActivity(CancelAccountActivity::class.java) }
        ui.tvLoginOut.onClick {
            CustomDialog.Builder(this@SettingAcountActivity)
                .setTitle(resString(R.string.isLogOut))
                .setOnConfirmClickListener(resString(R.string.dialog_confirm)) {
                    LoginManager.logOut(supportFragmentManager, true)
                }
                .setOnCancelClickListener(resString(R.string.cancel)) {
                }.build().show()
        }

        ui.rlAppNotice.onClick {
            // When notifications are already on, only a hint is shown; otherwise the system
            // notification settings open so the user can turn them on.
            if (isNotificationEnabled()) {
                hint.show(resString(R.string.notify_setting))
            } else SettingUtil.gotoNotificationSetting(this@SettingAcountActivity)
        }
        initPersonalizedService()
        initVendorRows()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume because the user may have changed permissions in system
        // settings while away.
        ui.openAppNotice = isNotificationEnabled()
        // lowercase makes the manufacturer match case-insensitive; the five flags are refreshed
        // only for the manufacturer whose rows initVendorRows shows.
        if (Build.MANUFACTURER.lowercase() == "xiaomi") {
            ui.isAlwaysNotice = MiPushUtil.isDeamonNoificationOpen(this)
            ui.isBackground = MiPushUtil.isOP_BACKGROUND_START_ACTIVITYOpen(this)
            ui.isFloating = MiPushUtil.isOP_SYSTEM_ALERT_WINDOWOpen(this)
            ui.isLockShow = MiPushUtil.isOP_SHOW_WHEN_LOCKEDOpen(this)
            ui.isSelfLaunch = MiPushUtil.isAutoStartOpen(this)
        }
    }

    /**
     * Any exception from the check counts as disabled, which sends a tap on the notice row to the
     * settings page.
     */
    private fun isNotificationEnabled(): Boolean = try {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (e: Exception) {
        false
    }

    override fun onDestroy() {
        // Disposing before super ends a pending load, so its callback cannot update the switch
        // after the activity is gone.
        psDisposable?.dispose()
        super.onDestroy()
    }

    /** Personalised service: shown from the cached flag, then from the server; saved on each change. */
    @SuppressLint("CheckResult")
    private fun initPersonalizedService() {
        // The cached flag shows at once. The server value replaces it only when the code equals
        // HTTP_REQUEST_SUCCESS; other codes and errors leave the cached value.
        ui.switchService.isChecked = userConfig.personalizedService
        // The !! throws when no user id is stored, so the screen needs a logged-in user.
        psDisposable = serviceApi.get_personalized_service(userConfig.userId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code == HTTP_REQUEST_SUCCESS) {
                    // result == true maps both false and null to false.
                    userConfig.personalizedService = it.result == true
                    ui.switchService.isChecked = userConfig.personalizedService
                }
            }, {})
        ui.switchService.onClick {
            // status is the switch's checked state when the tap is handled, sent to the server as
            // the text "true" or "false".
            val status = ui.switchService.isChecked
            serviceApi.save_personalized_service(userConfig.userId!!, status.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a success code stores status. A failing code or error sets the switch
                    // to the opposite of what was sent and leaves the stored flag unchanged.
                    if (it?.code == HTTP_REQUEST_SUCCESS) userConfig.personalizedService = status
                    else ui.switchService.isChecked = !status
                }, { ui.switchService.isChecked = !status })
        }
    }

    private fun initVendorRows() {
        // One branch per manufacturer string; any other manufacturer leaves every vendor row at
        // its layout visibility.
        when (Build.MANUFACTURER.lowercase()) {
            "xiaomi" -> {
                // Four rows share one permission-editor intent that carries this package name; the
                // auto-start row uses its own action.
                val editor = Intent("miui.intent.action.APP_PERM_EDITOR")
                    .addCategory(Intent.CATEGORY_DEFAULT).putExtra("extra_pkgname", packageName)
                listOf(ui.miAlwaysNotice, ui.miBg, ui.miFloat, ui.miLock).forEach {
                    it.visibility = View.VISIBLE
                    it.onClick { startActivity(editor) }
                }
                ui.miSelf.visibility = View.VISIBLE
                ui.miSelf.onClick {
                    startActivity(Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT))
                }
            }

            "vivo" -> {
                ui.tvShowOnOverlay.visibility = View.VISIBLE
                ui.tvShowOnOverlay.onClick {
                    // When permission is missing, both rows in this branch open the same screen
                    // through startUpperDisplay; when it is granted, only a toast appears.
                    if (VivoPermissionUtil.getvivoBgStartActivityPermissionStatus(this@SettingAcountActivity)) toast("已授权")
                    else VivoPermissionUtil.startUpperDisplay(this@SettingAcountActivity)
                }
                ui.tvAllowLockScreenDisplay.visibility = View.VISIBLE
                ui.tvAllowLockScreenDisplay.onClick {
                    if (VivoPermissionUtil.getVivoLockStatus(this@SettingAcountActivity)) toast("已授权")
                    else VivoPermissionUtil.startUpperDisplay(this@SettingAcountActivity)
                }
            }

            "huawei", "oppo", "honor" -> {
                ui.tvShowOnOverlay.visibility = View.VISIBLE
                ui.tvShowOnOverlay.onClick {
                    // Below API 23 the overlay permission is granted at install, so the check
                    // counts it as authorised; from API 23 canDrawOverlays decides.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this@SettingAcountActivity)) {
                        toast(getString(R.string.authorized_application_upper_layer_display))
                    } else {
                        // The package: URI points the system overlay settings at this app's own
                        // entry.
                        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
                    }
                }
            }
        }
    }
}
