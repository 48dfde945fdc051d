package com.un.mvvm.ui.util

/**
 * Runs block on this; any exception is printed and gives null.
 */
fun <T, R> T.tryNull(block: T.() -> R): R? =
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
