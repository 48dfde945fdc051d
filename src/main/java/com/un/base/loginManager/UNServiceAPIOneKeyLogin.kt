package com.un.base.loginManager

/**
 * The login answer (password, SMS, one-key, QQ and WeChat login): the token pair with its expiry
 * times (ms timestamps) and the user it belongs to.
 */
class UNServiceAPIOneKeyLogin {
    var token: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var accessExpires: Long = -1
    var refreshExpires: Long = -1
    var threeOfFourExpires: Long = -1
    var userId: String? = null
    var mobile: String? = null
    var nickName: String? = null
    var userAvatar: String? = null
    var hasPwd: Boolean = false
}
