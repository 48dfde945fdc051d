package com.brirolor.meiguanggong

import android.Manifest
import android.provider.ContactsContract
import android.widget.EditText
import backend.Backend
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.newpages.setting.SettingAcountActivity
import com.brirolor.meiguanggong.pages.cancelAccount.CancelAccountActivity
import com.brirolor.meiguanggong.pages.changePassword.ChangePasswordActivity
import com.brirolor.meiguanggong.pages.self.SettingActivity
import com.brirolor.meiguanggong.pages.self.changePhone.ChangePhoneNewActivity
import com.brirolor.meiguanggong.pages.self.changePhone.ChangePhoneOldActivity
import com.brirolor.meiguanggong.pages.self.face.FaceDataActivity
import com.brirolor.meiguanggong.pages.self.unbindHouse.UnbindHouseDetailActivity
import com.brirolor.meiguanggong.pages.self.unbindHouse.UnbindHouseListActivity
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.config.userConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings and account: the account settings rows, the settings screen, password, bound phone, cancelling, unbinding a room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class AccountTest {
    @Before
    fun freshBackendAndPrivacyAccepted() {
        // Each job changes the account, so each test starts from the seeded state.
        Backend.stop()
        Backend.start(Backend.DEFAULT_PORT)
        appConfig.shownPrivacy = true
        loginConfig.login = false
    }

    /** The account settings show the masked phone and their rows open their screens. */
    @Test
    fun accountSettingsRowsOpenTheirScreens() {
        val app = accountSettings()
        assertEquals("138****0001", (app.top as SettingAcountActivity).ui.tvPhone.text.toString())
        for ((row, screen) in listOf(
            "#faceEntry" to FaceDataActivity::class.java,
            "#tvUnBindHouse" to UnbindHouseListActivity::class.java,
            "#cancelAccount" to CancelAccountActivity::class.java
        )) {
            app.tap(row)
            assertEquals(screen, app.top?.javaClass)
            back(app)
        }
        app.tap("#layChangePhone").tap(text(R.string.dialog_confirm))
        assertEquals(ChangePhoneOldActivity::class.java, app.top?.javaClass)
    }

    /** A wrong SMS code is refused; the new phone is bound, the app logs out and the new phone logs in. */
    @Test
    fun changedPhoneLogsIn() {
        val app = verifiedOldPhone()
        app.type(text(R.string.please_input_new_phone), NEW_PHONE).tap(text(R.string.get_check_code))
        app.type(text(R.string.login_code_hint), wrongCode(NEW_PHONE)).tap(text(R.string.dialog_confirm))
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is ChangePhoneNewActivity)
        app.type(text(R.string.login_code_hint), Backend.lastSmsCode(NEW_PHONE)).tap(text(R.string.dialog_confirm))
        app.tap("我知道了")
        assertEquals(LoginActivity::class.java, app.top?.javaClass)

        login(app, Backend.RESIDENT_PHONE, Backend.RESIDENT_PASSWORD, tickLicense = true)
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast())
        login(app, NEW_PHONE, Backend.RESIDENT_PASSWORD)
        assertTrue(app.top is AccessHomeActivity)
    }

    /**
     * The settings screen masks the phone, saves the personalised-service switch at the
     * stand-in and, once contacts may be written, puts the service numbers into Contacts.
     */
    @Test
    fun settingsSaveServiceSwitchAndWriteContacts() {
        val app = settingsScreen()
        val settings = app.top as SettingActivity
        assertEquals("138****0001", settings.ui.tvPhone.text.toString())
        assertTrue(settings.ui.switchService.isChecked)
        app.tap("#switchService").tap(text(R.string.confirm_normal))
        assertFalse(settings.ui.switchService.isChecked)

        assertFalse(settings.ui.switchContact.isChecked)
        app.tap("#switchContact")
        assertEquals(text(R.string.authorizedAddressBook), AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).first().text.toString())
        // The user allows Contacts when the system asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        app.tap("#checkPrivacy").tap("#btnAuthorizeNow")
        assertEquals(text(R.string.authorization_succeeded), ShadowToast.getTextOfLatestToast())
        // The numbers are written in the background.
        val written = { shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.map { it.contentValues } }
        repeat(10) { if (written().count { it.containsKey(ContactsContract.CommonDataKinds.Phone.NUMBER) } < 4) app.settle() }
        assertTrue(written().toString(), written().any { it.getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME) == text(R.string.app_name) })
        assertEquals(listOf("95000100", "051600000001", "051600000002", "051600000003"),
            written().mapNotNull { it.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER) })

        // The stand-in keeps the switch off: the next start shows it off although the app's cached flag says on.
        userConfig.personalizedService = true
        val next = AppDriver().start().tap("#setTip")
        assertFalse((next.top as SettingAcountActivity).ui.switchService.isChecked)
    }

    /** A repeat that differs is refused with the app's message; the new password then logs in. */
    @Test
    fun changedPasswordLogsIn() {
        val app = settingsScreen()
        app.tap("#tvChangePwd")
        assertTrue(app.top is ChangePasswordActivity)
        app.type(text(R.string.please_enter_old_pass), Backend.RESIDENT_PASSWORD)
        typeNth(app, text(R.string.input_new_password), 0, NEW_PASSWORD)
        typeNth(app, text(R.string.input_new_password), 1, NEW_PASSWORD + "x")
        app.tap("#btnSubmit")
        assertEquals(text(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is ChangePasswordActivity)
        typeNth(app, text(R.string.input_new_password), 1, NEW_PASSWORD)
        app.tap("#btnSubmit")
        assertTrue(app.top is SettingActivity)

        app.tap("#tvLoginOut").tap(text(R.string.dialog_confirm))
        assertEquals(LoginActivity::class.java, app.top?.javaClass)
        login(app, Backend.RESIDENT_PHONE, Backend.RESIDENT_PASSWORD, tickLicense = true)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        login(app, Backend.RESIDENT_PHONE, NEW_PASSWORD)
        assertTrue(app.top is AccessHomeActivity)
    }

    /** After confirming, the app is logged out and the account no longer exists at the stand-in. */
    @Test
    fun cancelledAccountIsGone() {
        val app = accountSettings()
        app.tap("#cancelAccount").tap("#btnCancelAccount").tap(text(R.string.dialog_confirm))
        assertEquals(LoginActivity::class.java, app.top?.javaClass)
        login(app, Backend.RESIDENT_PHONE, Backend.RESIDENT_PASSWORD, tickLicense = true)
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast())
        assertTrue(app.top is LoginActivity)
    }

    /** The unbound room leaves the list and the home's room choice. */
    @Test
    fun unboundRoomLeavesListAndHome() {
        val app = accountSettings()
        app.tap("#tvUnBindHouse")
        assertEquals(listOf("1101室", "802室"), shownTexts(app))
        app.tap("802室")
        assertTrue(app.top is UnbindHouseDetailActivity)
        app.tap("#tvUnbind").tap(text(R.string.confirm_normal))
        assertTrue(app.top is UnbindHouseListActivity)
        assertEquals(listOf("1101室"), shownTexts(app))

        back(app)
        back(app)
        assertTrue(app.top is AccessHomeActivity)
        app.tap("#communityName")
        val rooms = AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text.toString() }
        assertTrue(rooms.toString(), rooms.contains("1栋1单元1101室") && rooms.none { it.contains("802室") })
    }

    /** With no phone stored, the old phone is typed: it gets the code and is verified. */
    @Test
    fun oldPhoneIsTypedWhenNoneIsStored() {
        val app = accountSettings()
        userConfig.mobile = null
        app.tap("#layChangePhone").tap(text(R.string.dialog_confirm))
        app.type(text(R.string.please_input_old_phone), Backend.RESIDENT_PHONE).tap(text(R.string.get_check_code))
        app.type(text(R.string.login_code_hint), Backend.lastSmsCode(Backend.RESIDENT_PHONE)).tap(text(R.string.next_step))
        assertTrue(app.top is ChangePhoneNewActivity)
    }

    private fun accountSettings(): AppDriver {
        val app = AppDriver().start()
        login(app, Backend.RESIDENT_PHONE, Backend.RESIDENT_PASSWORD, tickLicense = true)
        // The first answer in a fresh JVM can take longer than the driver's quiet moment.
        repeat(10) { if (app.top !is AccessHomeActivity) app.settle() }
        assertTrue(app.top is AccessHomeActivity)
        app.tap("#setTip")
        assertTrue(app.top is SettingAcountActivity)
        return app
    }

    /** From the account settings to the new-phone step, with the old phone verified. */
    private fun verifiedOldPhone(): AppDriver {
        val app = accountSettings()
        app.tap("#layChangePhone").tap(text(R.string.dialog_confirm))
        assertTrue(app.top is ChangePhoneOldActivity)
        app.tap(text(R.string.get_check_code))
        app.type(text(R.string.login_code_hint), Backend.lastSmsCode(Backend.RESIDENT_PHONE)).tap(text(R.string.next_step))
        assertTrue(app.top is ChangePhoneNewActivity)
        return app
    }

    /**
     * The settings screen, reached the way the app reaches it: binding a number that already has
     * an account (here the resident's own) fails, and the failure dialog leads to the settings.
     */
    private fun settingsScreen(): AppDriver {
        val app = verifiedOldPhone()
        app.type(text(R.string.please_input_new_phone), Backend.RESIDENT_PHONE).tap(text(R.string.get_check_code))
        app.type(text(R.string.login_code_hint), Backend.lastSmsCode(Backend.RESIDENT_PHONE)).tap(text(R.string.dialog_confirm))
        app.tap("我知道了")
        assertTrue(app.top is SettingActivity)
        return app
    }

    private fun login(app: AppDriver, phone: String, password: String, tickLicense: Boolean = false) {
        app.type(text(R.string.login_phone_hint), phone).type(text(R.string.login_pwd_hint), password)
        if (tickLicense) app.tap("#loginLicenseCb")
        app.tap(text(R.string.login_btn))
    }

    /** Types into the index-th field that shows the hint (the new and repeated passwords share one). */
    private fun typeNth(app: AppDriver, hint: String, index: Int, value: String) {
        AppDriver.texts(app.top!!.window.decorView).filter { it is EditText && it.hint?.toString() == hint }[index].text = value
        app.settle()
    }

    private fun wrongCode(phone: String) = if (Backend.lastSmsCode(phone) == "000000") "111111" else "000000"

    private fun back(app: AppDriver) {
        app.top!!.finish()
        app.settle()
    }

    private fun shownTexts(app: AppDriver) = AppDriver.texts(app.top!!.window.decorView).map { it.text.toString() }.filter { it.endsWith("室") }


    companion object {
        const val NEW_PHONE = "13900000009"
        const val NEW_PASSWORD = "Changed2026"

        @AfterClass @JvmStatic
        fun stopBackend() = Backend.stop()
    }
}
