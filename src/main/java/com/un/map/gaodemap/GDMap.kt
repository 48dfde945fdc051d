/*
 * Shows a point in the Gaode map app; the install check and the launch both use a view intent with
 * the default category, the viewMap URI and the app's package.
 */
package com.un.map.gaodemap

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.un.map.IMap
import com.un.map.MarkerBean
import com.un.utils_.AppUtil
import com.un.utils_.ContextUtils

object GDMap:IMap {


    /**
     * 包名:com.autonavi.minimap
     */
    private val uri = Uri.parse("androidamap://viewMap")
    override val name: String by lazy { "高德地图" }
    /**
     * Builds the same action, category, data and package as at launch, so the check tests the
     * intent that will be sent.
     */
    override fun isInstallApp(): Boolean {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_DEFAULT)
            data = uri
            setPackage("com.autonavi.minimap")
        }
        return AppUtil.isInstall(intent, ContextUtils.getContext())
    }

    /**
     * Returns false and launches nothing when the install check fails.
     */
    override fun startMarker(context: Context,markerBean: MarkerBean):Boolean{
        if(isInstallApp()){
            // This local uri shadows the base field; lat and lng go in as separate query values,
            // and poiname carries the title.
            val uri = uri.buildUpon()
                .appendQueryParameter("sourceApplication", "示例应用")
                .appendQueryParameter("poiname", markerBean.title)
                .appendQueryParameter("lat", markerBean.lat)
                .appendQueryParameter("lon", markerBean.lng)
                .build()
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                data = uri
                setPackage("com.autonavi.minimap")
            }
            context.startActivity(intent)
            return true
        }
        return false
    }
}
