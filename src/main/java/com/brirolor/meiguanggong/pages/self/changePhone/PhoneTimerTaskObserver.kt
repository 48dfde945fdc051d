package com.brirolor.meiguanggong.pages.self.changePhone

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.databinding.ActivityChangePhoneNewBinding
import com.brirolor.meiguanggong.databinding.ActivityChangePhoneOldBinding
import com.un.base.utils.resString
import com.un.base.utils.resStringFormat
import com.un.base.vm.TimerTaskViewModel
import com.un.mvvm.ui.BaseActivity

/**
 * Counts the SMS button down once a second from countdownSeconds (the tick is the number of
 * seconds gone); at the end the "VerifyCode" task is cancelled and the button can send again.
 */
open class PhoneTimerTaskObserver(
    private val owner: ViewModelStoreOwner,
    private val countdownSeconds: Int,
    private val tvGetSms: () -> TextView
) : Observer<Long> {
    override fun onChanged(value: Long) {
        val tv = tvGetSms()
        if (value >= countdownSeconds) {
            ViewModelProvider(owner)[TimerTaskViewModel::class.java].cancel("VerifyCode")
            tv.isEnabled = true
            tv.text = resString(R.string.get_check_code)
        } else {
            tv.isEnabled = false
            tv.text = resStringFormat(R.string.n_second, (countdownSeconds - value).toString())
        }
    }
}

/** For ChangePhoneOldActivity (its countdownSeconds is 60). */
class OldPhoneTimerTaskObserver(activity: BaseActivity<ActivityChangePhoneOldBinding>, countdownSeconds: Int = 60) :
    PhoneTimerTaskObserver(activity, countdownSeconds, { activity.ui.tvGetSms })

/** For ChangePhoneNewActivity (its countdownSeconds is 60). */
class NewPhoneTimerTaskObserver(activity: BaseActivity<ActivityChangePhoneNewBinding>, countdownSeconds: Int = 60) :
    PhoneTimerTaskObserver(activity, countdownSeconds, { activity.ui.tvGetSms })
