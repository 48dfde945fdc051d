/*
 * Opens a marker in the Tencent map app through a qqmap intent bound to its package, checking
 * installation first.
 */
package com.un.map.qqmap

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.un.map.IMap
import com.un.map.MarkerBean
import com.un.utils_.AppUtil
import com.un.utils_.ContextUtils

object QQMap:IMap{
    /**
     * 包名:com.tencent.map
     */

    override val name: String by lazy {
        "腾讯地图"
    }

    override fun isInstallApp(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map"))
            .apply {
                setPackage("com.tencent.map")
            }
        return AppUtil.isInstall(intent, ContextUtils.getContext())
    }

    override fun startMarker(context: Context,markerBean: MarkerBean):Boolean{
        if(isInstallApp()){
            // The query is built by string concatenation, so title and content are percent-encoded
            // with Uri.encode; coordinates go in as given, e.g. coord:39.9,116.4.
            val id = Intent(Intent.ACTION_VIEW , Uri.parse("qqmap://map/marker?marker=coord:${markerBean.lat},${markerBean.lng};title:${Uri.encode(markerBean.title)};addr:${Uri.encode(markerBean.content)}"))
            context.startActivity(id)
            return true
        }
        return false
    }
}
