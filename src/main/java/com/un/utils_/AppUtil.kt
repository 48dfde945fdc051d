/*
 * Helpers that ask PackageManager and ActivityManager about this app and others: version and
 * install checks on packages, identifying the current or main process, listing this app's
 * processes and finding running services. The app's own version code, version name and debug flag
 * are read once and cached.
 */
package com.un.utils_

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.text.TextUtils
import io.reactivex.Observable

object AppUtil {
    fun checkApkVersion(context: Context, packageName: String?, versionCode: Int):Boolean{
        var b = false
        // A null or empty package name, or a package that is not installed, returns false.
        if(!TextUtils.isEmpty(packageName)){
            try{
                val packageInfo = context.packageManager.getPackageInfo(
                    packageName!!, 0)
                XLogUtils.e("checkApkExist: ${packageInfo.packageName}", "AppUtil")
                // Example: installed versionCode 120 with a required 100 gives true, and a
                // required 130 gives false.
                if (packageInfo.versionCode >= versionCode) {
                    b = true
                }
            }catch (e: PackageManager.NameNotFoundException){}
        }
        return b
    }

    fun getMyAppProcess(context: Context):List<ActivityManager.RunningAppProcessInfo>{
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return Observable
            .fromIterable(manager.runningAppProcesses)
            .filter {
                // 只保留属于本应用的进程
                it.processName.contains(context.packageName)
            }.toList()
            .blockingGet()
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    fun getProcessName(context: Context): String? {
        val pid = Process.myPid()
        val mActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            // The process whose pid equals this process's pid is the current one; if none matches,
            // the result is null.
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

    /**
     * Read on first access through ContextUtils' context, then cached for later calls.
     */
    private val versionCodeLazy by lazy {
        ContextUtils.getContext().run {
            packageManager.getPackageInfo(
                packageName, 0
            ).versionCode
        }
    }

    private val versionNameLazy by lazy {
        ContextUtils.getContext().run {
            packageManager.getPackageInfo(
                packageName, 0
            ).versionName
        }
    }

    private val debugLazy by lazy { BuildConfig.DEBUG }

    fun getVersionCode():Int{
        return versionCodeLazy
    }

    fun getVersionName():String{
        // A missing version name becomes an empty string.
        return versionNameLazy ?: ""
    }

    val isDebug:Boolean
        get() {
            return debugLazy
        }

    /**
     * 判断是否安装目标应用
     *
     * @param intent  启动意图
     * @param context 上下文
     * @return true为已安装
     */
    fun isInstall(intent: Intent?, context: Context): Boolean {
        // The intent must be non-null; true when at least one activity matches with
        // MATCH_DEFAULT_ONLY.
        return context.packageManager
            .queryIntentActivities(intent!!, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    /**
     * 判断是否属于主进程
     *
     * @param context 上下文
     * @return true属于
     */
    fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid()
        var processName: String? = null
        val mActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName
                break
            }
        }
        // Only the process named exactly as the package counts as main, so "<package>:remote"
        // gives false; a process that is not found leaves null, which also gives false.
        return TextUtils.equals(processName, context.packageName)
    }

    /**
     * 服务是否运行
     *
     * @param context     上下文
     * @param serviceName 服务类名
     * @return true正在运行
     */
    fun isServiceRunning(context: Context, serviceName: String): Boolean {
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 30 running services are checked, and each is compared by its full class name.
        for (runningServiceInfo in manager.getRunningServices(30)) {
            if (runningServiceInfo.service.className == serviceName) {
                return true
            }
        }
        return false
    }

}
