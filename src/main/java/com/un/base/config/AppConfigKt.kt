/*
 * Creates the single AppConfig through AppConfigFactory lazily, on first read of appConfig.
 */
package com.un.base.config

@JvmField
val appConfigLazy = lazy { AppConfigFactory() }

val appConfig: AppConfig
    get() {
        return appConfigLazy.value
    }
