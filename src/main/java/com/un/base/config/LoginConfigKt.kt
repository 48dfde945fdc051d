/*
 * Builds the LoginConfig once per process. On that first build, it copies each legacy login value
 * out of SharedPreferencesUtil and then deletes the old key. loginConfig hands back that one
 * instance. SharedPreferencesUtil.init must run before the first read, because every check there
 * dereferences its store with !!.
 */
package com.un.base.config

import com.un.base.config.SharedPreferencesUtil.SharedPreferenceKey
import com.un.config.Config

// Moves the old SharedPreferences login values into the new config store
@JvmField
val loginConfigLazy = lazy {
    // Kotlin's lazy is synchronized by default, so this block runs at most once even if the first
    // reads happen at the same time, and the migration runs with it.
    Config(ConfigMMKV(), LiveDataConfigAnalysis()).create(LoginConfig::class.java).apply {
        SharedPreferencesUtil.apply {
            // Each key is copied and then removed. Once a key is gone, later builds in new
            // processes skip it and never overwrite newer values with stale ones.
            if (checkKeyExists(SharedPreferenceKey.IS_LOGIN)) {
                login = getBoolean(SharedPreferenceKey.IS_LOGIN)
                remove(SharedPreferenceKey.IS_LOGIN)
            }

            if (checkKeyExists(SharedPreferenceKey.UN_USER_TOKEN)) {
                token = getString(SharedPreferenceKey.UN_USER_TOKEN)
                remove(SharedPreferenceKey.UN_USER_TOKEN)
            }

            if (checkKeyExists(SharedPreferenceKey.UN_ACCESS_TOKEN)) {
                accessToken = getString(SharedPreferenceKey.UN_ACCESS_TOKEN)
                remove(SharedPreferenceKey.UN_ACCESS_TOKEN)
            }
            if (checkKeyExists(SharedPreferenceKey.UN_REFRESH_TOKEN)) {
                refreshToken = getString(SharedPreferenceKey.UN_REFRESH_TOKEN)
                remove(SharedPreferenceKey.UN_REFRESH_TOKEN)
            }
            if (checkKeyExists(SharedPreferenceKey.UN_SMS_SESSION_ID)) {
                smsSesssionId = getString(SharedPreferenceKey.UN_SMS_SESSION_ID)
                remove(SharedPreferenceKey.UN_SMS_SESSION_ID)
            }

            if (checkKeyExists(SharedPreferenceKey.UN_ACCESS_EXPIRES)) {
                // The -1 fallback matches the @DefaultLongValue(-1) on the target property,
                // although contains has already confirmed that a value is stored here.
                accessExpires = getLong(SharedPreferenceKey.UN_ACCESS_EXPIRES,-1)
                remove(SharedPreferenceKey.UN_ACCESS_EXPIRES)
            }
            if (checkKeyExists(SharedPreferenceKey.UN_REFRESH_EXPIRES)) {
                refreshExpires = getLong(SharedPreferenceKey.UN_REFRESH_EXPIRES,-1)
                remove(SharedPreferenceKey.UN_REFRESH_EXPIRES)
            }
            if (checkKeyExists(SharedPreferenceKey.UN_THREE_OF_FOUR_EXPIRES)) {
                threeOfFourExpires = getLong(SharedPreferenceKey.UN_THREE_OF_FOUR_EXPIRES,-1)
                remove(SharedPreferenceKey.UN_THREE_OF_FOUR_EXPIRES)
            }
        }
    }
}

val loginConfig: LoginConfig
    get() {
        return loginConfigLazy.value
    }
