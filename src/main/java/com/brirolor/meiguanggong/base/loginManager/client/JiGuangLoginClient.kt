package com.brirolor.meiguanggong.base.loginManager.client

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.jiguang.api.JCoreInterface
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.base.loginManager.LoginClientInterface
import com.un.base.utils.resString
import com.un.utils_.XLogUtils
import com.un.utils_.toast
import kotlin.jvm.internal.Ref

/**
 * One-key login client built on the JVerification SDK. All state lives in the companion object, so
 * every instance shares it.
 */
class JiGuangLoginClient : LoginClientInterface {
    data class AuthenticateInfo(
        val phoneNumberPrivacy: String,
        val serviceProvision: String,

        val privacyPolicy: String,
        val privacyPolicyUrl: String
    ) {
        companion object {
            /**
             * Each value holds a display title and a URL separated by a single comma, so splitting
             * at the first comma yields both parts.
             */
            val urlMap: Map<String, String> = mapOf(
                "中国联通提供认证服务" to "《联通统一认证服务条款》,https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true",
                "天翼账号提供认证服务" to "《天翼账号服务与隐私协议》,https://ctaccount.21cn.com/agreementList.html?hidetop=true&appKey=",
                "中国移动提供认证服务" to "《中国移动认证服务条款》,https://wap.cmpassport.com/resources/html/contract.html"
            )
        }
    }

