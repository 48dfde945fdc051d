/*
 * Builds one full-screen ImageView per preview item for a ViewPager and loads it with Glide
 * through a WatermarkTransform whose text is set only for watermarked items. For savable items, a
 * long press opens a bottom sheet. Its save choice hands the same URL and the same transform to
 * the activity's view model, so the saved picture carries the same watermark as the shown one.
 * Each page's view is itself the key object: it is added to the container when the page is
 * instantiated and removed when the page is destroyed.
 */
package com.un.base.ui.mediaPreview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.target.Target
import com.un.base.network.http.GlideApp
import com.un.base.ui.mediaPreview.SeeImageActivity.Companion.PreviewImageInfo
import com.un.base.ui.widget.dialog.SavePicFromBottomDialog

/**
 * 图片预览的页面：每页一张图（带水印时加水印）；可保存的图长按后选择保存到系统相册。
 */
class PreviewPagerAdapter(
    private val items: List<PreviewImageInfo>,
    private val activity: SeeImageActivity
) : PagerAdapter() {

    override fun getCount() = items.size

    /**
     * instantiateItem returns the view itself, so an identity check is enough to match a page to
     * its view.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // A null text makes the transform hand back the bitmap unchanged, so plain and watermarked
        // items share one loading path.
        val watermark = WatermarkTransform(if (item.isWatermark) item.watermarkText else null)
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        GlideApp.with(activity).load(item.url).transform(watermark).into(imageView)
        if (item.isSave) {
            imageView.setOnLongClickListener {
                SavePicFromBottomDialog().apply {
                    fetchImgUrl(false)
                    savePicInterface = object : SavePicFromBottomDialog.SavePicInterface {
                        override fun share() {
                        }

                        override fun saveToAlbum() {
                            // SIZE_ORIGINAL asks Glide for the full-resolution image rather than
                            // one sized to the view.
                            this@PreviewPagerAdapter.activity.vm.saveImageToSystemAlbum(item.url, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, watermark)
                        }

                        override fun cancel() {
                        }
                    }
                }.show(this@PreviewPagerAdapter.activity.supportFragmentManager, SavePicFromBottomDialog::class.java.simpleName)
                // Returning true consumes the long press, so no click is delivered after it.
                true
            }
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
