package com.un.utils_.ContentResolver

import android.content.ContentValues
import android.content.Context
import android.net.Uri

// Shared ContentUtils instance, created on first use
val contentUtils: ContentUtils by lazy { ContentUtils() }

/**
 * Hands the object and optional Uri to the shared ContentUtils through its updata method, with
 * this Context's contentResolver and no values, where clause or selection arguments.
 */
fun Context.insert(o: Any, uri: Uri? = null) {
    contentUtils
        .updata(this.contentResolver, o, uri)
}

/**
 * Passes every argument unchanged to the shared query, so a null result reaches callers as is.
 */
fun <T : Any> Context.query(
        tClass: Class<T>,
        uri: Uri? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null
    ): MutableList<T>? =

    contentUtils
        .query(
            this.contentResolver, tClass,
            uri,
            selection,
            selectionArgs,
            sortOrder
        )

fun Context.updata(
    o: Any,
    uri: Uri? = null,
    values: ContentValues? = null,
    where: String? = null,
    selectionArgs: Array<String>? = null
) {
    // Forwards values, where and selectionArgs as given; any left null is passed through as null.
    contentUtils.updata(
            this.contentResolver,
            o,
            uri,
            values,
            where,
            selectionArgs
        )
}
