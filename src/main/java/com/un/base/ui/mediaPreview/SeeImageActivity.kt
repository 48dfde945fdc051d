/*
 * Full-screen image preview that receives an array of PreviewImageInfo and a start index through
 * Intent extras, then pages through them with a pager adapter. The companion's start overloads
 * build that Intent, and plain path strings are wrapped as PreviewImageInfo with watermark and
 * save turned off. The extra names "data" and "current" must match between start and initView.
 */
package com.un.base.ui.mediaPreview

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.un.base.R
import com.un.base.databinding.ActivitySeeImageBinding
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.onClick

class SeeImageActivity : BaseActivity<ActivitySeeImageBinding>() {

    val vm by lazy { viewModelProvider.get(SeeImageViewModel::class.java) }

    override fun initData() {
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_see_image
    }

    @Suppress("DEPRECATION")
    override fun initView() {

        // getParcelableArrayExtra returns an array of Parcelable, so each element is cast back. If
        // the extra is missing, items is null and no adapter is set.
        val items = intent.getParcelableArrayExtra("data")?.map {
            it as PreviewImageInfo
        }
        items?.let {
            val adapter = PreviewPagerAdapter(it, this)
            ui.vpImages.adapter = adapter
            ui.vpImages.currentItem = intent.getIntExtra("current", 0)
            // With a single image, a tap anywhere on the root closes the preview.
            if (it.size == 1) {
                ui.root.onClick {
                    finish()
                }
            }
        }
        ui.layDel.onClick {
            finish()
        }
    }
    companion object {

        data class PreviewImageInfo(
            val url: String,
            val watermarkText: String? = null,
            val isWatermark: Boolean = false,
            val isSave: Boolean = false
        ) : Parcelable {
            /**
             * Fields are read in the same order writeToParcel writes them: url, watermarkText,
             * then the two flags as bytes, where any non-zero byte means true. A null url falls
             * back to an empty string.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeString(watermarkText)
                parcel.writeByte(if (isWatermark) 1 else 0)
                parcel.writeByte(if (isSave) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PreviewImageInfo> {
                override fun createFromParcel(parcel: Parcel): PreviewImageInfo {
                    return PreviewImageInfo(parcel)
                }

                override fun newArray(size: Int): Array<PreviewImageInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The vararg array is stored as a Parcelable array extra under "data", which is what
         * initView reads.
         */
        fun start(context: Context, current: Int = 0, vararg previewImageInfo: PreviewImageInfo) {
            context.startActivity(
                Intent(context, SeeImageActivity::class.java)
                    .putExtra("data", previewImageInfo)
                    .putExtra("current", current)
            )
        }
        /**
         * Wraps each path in a PreviewImageInfo. For example, start(ctx, 1, "a", "b") opens on the
         * second of two images, with watermark and save off.
         */
        fun start(context: Context, current: Int = 0, vararg paths: String) {
            val mediaItemInfos = paths.map {
                PreviewImageInfo(it)
            }.toTypedArray()
            start(context, current, *mediaItemInfos)
        }
        /**
         * Opens a single image at index 0, which also enables tap-to-close.
         */
        fun start(path: String, context: Context) {
            start(context, 0, path)
        }
    }
}
