/*
 * Creates the single TempAppConfig through TempAppConfigFactory lazily, on first read of
 * tempAppConfig.
 */
package com.un.base.config

@JvmField
val tempAppConfigLazy = lazy { TempAppConfigFactory() }

val tempAppConfig: TempAppConfig
    get() {
        return tempAppConfigLazy.value
    }
