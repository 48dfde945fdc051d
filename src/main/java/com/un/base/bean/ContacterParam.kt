package com.un.base.bean

import android.graphics.Bitmap

/** A contact to write into the address book (AddContractsViewModel.insertContact). */
class ContacterParam {
    var id: String? = null
    var firstName: String? = null
    var photoBitmap: Bitmap? = null
    var mobilePhoneNumber: ArrayList<String> = ArrayList()
    var address: String? = null
    var birthday: String? = null
    var company: String? = null
    var title: String? = null
    var remark: String? = null
}