    companion object {
        private var verifyEnabled = false
        var phoneNumber: String? = null
        private val numberColor = Color.parseColor("#115566");
        private val sloganColor = Color.parseColor("#115577");

        var authenticateInfo: AuthenticateInfo? = null

        /**
         * Only the latest callback is kept. Another init call overwrites it even while a run is in
         * progress, so the earlier caller is never notified.
         */
        private var initCallback: ((Boolean) -> Unit)? = null
        /**
         * -1 means not started or failed, 0 means init or pre-login is running, and 1 means
         * pre-login succeeded. getLoginInfo proceeds only at 1, and init starts the SDK only from
         * -1.
         */
        private var loginStatus = -1;

        private fun clickParentView(view: View) {
            view as TextView
            (view.parent as View).performClick()
        }

        private fun onLoginAuthResult(
            activity: Ref.ObjectRef<Activity?>,
            phoneNumberCallBack: ((String?) -> Unit),
            code: Int,
            content: String?,
            operator: String?
        ) {
            // The auth page is opened with auto-finish off, so it is closed here before any result
            // code is handled.
            activity.element?.finish()
            // With code 6000 the content is the token, so it is masked in the log.
            Log.d("jiguang_verify", "code=$code, token=${if (code == 6000) "***" else content} ,operator=$operator")
            when (code) {
                // Only 6000 passes content on. Every other code reports null, and 2005, 2003 and
                // 6001 show a different toast from the rest.
                6000 -> {
                    phoneNumberCallBack.invoke(content)
                }

                2005, 2003, 6001 -> {
                    toast(resString(R.string.net_exception))
                    phoneNumberCallBack.invoke(null)
                }

                else -> {
                    toast(resString(R.string.dont_support_one_key))
                    phoneNumberCallBack.invoke(null)
                }
            }
        }


        private fun onPreLoginResult(code: Int, content: String?) {
            XLogUtils.i("jiguang_verify preLogin code=${code};content=${content};thread=${Thread.currentThread().name}", "JiGuangLoginClient")
            // Only 7000 marks the client ready. Any other result resets the status to -1, so the
            // next init call starts over.
            if (code == 7000) {
                loginStatus = 1;
                initCallback?.invoke(true);
            } else {
                loginStatus = -1;
                initCallback?.invoke(false);
            }
        }

        private fun onInitResult(
            startTime: Long,
            code: Int,
            result: String?
        ) {
            XLogUtils.i("jiguang_verify [init] code = $code result = $result consists = ${System.currentTimeMillis() - startTime}", "JiGuangLoginClient")
            // Pre-login runs only after 8000 and a positive enablement check, with a 5000 ms
            // timeout. Both other paths reset the status to -1 and report false.
            if (code == 8000) {
                verifyEnabled = JVerificationInterface.checkVerifyEnable(UnApplication.context);
                if (verifyEnabled) {
                    JVerificationInterface.preLogin(UnApplication.context, 5000) { code, content ->
                        onPreLoginResult(code, content)
                    }
                } else {
                    loginStatus = -1;
                    initCallback?.invoke(false)
                }
            } else {
                loginStatus = -1;
                initCallback?.invoke(false)
            }
        }

        // 查找文字为 oneKeyTag 的登录按钮并点击其父控件
        private fun clickOneKeyView(group: ViewGroup): Boolean {
            val countChild = group.childCount;
            for (index in 0 until countChild) {
                val child = group.getChildAt(index);
                if (child is TextView) {
                    val txt = child.text.toString();
                    if ("oneKeyTag" == txt) {
                        // The click is posted to the current thread's looper rather than run
                        // inside the layout pass, and true is returned straight away.
                        Handler().post {
                            clickParentView(child)
                        }
                        return true;
                    }
                } else if (child is ViewGroup) {
                    if (clickOneKeyView(child))
                        return true;
                }
            }
            return false;
        }

        /**
         * Depth-first search that returns the text of the first TextView whose default colour
         * equals textColor, or null when none matches.
         */
        private fun findTextByColor(group: ViewGroup, textColor: Int): String? {
            val countChild = group.childCount;
            for (index in 0 until countChild) {
                val child = group.getChildAt(index);
                if (child is TextView) {
                    if (child.textColors.defaultColor == textColor)
                        return child.text.toString();
                } else if (child is ViewGroup) {
                    val txt = findTextByColor(child, textColor)
                    if (txt != null) return txt;
                }
            }
            return null;
        }


        // Texts of the auth page that holds the blank custom view: the masked number, the
        // carrier's slogan, and from urlMap the title and link of that carrier's terms.
        private fun pageText(view: View, color: Int): String = findTextByColor(view.rootView as ViewGroup, color) ?: ""

        private fun maskedNumber(view: View): String = pageText(view, numberColor)

        private fun carrierSlogan(view: View): String = pageText(view, sloganColor)

        private fun termsTitle(view: View): String = AuthenticateInfo.urlMap[carrierSlogan(view)]?.substringBefore(",") ?: ""

        private fun termsUrl(view: View): String = AuthenticateInfo.urlMap[carrierSlogan(view)]?.substringAfter(",") ?: ""

        fun getLoginInfo(isToken: Boolean = false, phoneNumberCallBack: ((String?) -> Unit)) {
            // Until pre-login has succeeded, run init and repeat this call from its callback. A
            // false result ends with null.
            if (loginStatus != 1) {
                init(initLoginCallback(isToken, phoneNumberCallBack))
                return;
            }
            val authInfo = authenticateInfo;
            // A number request is answered from the info cached by an earlier token request,
            // without opening the auth page.
            if (!isToken && authInfo != null) {
                phoneNumberCallBack.invoke(authInfo.phoneNumberPrivacy);
            } else {
                // Blank custom view placed on the auth page. Its layout is the first sign that the
                // page is on screen.
                val view = View(UnApplication.context)
                JVerificationInterface.setCustomUIWithConfig(
                    JVerifyUIConfig.Builder()
                        .addCustomView(view, false, null)
                        .setLogBtnText("oneKeyTag")
                        .setNumberColor(numberColor)
                        .setSloganTextColor(sloganColor)
                        .setPrivacyState(true)
                        .build()
                )
                // The mutable holder lets the layout listener store the top activity and lets
                // onLoginAuthResult finish it.
                val activity = Ref.ObjectRef<Activity?>()
                view.viewTreeObserver
                    .addOnGlobalLayoutListener(
                        loginInfoLayoutListener(
                            view,
                            activity,
                            isToken,
                            phoneNumberCallBack
                        )
                    )
                JVerificationInterface.loginAuth(UnApplication.context, LoginSettings().apply {
                    // Keeps the page open so its views can still be read after the click. The
                    // timeout is 30 * 1000 = 30000 ms.
                    setAutoFinish(false)
                    setTimeout(30 * 1000)
                    setAuthPageEventListener(authPageEventListener())
                }, { code, content, operator ->
                    onLoginAuthResult(
                        activity,
                        if (isToken || code != 6000) phoneNumberCallBack else { _: String? -> },
                        code,
                        content,
                        operator
                    )
                })
            }
        }

        /**
         * Always replaces the pending callback. At status 0 it waits on the running init, and at
         * status 1 the callback is stored but not called.
         */
        fun init(back: ((Boolean) -> Unit)? = null) {
            initCallback = back;
            if (loginStatus != -1) return
            // Set before the asynchronous init so that repeated calls do not start a second one.
            loginStatus = 0;
            JCoreInterface.setWakeEnable(UnApplication.context, false);
            JVerificationInterface.setDebugMode(false);
            val currentTime = System.currentTimeMillis();
            JVerificationInterface.init(UnApplication.context) { code, result ->
                onInitResult(currentTime, code, result)
            }
        }

        private fun initLoginCallback(isToken: Boolean, phoneNumberCallBack: ((String?) -> Unit)): ((Boolean) -> Unit)? {
            return {
                if (it)
                    getLoginInfo(isToken, phoneNumberCallBack);
                else {
                    phoneNumberCallBack.invoke(null);
                }
            }
        }

        private fun loginInfoLayoutListener(
            view: View,
            activity: Ref.ObjectRef<Activity?>,
            isToken: Boolean,
            phoneNumberCallBack: ((String?) -> Unit)
        ): ViewTreeObserver.OnGlobalLayoutListener {
            return object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // If there is no top activity yet, wait for the next layout.
                    if (ApplicationX.getAppManagerStack().getTopActivity().also { activity.element = it } == null) {
                        return
                    }
                    // The second listener is added and this one removed only after the marker
                    // button is found, so earlier layouts are simply retried.
                    if (clickOneKeyView(activity.element!!.window.decorView as ViewGroup)) {
                        activity.element!!.window.decorView.viewTreeObserver
                            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // After the click, a token request caches operator info read
                                    // from the blank view, while a number request reads the number
                                    // text.
                                    if (isToken)
                                        authenticateInfo = AuthenticateInfo(
                                            maskedNumber(view),
                                            carrierSlogan(view),
                                            termsTitle(view),
                                            termsUrl(view)
                                        ).also {
                                            XLogUtils.i("get operator Info:$it")
                                        }
                                    else {
                                        verifyNumber(phoneNumberCallBack)
                                    }
                                    // Removing a listener through a dead ViewTreeObserver throws,
                                    // hence the isAlive check.
                                    if (activity.element != null && activity.element!!.window.decorView.viewTreeObserver.isAlive) {
                                        activity.element!!.window.decorView.viewTreeObserver
                                            .removeOnGlobalLayoutListener(this)
                                    }
                                }
                            })
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        }

        private fun authPageEventListener(): AuthPageEventListener {
            return object : AuthPageEventListener() {
                override fun onEvent(code: Int, message: String) {
                    Log.v("jiguang_verify", "onEvent:$code-$message")
                }
            }
        }

        private fun verifyNumber(phoneNumberCallBack: (String?) -> Unit) {
            // Missing text becomes empty. Non-empty text is kept only if it has 11 characters and
            // passes isGlobalPhoneNumber, and non-digits are then stripped, e.g. "+8613812345"
            // gives "8613812345".
            var str = findTextByColor(ApplicationX.getAppManagerStack().getTopActivity().window.decorView as ViewGroup, numberColor) ?: "";
            if (!TextUtils.isEmpty(str)) {
                if (str.length != 11 || !PhoneNumberUtils.isGlobalPhoneNumber(str)) {
                    str = ""
                }
            }
            phoneNumberCallBack(Regex("[^0-9]").replace(str, ""))
        }
    }

    /**
     * In token mode the callback receives the token on success or null otherwise, and
     * authenticateInfo is refreshed from the page.
     */
    override fun startLogin(event: LoginClientInterface.LoginEvent, fm: FragmentManager) {
        getLoginInfo(true, startLoginCallback(event, fm))
    }

    private fun afterLoginWithType(type: String, phone: String): Unit {

    }

    private fun startLoginCallback(event: LoginClientInterface.LoginEvent, fm: FragmentManager): (String?) -> Unit {
        // Null or empty covers every failure path of getLoginInfo.
        return { code ->
            if (code.isNullOrEmpty())
                event.fail();
            else {
                afterLoginWithType("验证码登录", code);
            }
        }
    }
}
