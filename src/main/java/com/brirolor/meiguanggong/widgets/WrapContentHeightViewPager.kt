/*
 * ViewPager that sets its own height from its children instead of from the parent's height spec.
 */
package com.brirolor.meiguanggong.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 自适应;实现3表格viewpager的高和宽
 */
class WrapContentHeightViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
            )
            val h: Int = child.measuredHeight + paddingTop + paddingBottom
            // Each child is measured with an unbounded height; when its height plus padding beats
            // the running value, the running value becomes a third of its width, so a 900-wide
            // child gives 300.
            if (h > height) height = child.measuredWidth/3
        }
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
