/*
 * Declares a single no-argument clear() method that implementing classes must provide.
 */
package com.un.base.utils

interface ClearInterface {
    fun clear()
}
