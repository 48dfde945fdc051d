/*
 * Checks and opens MIUI-specific permission screens for the app: app-op states are read through
 * reflection, and settings screens are opened with implicit intents. Five wrappers each pass a
 * fixed op number to checkAppOp, which calls AppOpsManager.checkOpNoThrow reflectively and counts
 * only MODE_ALLOWED as granted. isMiPermissionOpen combines these checks, and openMiPermission
 * uses the same checks to choose which screen to launch. Every reflective query catches exceptions
 * and returns false, so a device without the method reads as not granted. The object keeps no
 * state, so calls need no fixed order.
 */
package com.brirolor.meiguanggong.push.miPush

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.annotation.RequiresApi

import java.io.File
import java.lang.reflect.Field
import java.util.Vector
import java.util.jar.JarFile

object MiPushUtil {

    /**
     * 打开小米手机的权限设置界面
     */
    fun openAppPermissionEditor(context: Context) {
        // Builds an implicit intent from the MIUI action plus the default category, and passes
        // this app's package name under the extra_pkgname key.
        val intent = Intent()
        intent.action = "miui.intent.action.APP_PERM_EDITOR"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("extra_pkgname", context.packageName)
        context.startActivity(intent)
    }

    /**
     * 打开自启动界面
     */
    fun openAutoStartSettings(context: Context) {
        // Unlike openAppPermissionEditor, this intent has no package extra, only the action and
        // the default category.
        val intent = Intent()
        intent.action = "miui.intent.action.OP_AUTO_START"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        context.startActivity(intent)
    }


    /**
     * 判断是都允许了自启动
     */
    fun isAllowAutoStart(context: Context?, packageName: String?): Boolean {
        return try {
            // The class is looked up by name at runtime. Where it is absent, Class.forName throws
            // ClassNotFoundException and the catch returns false.
            val clazz: Class<*> = Class.forName("android.miui.AppOpsUtils")
            val getAutoStartMethod =
                clazz.getMethod(
                    "getApplicationAutoStart",
                    Context::class.java,
                    String::class.java
                )
            // The receiver is null, so the method is called as a static method. A result that is
            // not an Int makes the cast below throw, and that is also caught and returned as
            // false.
            val autoSataus = getAutoStartMethod.invoke(null, context, packageName)
            (autoSataus as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 权限开启状态：通过反射调用 AppOpsManager.checkOpNoThrow，
     * 判断本应用的指定操作是否被允许
     */
    fun checkAppOp(context: Context, ops: Int): Boolean {
        // The manager is obtained before the try, so only the reflection and the invocation below
        // are covered by the catch.
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val clazz = appOpsManager.javaClass
            // checkOpNoThrow is resolved by name with the signature (int, int, String) on the
            // runtime class of the manager.
            val mCheckOp = clazz.getMethod(
                "checkOpNoThrow", Int::class.java, Int::class.java, String::class.java
            )
            // The op is checked for the current process uid together with the fixed package
            // string. A returned mode equal to MODE_ALLOWED (0) gives true, and any other mode,
            // such as MODE_IGNORED, gives false.
            val mode =
                mCheckOp.invoke(appOpsManager, ops, Process.myUid(), "com.brirolor.meiguanggong")
            (mode as Int) == AppOpsManager.MODE_ALLOWED
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    fun isAutoStartOpen(context: Context): Boolean {
        // Each of these wrappers forwards only its fixed op number to checkAppOp. The annotation
        // means lint requires callers to be on API M or higher.
        return checkAppOp(context, 10008)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isDeamonNoificationOpen(context: Context): Boolean {
        return checkAppOp(context, 10026)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isOP_SHOW_WHEN_LOCKEDOpen(context: Context): Boolean {
        return checkAppOp(context, 10020)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isOP_BACKGROUND_START_ACTIVITYOpen(context: Context): Boolean {
        return checkAppOp(context, 10021)

    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isOP_SYSTEM_ALERT_WINDOWOpen(context: Context): Boolean {
        return checkAppOp(context, 24)
    }

    /**
     * 判断是否所有权限均已开启
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isMiPermissionOpen(context: Context): Boolean {
        // && short-circuits, so checking stops at the first op that is not allowed and the
        // remaining reflective calls are skipped. True needs all five ops allowed.
        return isAutoStartOpen(context)
                && isDeamonNoificationOpen(context)
                && isOP_BACKGROUND_START_ACTIVITYOpen(context)
                && isOP_SHOW_WHEN_LOCKEDOpen(context)
                && isOP_SYSTEM_ALERT_WINDOWOpen(context)
    }

    /**
     * 探测小米权限
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun openMiPermission(context: Context) {
        // The four non-autostart ops are checked first. If any is denied, the permission editor
        // opens and autostart is not examined in this call, so each call opens at most one
        // settings screen.
        if (!isDeamonNoificationOpen(context) ||
            !isOP_BACKGROUND_START_ACTIVITYOpen(context) ||
            !isOP_SYSTEM_ALERT_WINDOWOpen(context) ||
            !isOP_SHOW_WHEN_LOCKEDOpen(context)
        ) {
            openAppPermissionEditor(context)
        } else {
            // Reached only when all four ops are allowed. If autostart is allowed too, nothing is
            // opened.
            if (!isAutoStartOpen(context)) {
                openAutoStartSettings(context)
            }
        }
    }


    fun methods(context: Context?) {
        try {
            // The framework jar is read from a fixed system path. If the file is absent, nothing
            // is opened or logged.
            val file = File("/system/framework/framework.jar")
            if (file.exists()) {
                Log.i("Test", "methods: framework文件存在")
                // use closes the JarFile after the loop, including when reading an entry throws.
                JarFile(file).use { jFile ->
                    val enumeration = jFile.entries()
                    while (enumeration.hasMoreElements()) {
                        val jar = enumeration.nextElement()
                        // Every entry name is logged under the tag Test, whatever its extension.
                        Log.i("Test", "methods: " + jar.name)
                        if (jar.name.endsWith(".dex")) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 获取ClassLoader管理的所有class
     */
    fun classesLookup() {
        try {
            // Reads ClassLoader's private classes field reflectively and prints its contents. Only
            // NoSuchFieldException and IllegalAccessException are caught, so any other exception,
            // such as a failed Vector cast, reaches the caller.
            val field: Field = ClassLoader::class.java.getDeclaredField("classes")
            field.isAccessible = true
            val classes = field.get(ClassLoader.getSystemClassLoader()) as Vector<*>
            println(classes)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }


}
