package com.un.utils_

import android.content.Context
import android.widget.Toast

object ToastUtil {

    @JvmStatic
    fun show(context: Context?, msg: String?) {
        Toast.makeText(context ?: ContextUtils.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}

fun toast(msg: String?) {
    ToastUtil.show(ContextUtils.getContext(), msg)
}

fun String.toast(context: Context = ContextUtils.getContext()) {
    ToastUtil.show(context, this)
}
