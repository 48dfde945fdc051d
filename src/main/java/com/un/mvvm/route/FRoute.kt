/*
 * Resolves route URLs into Activity, Fragment or DialogInterface targets, using route lists
 * supplied by registers found through ServiceLoader. A lookup parses the URL, picks the first
 * route whose routePath equals the URI path, builds a Bundle from query parameters, runs the
 * optional interceptor and returns a FinalTarget. The extension functions at the end turn that
 * result into a Fragment, a dialog or an Intent.
 */
package com.un.mvvm.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import java.util.ServiceLoader

object FRoute {
    // Route registers discovered through ServiceLoader
    private val routeRegisters =
        ServiceLoader.load(RouteInfoRegister::class.java).toList()
    /**
     * Each route list is flattened once, under a lock, on first use. Registers that return null
     * are skipped, and lists are joined in ServiceLoader order, so when two routes share a path
     * the earlier one wins.
     */
    private val activityRoutes by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arrayListOf<RouteInfoRegister.RouteInfo<Activity>>().apply {
            routeRegisters.mapNotNull {
                it.getActivityRoute()
            }.let {
                it.forEach { the ->
                    addAll(the)
                }
            }

        }
    }
    private val fragmentRoutes by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arrayListOf<RouteInfoRegister.RouteInfo<Fragment>>().apply {
            routeRegisters.mapNotNull {
                it.getFragmentRoute()
            }.let {
                it.forEach { the ->
                    addAll(the)
                }
            }
        }
    }
    private val dialogRoutes by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arrayListOf<RouteInfoRegister.RouteInfo<DialogInterface>>().apply {
            routeRegisters.mapNotNull {
                it.getDialogRoute()
            }.let {
                it.forEach { the ->
                    addAll(the)
                }
            }

        }
    }

    // Builds a Bundle from the uri's query parameters, falling back to declared defaults
    @Suppress("UNCHECKED_CAST")
    private fun createBundle(
        uri: Uri,
        parameters: RouteInfoRegister.Parameters
    ): Bundle? {
        // Stays null until a parameter is actually written, so a route whose parameters are all
        // absent and nullable yields null arguments.
        var bundle: Bundle? = null
        parameters.pList.forEach { p ->
            val v = uri.getQueryParameter(p.name)
            // A parameter missing from the query is skipped if nullable and has no default; if it
            // is not nullable it throws. If a default exists, the default is used.
            if (v == null && p.defaultValue == null) {
                if (p.isNull) return@forEach
                else throw FRouteException("${p.name} not null")
            }
            // Parse errors and defaults of the wrong type (ClassCastException) are rethrown as
            // FRouteException. For example, "?count=abc" for an Int parameter fails in toInt. The
            // "not null" exception above is thrown outside this try, so it is not wrapped.
            try {
                if (bundle == null) {
                    bundle = Bundle()
                }
                // A valueType other than these five writes nothing, though the empty bundle is
                // still created. toBoolean never fails: any text other than "true" (in any case)
                // gives false.
                when (p.valueType) {
                    Int::class.java -> bundle!!.putInt(
                        p.name,
                        v?.toInt()
                            ?: p.defaultValue as Int
                    )

                    String::class.java -> bundle!!.putString(
                        p.name,
                        v ?: p.defaultValue as String
                    )

                    Double::class.java -> bundle!!.putDouble(
                        p.name,
                        v?.toDouble() ?: p.defaultValue as Double
                    )

                    Boolean::class.java -> bundle!!.putBoolean(
                        p.name,
                        v?.toBoolean() ?: p.defaultValue as Boolean
                    )

                    Float::class.java -> bundle!!.putFloat(
                        p.name,
                        v?.toFloat() ?: p.defaultValue as Float
                    )
                }
            } catch (e: Exception) {
                throw FRouteException("key is ${p.name},type is ${p.valueType}, value is ${v} throw ${e.message}")
            }
        }
        return bundle
    }

    /**
     * Throws FRouteNotExistException when no dialog route matches the path.
     */
    fun getCreateUrlDialog(routeUrl: String): DialogInterface =
        getUrlDialogTarget(routeUrl).toDialog()

    fun getCreateUrlFragment(routeUrl: String): Fragment =
        getUrlFragmentTarget(routeUrl).toFragment()

    fun <T> RouteInfoRegister.RouteInfo<T>.getTarget(uri: Uri): FinalTarget<T> =
        bundle@ this.parameters?.let { p ->
            createBundle(uri, p)
        }.let {
            // A missing interceptor counts as approval. The interceptor receives the possibly null
            // bundle, and a false result aborts the lookup.
            if (!(this.routeInterceptor?.invoke(uri, it) ?: true)) {
                throw FRouteException("uri = $uri, ${this.target.name} routeInterceptor Failed")
            }
            FinalTarget(
                this.target,
                it
            )
        }

    data class FinalTarget<T>(
        val target: Class<out T>,
        val bundle: Bundle?
    )

    fun getUrlActivityTarget(routeUrl: String): FinalTarget<Activity> {
        val routeUri = routeUrl.toUri()
        return activityRoutes.firstOrNull {
            it.routePath == routeUri.path
        }?.getTarget(uri = routeUri)
            ?: throw FRouteNotExistException("not find $routeUrl activity")
    }

    fun getUrlDialogTarget(routeUrl: String): FinalTarget<DialogInterface> {
        val routeUri = routeUrl.toUri()
        return dialogRoutes.firstOrNull {
            it.routePath == routeUri.path
        }?.getTarget(uri = routeUri)
            ?: throw FRouteNotExistException("not find $routeUrl dialog")
    }

    fun getUrlFragmentTarget(routeUrl: String): FinalTarget<Fragment> {
        val routeUri = routeUrl.toUri()
        return fragmentRoutes.firstOrNull {
            it.routePath == routeUri.path
        }?.getTarget(uri = routeUri)
            ?: throw FRouteNotExistException("not find $routeUrl fragment")
    }

    fun FinalTarget<DialogInterface>.toDialog(): DialogInterface =
        target.newInstance().also {
            bundle?.let { args ->
                it.setParameters(args)
            }
        }

    fun FinalTarget<Fragment>.toFragment(): Fragment =
        target.newInstance().also {
            bundle?.let { args ->
                it.arguments = args
            }
        }

    /**
     * The Intent names the target class explicitly, and the extras are copied only when the bundle
     * is not null.
     */
    fun FinalTarget<Activity>.toIntent(context: Context): Intent =
        Intent(context, target).also {
            bundle?.let { args ->
                it.putExtras(args)
            }
        }
}
