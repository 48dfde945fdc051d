package com.brirolor.meiguanggong.bean

class HomeBannerData {
    var coId: String = ""

    /** "all" = shown in every community */
    var ranges: String? = null
    var rangesName: String? = null
    var appBannerRelList: List<BannerItem>? = null

    class BannerItem {
        var id: String? = null
        var picture: String? = null
        var url: String? = null

        /** "IMAGE" or another type */
        var bannerType: String? = null
    }
}
