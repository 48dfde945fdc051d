package com.un.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * vivo keeps its own switches for starting pages from the background and showing on the lock
 * screen, readable through its permission manager's content providers. 0 means allowed; on other
 * phones the providers are absent and both read as not allowed.
 */
object VivoPermissionUtil {

    fun getvivoBgStartActivityPermissionStatus(context: Context): Boolean =
        queryState(context, "content://com.vivo.permissionmanager.provider.permission/start_bg_activity") == 0

    fun getVivoLockStatus(context: Context): Boolean =
        queryState(context, "content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action") == 0

    private fun queryState(context: Context, uri: String): Int? = try {
        context.contentResolver.query(
            Uri.parse(uri), null, "pkgname = ?", arrayOf(context.packageName), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow("currentstate")) else null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Opens vivo's permission page for this app, where both switches are set.
     */
    fun startUpperDisplay(context: Context) {
        context.startActivity(Intent().apply {
            setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
            putExtra("packagename", context.packageName)
            putExtra("tabId", "1")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
