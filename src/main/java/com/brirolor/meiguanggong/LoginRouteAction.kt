package com.brirolor.meiguanggong

import android.net.Uri
import android.os.Bundle
import com.un.base.config.loginConfig

/**
 * Lets the route to the login page through only while no one is logged in.
 */
object LoginRouteAction : (Uri, Bundle?) -> Boolean {
    override fun invoke(uri: Uri, bundle: Bundle?): Boolean = !loginConfig.login
}
