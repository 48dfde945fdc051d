/*
 * Declares the login state kept as config properties (tokens, SMS session id and three expiry
 * times), with annotated defaults and a clearAll marked @ConfigClearAll.
 */
package com.un.base.config

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.un.config.annotation.ConfigClearAll
import com.un.config.annotation.ConfigKey
import com.un.config.annotation.DefaultBooleanValue
import com.un.config.annotation.DefaultLongValue

@Keep
interface LoginConfig{

    var token: String?

    @get:DefaultBooleanValue(false)
    var login: Boolean

    /**
     * Uses the same "login" key as the login property, so observers of this LiveData follow that
     * flag.
     */
    @get:ConfigKey("login")
    val loginLiveData: LiveData<Boolean>

    @ConfigClearAll
    fun clearAll()

    var smsSesssionId: String?

    var accessToken: String?

    var refreshToken: String?

    @get:DefaultLongValue(-1)
    var accessExpires: Long

    @get:DefaultLongValue(-1)
    var refreshExpires: Long

    @get:DefaultLongValue(-1)
    var threeOfFourExpires: Long

}
