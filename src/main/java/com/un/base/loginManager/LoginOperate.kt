package com.un.base.loginManager

/**
 * Built on first access. lazy is synchronized by default, so every caller shares one instance.
 */
val loginOperate: LoginOperate by lazy { LoginOperate() }
