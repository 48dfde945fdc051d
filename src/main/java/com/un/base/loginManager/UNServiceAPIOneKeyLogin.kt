package com.un.base.loginManager

/**
 * The login answer (password, SMS, one-key, QQ and WeChat login).
 */
class UNServiceAPIOneKeyLogin
