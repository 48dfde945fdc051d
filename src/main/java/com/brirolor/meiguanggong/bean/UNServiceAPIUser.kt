package com.brirolor.meiguanggong.bean

/**
 * The house detail answer of /encryptBack/v6/houseDetail: the user, the communities with their
 * rooms, and the pending room reviews.
 */
class UNServiceAPIUser {
    var house: UNServiceAPIHouser? = null
    var token: String? = null
    var wsUrl: String? = null
    var community: List<UNServiceAPICommunity>? = null
    var reviewList: List<UNServiceVerifyInfos>? = null

    /** 1 shows the new-user guide */
    var isShowNoviceGuide: Int = 0
    var isShowUpdatePwd: Int = 0
    var hasPwd: Int = 0
    var qrCodeScanEnable: Int = 0

    class UNServiceAPIHouser {
        var hId: String? = null
        var hName: String? = null
        var hRkeFaceimg: String? = null
        var hMobile: String? = null
        var hNickname: String? = null
        var hHeadimage: String? = null
        var hSignature: String? = null
        var nonInductive: Int = 0
        var isAboveSixty: Int = 0

        /** 1 = property staff */
        var houseType: Int = 0
        var healthCode: Int = 0
        var healthNormal: Int = 0
        var healthToast: String = ""

        /** 1 = property do-not-disturb on */
        var isDisturd: Int = 0
        var disturdStartTime: String? = null
        var disturdEndTime: String? = null
        var adShowState: Boolean = true
    }
}
