/*
 * Declares app-wide settings as properties. AppConfigFactory builds the implementation over
 * ConfigMMKV, which returns the @Default value while a key has never been written.
 */
package com.un.base.config

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.un.config.annotation.ConfigKey
import com.un.config.annotation.DefaultBooleanValue
import com.un.config.annotation.DefaultIntValue
import com.un.config.annotation.DefaultStringValue

/**
 * Kept because the implementation is built by reflecting over this interface's methods.
 */
@Keep
interface AppConfig {

    @get:DefaultBooleanValue(false)
    var shownPrivacy: Boolean

    /**
     * Returns a LiveData of the key "shownPrivacy", made by LiveDataConfigAnalysis; later writes
     * notify it.
     */
    @ConfigKey("shownPrivacy")
    fun shownPrivacyLiveData(): LiveData<Boolean>

    @get:DefaultIntValue(0)
    var showContactDialogAccordVersion: Int

    @get:DefaultIntValue(0)
    var logIndex: Int

    @get:DefaultIntValue(0)
    var appLaunchCount: Int

    @get:DefaultStringValue("")
    var guid: String

    var cid: String?

    @get:DefaultBooleanValue(false)
    var newUserGuiding: Boolean

    @get:DefaultBooleanValue(false)
    var noFeelingTips: Boolean
}
