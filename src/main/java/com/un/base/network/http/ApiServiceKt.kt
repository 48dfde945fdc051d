/*
 * Exposes one shared ApiService, built on first access by BaseRequest.
 */
package com.un.base.network.http

/** 默认地址、带 token 的 ApiService，首次使用时创建 */
private val apiServiceLazy by lazy { BaseRequest.fetchServiceWithToken(c = ApiService::class.java) }

val baseApiService: ApiService get() = apiServiceLazy
