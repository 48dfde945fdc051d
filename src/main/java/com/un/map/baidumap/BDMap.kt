/*
 * Opens a marker in the Baidu map app through a view intent built on the baidumap map URI, after
 * asking AppUtil whether that base intent is installed.
 */
package com.un.map.baidumap

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.un.map.IMap
import com.un.map.MarkerBean
import com.un.utils_.AppUtil
import com.un.utils_.ContextUtils

object BDMap:IMap{

    /**
     * Shared by the install check and the marker URI, so both target the same scheme and host.
     */
    private val uri = Uri.parse("baidumap://map")

    override val name: String by lazy {
        "baiduMap"
    }
    override fun isInstallApp(): Boolean {
        return AppUtil.isInstall(Intent(Intent.ACTION_VIEW, uri), ContextUtils.getContext())
    }

    /**
     * Returns false and launches nothing when the check fails; otherwise the marker path and query
     * are appended, e.g. lat 39.9 and lng 116.4 give location=39.9,116.4 with gcj02 coordinates.
     */
    override fun startMarker(context: Context,markerBean: MarkerBean):Boolean{
        if(isInstallApp()){
            val markerUri:Uri = uri.buildUpon()
                .appendPath("marker")
                .appendQueryParameter("location","${markerBean.lat},${markerBean.lng}")
                .appendQueryParameter("title",markerBean.title)
                .appendQueryParameter("content",markerBean.content)
                .appendQueryParameter("traffic","on")
                .appendQueryParameter("coord_type", "gcj02")
                .appendQueryParameter("src", "com.example.demoapp")
                .build()

            val id = Intent(Intent.ACTION_VIEW , markerUri)

            // Uses the caller's context, not the one from ContextUtils used for the check.
            context.startActivity(id)
            return true
        }
        return false
    }
}
