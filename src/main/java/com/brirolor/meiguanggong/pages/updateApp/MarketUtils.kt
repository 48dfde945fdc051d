/*
 * Finds which app-market packages are on the device and opens this app's detail page in a market,
 * with a fallback to a web address. upgrade picks a market package from the lowercased device
 * manufacturer and checks that it is installed with isAvilible. If it is, upgrade hands off to
 * launchAppDetail. If not, it opens the given URL, but only after RegMatchUtils.isRightURL accepts
 * it. filterInstalledPkgs and queryInstalledMarketPkgs are separate helpers: the first keeps the
 * caller's names that are installed, and the second asks the package manager for app-market
 * activities. The object holds no mutable state.
 */
package com.brirolor.meiguanggong.pages.updateApp

import android.content.Context
import android.content.pm.PackageInfo
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.un.utils_.RegMatchUtils
import java.util.Locale

/**
 * 应用市场工具类
 */
object MarketUtils {

    // ************************************  应用市场相关工具类 ******************************************

    /**
     * 过滤已安装的应用市场包名
     */
    fun filterInstalledPkgs(context: Context?, pkgs: ArrayList<String>?): ArrayList<String> {
        val pkgList = ArrayList<String>()
        // A null context, a null list or an empty list all give an empty list.
        if (context == null || pkgs == null || pkgs.size == 0) {
            return pkgList
        }
        val packageManager = context.packageManager
        // 获取设备上安装的所有应用信息
        val installedApps = packageManager.getInstalledPackages(0)

        // For each requested name, the loop scans the installed list and stops at the first match,
        // so the output keeps the caller's order. Each repeat in pkgs is added again: pkgs [a, b,
        // a] with only a installed gives [a, a].
        for (i in pkgs.indices) {
            for (n in installedApps.indices) {
                var pkgName = ""
                val applicationInfo = pkgs[i]
                try {
                    // A null applicationInfo makes !! throw; the catch leaves pkgName empty, so
                    // the isEmpty check below skips that package.
                    pkgName = installedApps[n].applicationInfo?.packageName!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!TextUtils.isEmpty(pkgName) && pkgName == applicationInfo) {
                    // 判断包名是否是应用市场
                    pkgList.add(pkgName)
                    break
                }
            }
        }
        return pkgList
    }

    /**
     * 检测是否存在对应包名的应用
     * 存在：返回true
     * 不存在：返回false
     */
    fun isAvilible(context: Context?, packageName: String?): Boolean {
        // A null context gives a null manager, so the name list stays empty and the result is
        // false.
        val packageManager = context?.packageManager
        //获取手机安装的所有报名
        var pinfo: List<PackageInfo>? = null
        if (packageManager != null) {
            pinfo = packageManager.getInstalledPackages(0)
        }
        val packageNames: MutableList<String> = mutableListOf()
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                packageNames.add(pn)
                Log.e("pakageName=", pn)
            }
        }
        // A null packageName never matches a collected name, so it gives false.
        return packageNames.contains(packageName)
    }

    /**
     * 启动应用主页（应用市场）
     */
    fun launchAppDetail(mContext: Context?, appPkg: String, marketPkg: String?) {
        // An empty appPkg returns without starting anything.
        if (TextUtils.isEmpty(appPkg)) return
        try {
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // With no marketPkg the intent is not pinned to one package, so any app that handles
            // market URIs may resolve it.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // NEW_TASK lets a non-activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 提供浏览器访问地址跳转应用市场的备用处理
     */
    fun upgrade(context: Context? = null, urlPath: String? = null) {
        if (context == null) return
        val applicationContext = context.applicationContext
        // Lowercasing makes the match below case-insensitive against the lowercase literals.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        var marketPackage: String? = null
        //不同生产厂商
        marketPackage = when (manufacturer) {
            "huawei" -> MarketUtils.HUAWEI_MARKET
            "xiaomi" -> MarketUtils.XIAOMI_MARKET
            "oppo" -> {
                // This manufacturer has two market packages: the first is used if installed,
                // otherwise the second. The installed check below may still reject the second.
                if (isAvilible(applicationContext, MarketUtils.OPPO_MARKET)) {
                    MarketUtils.OPPO_MARKET
                } else {
                    MarketUtils.OPPO_MARKET2
                }
            }
            "vivo" -> MarketUtils.VIVO_MARKET
            else -> MarketUtils.YINGYONGBAO_MARKET
        }
        // The detail page opens only when the chosen market is installed, and it always targets
        // this app's fixed package id. That launch uses the passed context, while the fallback
        // below uses the application context.
        if (isAvilible(applicationContext, marketPackage)) {
            launchAppDetail(context, "com.brirolor.meiguanggong", marketPackage)
        } else {
            // A null URL, or one that RegMatchUtils rejects, ends the method without doing
            // anything.
            if (urlPath == null) return
            if (!RegMatchUtils.isRightURL(urlPath)) return
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(urlPath)
            applicationContext.startActivity(intent)
        }
    }

    /**
     * 查询已安装的应用市场包名
     */
    fun queryInstalledMarketPkgs(context: Context?): ArrayList<String> {
        val pkgs = ArrayList<String>()
        if (context == null) return pkgs
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        // Matches main-action activities in the app-market category. Each matching activity adds
        // its package, so a package with two such activities appears twice.
        intent.addCategory(Intent.CATEGORY_APP_MARKET)
        val pm = context.packageManager
        val info = pm.queryIntentActivities(intent, 0)
        // No matching activities gives an empty list.
        if (info.size == 0) {
            return pkgs
        }
        for (i in info.indices) {
            var pkgName = ""
            try {
                pkgName = info[i].activityInfo.packageName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(pkgName)) {
                pkgs.add(pkgName)
            }
        }
        return pkgs
    }

    // ************************************** 不同应用市场包名 *****************************************

    // 华为
    private const val HUAWEI_MARKET = "com.huawei.appmarket"

    // 小米
    private const val XIAOMI_MARKET = "com.xiaomi.market"

    // OPPO
    private const val OPPO_MARKET = "com.oppo.market"
    /**
     * Fallback package for the same manufacturer, used when the first is not installed.
     */
    private const val OPPO_MARKET2 = "com.heytap.market"

    // VIVO
    private const val VIVO_MARKET = "com.bbk.appstore"

    // 应用宝
    private const val YINGYONGBAO_MARKET = "com.tencent.android.qqdownloader"

}
