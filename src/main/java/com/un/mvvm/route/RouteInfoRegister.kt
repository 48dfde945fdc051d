/*
 * Describes the routes a module offers: a module name plus optional lists of Activity, Fragment
 * and Dialog routes. Each route pairs a path string with a target class, an optional parameter
 * spec and an optional interceptor that receives the target Uri and Bundle and returns a Boolean.
 */
package com.un.mvvm.route

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Only modularName must be implemented; the three route getters default to null, so a module
 * overrides just the kinds it has.
 */
interface RouteInfoRegister {

    /**
     * 获取模块名
     */
    fun modularName(): String?

    /**
     * 获得一组Activity路由
     */
    fun getActivityRoute(): List<RouteInfo<Activity>>? = null

    /**
     * 获得一组Fragment路由
     */
    fun getFragmentRoute(): List<RouteInfo<Fragment>>? = null

    /**
     * 获得一组Dialog路由
     */
    fun getDialogRoute(): List<RouteInfo<DialogInterface>>? = null

    /**
     * 路由信息设置
     */
    data class RouteInfo<T>(
        val routePath: String,
        val target: Class<out T>,
        val parameters: Parameters? = null,
        val routeInterceptor: ((targetUri: Uri, targetNavigateBundle: Bundle?) -> Boolean)? = null
    )

    class Parameters {
        /**
         * Each add call appends one entry in call order, with no check for repeated names.
         */
        val pList: ArrayList<ParameterItem<*>> = arrayListOf()

        fun addString(name: String, defaultValue: String? = null, isNull: Boolean = false) = this.apply {
            pList.add(ParameterItem(name, String::class.java, defaultValue, isNull))
        }

        fun addInt(name: String, defaultValue: Int? = null, isNull: Boolean = false) = this.apply {
            // Numeric and boolean entries record the primitive class (int, double, float, boolean)
            // rather than the boxed one, while strings record String.
            pList.add(ParameterItem(name, Int::class.javaPrimitiveType!!, defaultValue, isNull))
        }

        fun addDouble(name: String, defaultValue: Double? = null, isNull: Boolean = false) = this.apply {
            pList.add(ParameterItem(name, Double::class.javaPrimitiveType!!, defaultValue, isNull))
        }

        fun addFloat(name: String, defaultValue: Float? = null, isNull: Boolean = false) = this.apply {
            pList.add(ParameterItem(name, Float::class.javaPrimitiveType!!, defaultValue, isNull))
        }

        fun addBoolean(name: String, defaultValue: Boolean? = null, isNull: Boolean = false) = this.apply {
            pList.add(ParameterItem(name, Boolean::class.javaPrimitiveType!!, defaultValue, isNull))
        }
    }

    data class ParameterItem<T>(
        val name: String,
        val valueType: Class<T>,
        val defaultValue: T?,
        val isNull: Boolean
    )
}
