package com.un.base.config

@JvmField
val userConfigLazy = lazy { UserConfigFactory() }

val userConfig: UserConfig
    get() {
        return userConfigLazy.value
    }

/** Function form of [userConfig], as some callers reach it. */
@JvmName("userConfigOf")
fun getUserConfig(): UserConfig = userConfig
