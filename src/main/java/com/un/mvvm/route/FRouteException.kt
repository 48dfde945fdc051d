package com.un.mvvm.route

/**
 * A route exists but could not be followed (bad parameter, refused by its interceptor).
 */
open class FRouteException(message: String) : RuntimeException(message)
