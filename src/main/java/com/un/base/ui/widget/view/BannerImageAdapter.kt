/*
 * Shows each banner entry as a full-size, rounded, center-cropped image in a RecyclerView. Entries
 * are wrapped in Data holders that carry close and show flags, and showList is the list actually
 * displayed. myNotifyDataSetChanged rebuilds showList from the entries that are not closed, falls
 * back to a single default-image placeholder when none remain, and redraws everything. Binding
 * loads the URL with Glide or shows the default drawable, then wires the click to
 * onItemClickListener.
 */
package com.un.base.ui.widget.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.un.base.R
import com.un.base.ui.widget.RoundImageView
import com.un.mvvm.ui.util.onClick

class BannerImageAdapter(
    val datas: MutableList<ActivityDataBean>,
    val activity: Activity,
    val lifecycle: Lifecycle,
    val onItemClickListener: (bean: ActivityDataBean, position:Int) -> Unit,
    val onDelListener: () -> Unit = {},
    private var myData: List<Data<ActivityDataBean>> =
        datas.map { dataItem -> Data(dataItem) }
) : RecyclerView.Adapter<BannerImageAdapter.BannerImageViewHolder>() {

    // Until myNotifyDataSetChanged runs, this also includes entries marked closed.
    var showList = myData.toMutableList()

    inner class BannerImageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        var index: Int = -1
        var isLoad = true

    }

    data class Data<T>(
        val t: T,
        var isClose: Boolean = false,
        var isShow: Boolean = false,
        var view: View? = null
    )

    override fun getItemCount(): Int = showList.size

    // The view type follows the bean's type, though onCreateViewHolder builds the same image view
    // for every type.
    override fun getItemViewType(position: Int): Int = showList[position].t.type

    fun myNotifyDataSetChanged() {
        showList = myData.filter { !it.isClose }.toMutableList()
        if (showList.isEmpty() && showList.isEmpty()) {
            // The placeholder has an empty picture URL, so binding takes the default-resource
            // branch.
            showList.add(
                Data(
                    ActivityDataBean("").apply {
                        bannerDefaultResId = R.drawable.banner_ad_default
                    }
                )
            )
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerImageViewHolder, position: Int) {
        if (position >= showList.size) {
            return
        }
        holder.index = position
        val item = showList[position]
        val view: ImageView = holder.view as ImageView
        if (item.t.bannerPictureUrl.isNullOrEmpty()) {
            // Clearing the pending Glide request stops an earlier load on this recycled view from
            // later overwriting the default image.
            Glide.with(view).clear(view)
            view.setImageResource(item.t.bannerDefaultResId)
        } else {
            Glide.with(view).load(item.t.bannerPictureUrl).into(view)
        }

        view.onClick {
            // The click reports the position as it was at bind time.
            onItemClickListener(item.t, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerImageViewHolder {
        val imageView = RoundImageView(parent.context)
        // -1 is MATCH_PARENT for both width and height.
        imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageViewHolder(imageView)
    }

}
