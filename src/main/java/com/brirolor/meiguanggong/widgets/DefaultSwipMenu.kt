/*
 * Builds the swipe menu for every row of a swipe-enabled RecyclerView: the left menu stays empty
 * and the right gets one delete item, whatever the position.
 */
package com.brirolor.meiguanggong.widgets

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.brirolor.meiguanggong.R
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * One red "delete" item on the right of every row.
 */
class DefaultSwipMenu(private val context: Context) : SwipeMenuCreator {
    override fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        // 70 dp in pixels, for example 70 × 3.0 = 210 px on a density-3 screen.
        val width = (70 * context.resources.displayMetrics.density).toInt()
        // MATCH_PARENT makes the item as tall as its row.
        rightMenu.addMenuItem(
            SwipeMenuItem(context)
                .setBackgroundColor(Color.RED)
                .setText(context.getString(R.string.family_delete))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
