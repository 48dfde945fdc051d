/*
 * Holds one lazily created CacheData store named userCache.
 */
package com.un.base.loginManager

import com.un.utils_.CacheData

val userCache: CacheData by lazy { CacheData("userCache") }
