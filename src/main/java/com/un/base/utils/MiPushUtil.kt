/*
 * Checks and opens a set of MIUI-specific app permissions through hidden platform APIs reached by
 * reflection. Each isXxxOpen check passes a fixed op code to isOpAllowed. isOpAllowed calls
 * AppOpsManager.checkOpNoThrow for this app's uid and package and treats only MODE_ALLOWED as
 * granted. isMiPermissionOpen requires all five ops to be allowed. openMiPermission sends the user
 * to the app permission editor first and reaches the auto-start screen only once the other four
 * ops pass. classesLookup and methods only print or log what they find.
 */
package com.un.base.utils

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import java.io.File
import java.util.Vector
import java.util.jar.JarEntry
import java.util.jar.JarFile

object MiPushUtil {

    fun isMiPermissionOpen(mContext: Context): Boolean {
        // Short-circuits, so evaluation stops at the first op that is not allowed.
        return isAutoStartOpen(mContext)
                && isDeamonNoificationOpen(mContext)
                && isOP_BACKGROUND_START_ACTIVITYOpen(mContext)
                && isOP_SHOW_WHEN_LOCKEDOpen(mContext)
                && isOP_SYSTEM_ALERT_WINDOWOpen(mContext)
    }

    fun isOP_BACKGROUND_START_ACTIVITYOpen(mContext: Context): Boolean {
        val ops = 10021
        return isOpAllowed(mContext, ops)
    }

    fun isOP_SHOW_WHEN_LOCKEDOpen(mContext: Context): Boolean {
        val ops = 10020
        return isOpAllowed(mContext, ops)
    }

    fun isOP_SYSTEM_ALERT_WINDOWOpen(mContext: Context): Boolean {
        val ops = 24
        return isOpAllowed(mContext, ops)
    }

    /**
     * Any lookup or invocation failure is caught and reported as not allowed, so a system without
     * this method reads as every op closed.
     */
    private fun isOpAllowed(mContext: Context, ops: Int): Boolean {
        var result = false
        val appOpsManager = mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            // The int-op overload is looked up reflectively; its arguments are the op code, the
            // caller's uid and the package name.
            val checkOpNoThrow = appOpsManager.javaClass.getMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )
            val mode = checkOpNoThrow.invoke(
                appOpsManager,
                ops,
                Process.myUid(),
                mContext.packageName
            ) as Int
            result = mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isDeamonNoificationOpen(mContext: Context): Boolean {
        val ops = 10026
        return isOpAllowed(mContext, ops)
    }

    fun openAppPermissionEditor(context: Context) {
        val intent = Intent()
        // If no activity handles this action, startActivity throws ActivityNotFoundException to
        // the caller.
        intent.action = "miui.intent.action.APP_PERM_EDITOR"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("extra_pkgname", context.packageName)
        context.startActivity(intent)
    }

    fun openAutoStartSettings(context: Context) {
        val intent = Intent()
        intent.action = "miui.intent.action.OP_AUTO_START"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        context.startActivity(intent)
    }

    fun classesLookup() {
        try {
            val field =
                ClassLoader::class.java.getDeclaredField("classes")
            field.isAccessible = true
            val obj = field[ClassLoader.getSystemClassLoader()]
            val classes =
                obj as Vector<Class<*>>
            println(classes)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Separate from isAutoStartOpen: asks a MIUI utility class directly, where a returned mode of
     * 0 gives true, and a missing class or method yields false.
     */
    fun isAllowAutoStart(context: Context?, packageName: String?): Boolean {
        return try {
            val clazz: Class<*> = Class.forName("android.miui.AppOpsUtils")
            val method = clazz.getMethod(
                "getApplicationAutoStart",
                Context::class.java,
                String::class.java
            )
            val mode = method.invoke(null, context, packageName) as Int
            mode == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isAutoStartOpen(context: Context): Boolean {
        val ops = 10008
        return isOpAllowed(context, ops)
    }

    fun methods(context: Context?) {
        try {
            val file = File("/system/framework/framework.jar")
            if (file.exists()) {
                Log.i("Test", "methods: framework文件存在")
                // use closes the jar even if logging an entry throws.
                JarFile(file).use { jarFile ->
                val entries = jarFile.entries()
                while (entries.hasMoreElements()) {
                    val element =
                        entries.nextElement() as JarEntry
                    Log.i("Test", "methods: " + element.name)
                    if (element.name.endsWith(".dex")) {
                    }
                }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openMiPermission(context: Context) {
        // The permission editor wins whenever any of the four ops is closed, so auto-start
        // settings open only when those four are all allowed and auto-start is not.
        if (!(isDeamonNoificationOpen(context)
                    && isOP_BACKGROUND_START_ACTIVITYOpen(context)
                    && isOP_SYSTEM_ALERT_WINDOWOpen(context)
                    && isOP_SHOW_WHEN_LOCKEDOpen(context))
        ) {
            openAppPermissionEditor(context)
        } else if (!MiPushUtil.isAutoStartOpen(context)) {
            openAutoStartSettings(context)
        }
    }
}
