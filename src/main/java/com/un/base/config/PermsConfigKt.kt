/*
 * Creates the single PermsConfig through PermsConfigFactory lazily, on first read of permsConfig.
 */
package com.un.base.config

@JvmField
val permsConfigLazy = lazy { PermsConfigFactory() }

val permsConfig: PermsConfig
    get() {
        return permsConfigLazy.value
    }
