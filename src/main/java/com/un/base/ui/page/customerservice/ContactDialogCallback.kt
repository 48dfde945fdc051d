package com.un.base.ui.page.customerservice

/** Told when the address-book dialog is left with "think again". */
interface ContactDialogCallback {
    fun callBack()
}
