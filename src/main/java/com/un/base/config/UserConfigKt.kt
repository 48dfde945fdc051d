package com.un.base.config

@JvmField
val userConfigLazy = lazy { UserConfigFactory() }

val userConfig: UserConfig
    get() {
        return userConfigLazy.value
    }
