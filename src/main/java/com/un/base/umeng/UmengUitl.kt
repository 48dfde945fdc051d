package com.un.base.umeng

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Umeng statistics.
 */
object UmengUitl {

    /**
     * Counts one click event under eventId.
     */
    fun onClickEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }
}
