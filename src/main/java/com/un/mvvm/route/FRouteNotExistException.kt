package com.un.mvvm.route

/**
 * No route is registered for the path.
 */
class FRouteNotExistException(message: String) : RuntimeException(message)
