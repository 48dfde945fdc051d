/*
 * Declares further settings served by TempAppConfigFactory over the same ConfigMMKV storage; the
 * @Default annotations give the values read before any write.
 */
package com.un.base.config

import androidx.annotation.Keep
import com.un.config.annotation.DefaultBooleanValue
import com.un.config.annotation.DefaultIntValue

@Keep
interface TempAppConfig {

    @get:DefaultBooleanValue(false)
    var visitorAvailable: Boolean

    var wsUrl: String?

    var curFindUrl: String?

    @get:DefaultIntValue(0)
    var doorRedDotCount: Int

    @get:DefaultIntValue(0)
    var colSysRedDotCount: Int

    @get:DefaultBooleanValue(false)
    var showNoFeelingOpen: Boolean

    @get:DefaultBooleanValue(false)
    var openPropertyDisturb: Boolean

    var propertyDisturbStartTime: String?

    var propertyDisturbEndTime: String?
}
