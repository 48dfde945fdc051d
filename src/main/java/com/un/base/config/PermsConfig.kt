/*
 * Declares no settings; PermsConfigFactory still builds an implementation of it.
 */
package com.un.base.config

import androidx.annotation.Keep

@Keep
interface PermsConfig
