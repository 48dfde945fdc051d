/*
 * Data-binding adapters that let layout XML set images and red-dot state. Most adapters hand a URL
 * or path to Glide with the application context and load it into the ImageView. loadImage builds
 * one request whose transformations, placeholder and error drawables come from optional
 * attributes. The red-dot adapters log and forward values to RedDotView.
 */
@file:JvmName("ImageViewXMLKt")

package com.un.base.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.un.base.R
import com.un.base.network.http.GlideApp
import com.un.base.ui.widget.RedDotView
import com.un.utils_.ContextUtils
import com.un.utils_.XLogUtils
import com.un.utils_.getDp

import jp.wasabeef.glide.transformations.BlurTransformation

@BindingAdapter("noReplaceCirclePic", "defaultImageResource", requireAll = false)
fun noReplaceCirclePicImageUrl(imageView: ImageView, noReplaceCirclePicUrl: String?, imageResource: Int) {
    // A null or empty URL shows the local resource; otherwise the image is circle-cropped.
    if (noReplaceCirclePicUrl.isNullOrEmpty()) {
        imageView.setImageResource(imageResource)
    } else {
        Glide.with(ContextUtils.getContext()).load(noReplaceCirclePicUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(imageView)
    }
}

/**
 * Loads the string as given, with no placeholder or transformation; localPicImageUrl below does
 * the same.
 */
@BindingAdapter("noReplacePic")
fun noReplacePicImageUrl(imageView: ImageView, noReplacePicUrl: String) {
    Glide.with(ContextUtils.getContext()).load(noReplacePicUrl).into(imageView)
}

@BindingAdapter("localPicPath")
fun localPicImageUrl(imageView: ImageView, localPicPath: String) {
    Glide.with(ContextUtils.getContext()).load(localPicPath).into(imageView)
}

@BindingAdapter("resImageUrl")
fun resImageUrl(
        imageView: ImageView,
        imageResId: Int) {
    imageView.setImageResource(imageResId)
}

@BindingAdapter(
    value =
        [
            "gSrc",
            "rounded",
            "loadingInt",
            "errorInt",
            "isCenterCrop",
            "isBlur",
            "defSrcInt",
        ],
    requireAll = false
)
fun loadImage(
    imageView: ImageView,
    gSrc: String?,
    rounded: Int?,
    loadingInt: Drawable? = null,
    errorInt: Drawable? = null,
    isCenterCrop: Boolean = false,
    isBlur: Boolean = false,
    defSrcInt: Drawable?,
) {
    // With no URL and neither a loading nor an error drawable, Glide is skipped and defSrcInt, if
    // set, is shown. A null gSrc that has either drawable still goes through Glide.
    if (gSrc == null && loadingInt == null && errorInt == null) {
        defSrcInt?.also {
            imageView.setImageDrawable(defSrcInt)
        }
        return
    }
    val options = GlideApp.with(ContextUtils.getContext()).load(gSrc)
    // Transformations apply in list order: center crop, then blur, then rounding.
    val transforms = ArrayList<Transformation<Bitmap>>()
    if (isCenterCrop)
        transforms.add(CenterCrop())
    if (isBlur)
        transforms.add(BlurTransformation())
    rounded?.also {
        // rounded = -1 means a circle; any other value is a corner radius in dp that getDp
        // converts, e.g. 8 becomes 8.getDp() pixels.
        if (it == -1)
            transforms.add(CircleCrop())
        else
            transforms.add(RoundedCorners(it.getDp().toInt()))
    }
    // Transformations are applied only when at least one was picked.
    if (transforms.isNotEmpty()) {
        options.apply(
            RequestOptions().transform(
                *transforms.toTypedArray()
            )
        )
    }
    // A missing loading or error drawable falls back to the shared resource drawable.
    options.placeholder(
        loadingInt ?: resDrawable(R.drawable.image_loading)
    )
    options.error(
        errorInt ?: resDrawable(R.drawable.ic_loading_error)
    )
    options.into(imageView)
}

@BindingAdapter("bitmap")
fun bitmap(imageView: ImageView, bitmap: Bitmap?) {
    // A null bitmap leaves the current image in place.
    bitmap?.also {
        imageView.setImageBitmap(it)
    }
}

@BindingAdapter("hideRedDot")
fun hideRedDot(redDotView: RedDotView, hideRedDot: Boolean = true) {
    // Logs each binding call before passing the flag on.
    XLogUtils.d("hideRedDot...")
    redDotView.setHideRedDot(hideRedDot)
}

@BindingAdapter("redDotCount")
fun redDotCount(redDotView: RedDotView, redDotCount: Int) {
    XLogUtils.d("redDotCount...")
    // The count is passed to RedDotView unchanged.
    redDotView.setRedDotCount(redDotCount)
}
