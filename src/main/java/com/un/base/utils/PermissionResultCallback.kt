/*
 * Bridges a permission result into a flow producer: it sends a single Boolean and closes the
 * channel, so the collector sees one value and then completion.
 */
package com.un.base.utils

import com.github.dfqin.grantor.PermissionListener
import kotlinx.coroutines.channels.ProducerScope

/** 权限请求结果交给 permissionCheckAndRequest 的 flow：通过 true，拒绝 false，然后结束 */
class PermissionResultCallback(private val scope: ProducerScope<Boolean>) : PermissionListener {
    override fun permissionGranted(permission: Array<String>) {
        scope.trySend(true)
        scope.close()
    }

    override fun permissionDenied(permission: Array<String>) {
        scope.trySend(false)
        scope.close()
    }
}
