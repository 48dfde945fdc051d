package com.un.base.network.http

/**
 * The answer of /encrypt/ws/refresh/refreshLogin.
 */
class UNServiceAPIRefreshToken
