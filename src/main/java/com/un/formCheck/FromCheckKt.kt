/*
 * Shortcuts that build a Check from the given items, set one option and the callback, then run
 * check immediately.
 */
@file:JvmName("FromCheckKt")

package com.un.formCheck

/**
 * 执行检查，当检查通过执行回调
 */
fun check(vararg itemCheck: ItemCheck,isAllCheck:Boolean = false, isOk: () -> Unit) {
    Check.Builder().addAllCheck(*itemCheck).setAllCheck(isAllCheck).setCheckListen(isOk).Build().check()
}

@JvmName("checkAll")
fun Array<ItemCheck>.check(toast: Boolean = true, isOk: () -> Unit) {
    Check.Builder().addAllCheck(*this).setToast(toast).setCheckListen(isOk).Build().check()
}
