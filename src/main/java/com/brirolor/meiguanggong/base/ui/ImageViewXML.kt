/*
 * Data-binding adapters that let layouts set images and red-dot badges through custom attributes.
 * Image URLs load through Glide with a circular crop and fall back to the ic_head placeholder.
 * Red-dot attributes are passed straight to RedDotView.
 */
package com.brirolor.meiguanggong.base.ui

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.UnApplication
import com.un.base.ui.widget.RedDotView
import com.un.utils_.XLogUtils

@BindingAdapter("deviceImageUrl")
fun deviceImageUrl(imageView: ImageView, deviceImageUrl: String?) {
}


@BindingAdapter("imageUrl")
fun imageCircleUrl(imageView: ImageView, imageUrl: String?) {
    // A null or empty URL loads the placeholder directly, so no request is made for a missing
    // address.
    if (imageUrl.isNullOrEmpty()) {
        // The application context ties the load to the app's lifecycle rather than to the view's
        // screen.
        Glide.with(UnApplication.context)
            .load(R.mipmap.ic_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    } else {
        Glide.with(UnApplication.context)
            .load(imageUrl)
            .error(R.mipmap.ic_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }
}

@BindingAdapter("redDotCount")
fun redDotCount(redDotView: RedDotView, redDotCount: Int) {
    XLogUtils.d("redDotCount...")
    redDotView.setRedDotCount(redDotCount)
}

@BindingAdapter("hideRedDot")
fun hideRedDot(redDotView: RedDotView, hideRedDot: Boolean = true) {
    XLogUtils.d("hideRedDot...")
    redDotView.setHideRedDot(hideRedDot)
}
