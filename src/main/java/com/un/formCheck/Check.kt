package com.un.formCheck

import com.un.utils_.toast

/**
 * Runs a set of ItemChecks. The listener runs only when all pass; otherwise the failure message is
 * shown as a toast (unless toast is off).
 */
class Check private constructor(
    private val items: List<ItemCheck>,
    private val isAllCheck: Boolean,
    private val toast: Boolean,
    private val listen: (() -> Unit)?
) {

    /**
     * With isAllCheck every item is checked and all messages are shown, else it stops at the first
     * failure. Returns the message(s) shown, or null when all passed.
     */
    fun check(): String? {
        val messages = arrayListOf<String>()
        for (item in items) {
            val message = item.check() ?: continue
            messages.add(message)
            if (!isAllCheck) break
        }
        if (messages.isEmpty()) {
            listen?.invoke()
            return null
        }
        val message = messages.joinToString("\n")
        if (toast) toast(message)
        return message
    }

    class Builder {
        private val items = arrayListOf<ItemCheck>()
        private var isAllCheck = false
        private var toast = true
        private var listen: (() -> Unit)? = null

        fun addAllCheck(vararg itemCheck: ItemCheck) = apply { items.addAll(itemCheck) }

        fun setAllCheck(isAllCheck: Boolean) = apply { this.isAllCheck = isAllCheck }

        fun setToast(toast: Boolean) = apply { this.toast = toast }

        fun setCheckListen(listen: () -> Unit) = apply { this.listen = listen }

        fun Build() = Check(items, isAllCheck, toast, listen)
    }
}
