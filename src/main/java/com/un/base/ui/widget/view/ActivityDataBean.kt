package com.un.base.ui.widget.view

/**
 * One banner/advert item. type 0 is an image, 1 anything else; with no picture url the
 * bannerDefaultResId drawable is shown.
 */
class ActivityDataBean(val id: String) {
    var bannerDefaultResId: Int = 0
    var bannerPictureUrl: String? = null
    var relText: String? = null
    var adType: String? = null
    var bannerType: String? = null
    var relAppid: String? = null
    var type: Int = 0
}
