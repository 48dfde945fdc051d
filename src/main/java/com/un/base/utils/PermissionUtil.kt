/*
 * Wraps the grantor permission library in coroutine flows. One cold flow only checks and emits
 * whether the permissions are held. A callback flow emits true at once when they are held;
 * otherwise it starts a request and hands its producer scope to PermissionResultCallback, which
 * delivers the outcome into the flow.
 */
package com.un.base.utils

import android.app.Activity
import android.content.Context
import com.github.dfqin.grantor.PermissionsUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * Each collection checks again at that moment, emits one value and then completes.
 */
fun Context.permissionCheck(vararg permissions: String): Flow<Boolean> {
    return flow {
        emit(PermissionsUtil.hasPermission(this@permissionCheck,*permissions))
    }
}

@ExperimentalCoroutinesApi
@FlowPreview
fun Activity.permissionCheckAndRequest(vararg permissions: String): Flow<Boolean> {
    return callbackFlow {
        if (PermissionsUtil.hasPermission(this@permissionCheckAndRequest,*permissions)){
            send(true)
        }else {
            //注意区分权限回调
            PermissionsUtil.requestPermission(this@permissionCheckAndRequest , PermissionResultCallback(this), *permissions)
        }
        // callbackFlow needs awaitClose, and without it the flow fails when the block returns. It
        // also keeps the flow open, even after an immediate true, until the collector cancels or
        // the channel is closed.
        awaitClose()
    }
}
