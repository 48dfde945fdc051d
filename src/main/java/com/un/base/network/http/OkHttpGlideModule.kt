/*
 * Registers a Glide module so that network images addressed by GlideUrl are fetched as
 * InputStreams through a single OkHttp client.
 */
package com.un.base.network.http

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import okhttp3.OkHttpClient

/** 让 Glide 通过 OkHttp 加载网络图片 */
@GlideModule
class OkHttpGlideModule : AppGlideModule() {
    companion object {
        /**
         * Built once on first use with default settings, so none of BaseRequest's interceptors
         * apply to image loads.
         */
        private val okHttpClientLazy by lazy { OkHttpClient.Builder().build() }
        fun getOkHttpClient(): OkHttpClient = okHttpClientLazy
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace, rather than append, makes this the loader Glide uses for GlideUrl to
        // InputStream in place of its default.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(getOkHttpClient())
        )
    }
}
