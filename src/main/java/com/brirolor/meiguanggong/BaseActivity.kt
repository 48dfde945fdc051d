/*
 * Base activity that fixes the startup sequence for every subclass and adds shared helpers.
 * onCreate inflates the bindLayout id once, applies the window flags, then calls intentData,
 * initView and initData in that order. One LoadingDialog field is shared by both showLoading
 * overloads and dismissLoading. A touch filter drops any ACTION_DOWN that arrives too soon after
 * the last accepted one. onResume, onPause and onStop only log, and closing plays a slide
 * animation.
 */
package com.brirolor.meiguanggong

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.brirolor.meiguanggong.widgets.LoadingDialog
import com.un.base.utils.resString
import com.un.utils_.XLogUtils

abstract class BaseActivity : AppCompatActivity() {
    var dialog: LoadingDialog? = null
    var rootView: View? = null
    /**
     * Starts at construction time, so a touch within 500 ms of the activity object being created
     * also counts as a fast click.
     */
    private var lastClickTime: Long = System.currentTimeMillis()
    val TAG: String = javaClass.getSimpleName()

    /**
     * 防重复提交，判断时间间隔限制
     */
    val isFastClick: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            val intervalTime = currentTime - lastClickTime
            // Example: an accepted tap at 1000 ms and the next at 1400 give 400, so that tap is
            // rejected and lastClickTime stays 1000. A tap at 1600 gives 600, passes and becomes
            // the new reference. A negative interval, as after a clock change, is treated as not
            // fast.
            if (0 <= intervalTime && intervalTime < 501) {
                return true
            }
            lastClickTime = currentTime
            return false
        }

    /**
     * 绑定布局layout
     */
    abstract fun bindLayout(): Int

    /**
     * 初始化组件 ，给组件绑定数据
     */
    abstract fun initView()

    /**
     * 逻辑或者数据处理
     */
    abstract fun initData()

    /**
     * 传递数据处理
     */
    abstract fun intentData()

    /**
     * 配置信息处理
     */
    open fun setConfig() {
        val window = this.window
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }

    open fun statusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning this replaces every other system UI flag with light-status-bar, which
            // draws dark status icons. The flag exists only from API 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLogUtils.i("onCreate: 界面创建", TAG)
        statusBarColor()
        // A subclass may set rootView before super.onCreate runs. Its view is then used as it is,
        // and bindLayout is not inflated.
        if (rootView == null) {
            rootView = View.inflate(this, bindLayout(), null)
        }
        setConfig()
        setContentView(this.rootView)
        // intentData runs first, so initView and initData can rely on values already read from the
        // launching intent.
        intentData()
        initView()
        initData()
    }

    protected override fun onResume() {
        super.onResume()
        XLogUtils.i("onResume: 界面可见", TAG)
    }

    protected override fun onPause() {
        super.onPause()
        XLogUtils.i("onPause: 界面暂停", TAG)
    }

    protected override fun onStop() {
        super.onStop()
        XLogUtils.i("onStop: 界面不可见", TAG)
    }

    override fun finish() {
        super.finish()
        // Called right after finish, so these animations replace the default closing transition.
        overridePendingTransition(
            R.anim.activity_enter_from_right_to_left,
            R.anim.activity_exit_from_left_to_right
        )
    }

    protected override fun onDestroy() {
        super.onDestroy()
        XLogUtils.i("onDestroy: 界面销毁", TAG)
        overridePendingTransition(
            R.anim.activity_enter_from_right_to_left,
            R.anim.activity_exit_from_left_to_right
        )
    }

    /**
     * 加载状态
     */
    open fun showLoading() {
        // While a dialog is already visible, only its text is refreshed, so repeated calls never
        // stack dialogs.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.setMessage(resString(R.string.loading))
            return
        }

        dialog = LoadingDialog(this)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setMessage(resString(R.string.loading))
        dialog!!.show()
    }

    open fun showLoading(message: String?) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.setMessage(message)
            return
        }

        dialog = LoadingDialog(this)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setMessage(message)
        dialog!!.show()
    }

    /**
     * 隐藏加载状态
     */
    open fun dismissLoading() {
        // Does nothing when no dialog exists or the activity is already destroyed.
        if (dialog != null && !isDestroyed) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    fun openActivity(pClass: Class<*>) {
        val intent = Intent(this, pClass)
        startActivity(intent)
    }

    fun openActivity(pClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, pClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Consuming a rejected ACTION_DOWN means no view sees that press, so it cannot start a
        // click.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastClick) {
                //判断是否是快速点击
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
