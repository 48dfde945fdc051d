/*
 * Handles a logout for a TaskFragment. It stops the foreground push service, picks a message from
 * the type code, then starts AccessHomeActivity and calls nextHandle.next(). When a message
 * exists, those last two steps wait until the user taps confirm in a dialog that cannot be
 * cancelled. Otherwise they run at once.
 */
package com.brirolor.meiguanggong.base.loginManager.loginStateMonitorClient

import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.push.WsServiceUtil
import com.un.base.loginManager.LoginStateMonitor
import com.un.base.ui.widget.dialog.CustomDialog
import com.un.base.utils.resString
import com.un.mvvm.ui.TaskFragment
import com.un.mvvm.ui.util.startActivity
import com.un.utils_.XLogUtils

class LoginOutAction(private val type: Int,private val nextHandle:LoginStateMonitor.NextHandle): (TaskFragment) -> Unit{



    override fun invoke(obj: TaskFragment) {
        XLogUtils.i("loginOut: 退出,关闭前台服务","LoginStateMonitorEnd")
        // The service is stopped before any dialog is built, so it is already down while the
        // dialog waits for the user.
        WsServiceUtil.stopForgroundService(UnApplication.context)
        // Types 1 and 2 map to explanatory strings, while 0 and every other value give null, which
        // skips the dialog. For example, type 2 shows loginOutType2, but type 5 navigates
        // immediately.
        val message = when (type) {
            0 -> {
                null
            }
            1 -> {
                resString(R.string.loginOutType1)
            }
            2 -> {
                resString(R.string.loginOutType2)
            }
            else -> null
        }
        if (message!=null){
            CustomDialog.Builder(obj.requireContext())
                    .setMessage(message)
                    .setTitle(resString(R.string.mgg_tips))
                    .setCancelable(false)
                    .setOnConfirmClickListener(resString(R.string.i_know)) { view ->
                        obj.startActivity(AccessHomeActivity::class.java)
                        // next() runs only after the home screen has been started, and only on
                        // confirm, since the dialog cannot be dismissed any other way.
                        nextHandle.next()
                    }
                    .build()
                    .show()
        }else{
            obj.startActivity(AccessHomeActivity::class.java)
            // Same order as the dialog branch: navigate first, then let the monitor continue.
            nextHandle.next()
        }
        return
    }
}
