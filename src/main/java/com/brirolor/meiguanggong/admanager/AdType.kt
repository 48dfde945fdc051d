/*
 * Maps an ad's URL suffix, in any case, to 0 for mp4 and 1 for jpeg; anything else, such as jpg,
 * gives -1.
 */
package com.brirolor.meiguanggong.admanager

import com.un.utils_.suffix

object AdType {
    fun getType(ad: AdResponseBean): Int {
        return when (ad.ad_url.suffix().lowercase()) {
            "mp4" -> 0
            "jpeg" -> 1
            else -> -1
        }
    }
}
