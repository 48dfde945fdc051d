/*
 * Lays children out in one horizontal row where each child after the first overlaps the one before
 * it. Each child's left edge moves right by its own width times overlapRatio, so a ratio of 0
 * stacks all children at one spot and 1 places them edge to edge. Drawing order is reversed by
 * default, so the first child is drawn last and sits on top.
 */
package com.brirolor.meiguanggong.widgets.normallayout

import android.content.Context
import android.util.AttributeSet
import com.brirolor.meiguanggong.R
import kotlin.jvm.JvmOverloads

/**
 * 单行排列容器
 */
class LineLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : AdapterLayout(context, attrs, style) {

    /**
     * View 重叠的占比
     */
    private var overlapRatio = 0.5f

    /**
     * 是否倒序
     */
    private var reverseOrder = true

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LineLayout)
        // Styleable index 1 holds the overlap ratio and index 0 the reverse flag; the defaults
        // match the field values above.
        overlapRatio = array.getFloat(1, 0.5f)
        reverseOrder = array.getBoolean(0, reverseOrder)
        array.recycle()
        //开启子View排列顺序枚举
        isChildrenDrawingOrderEnabled = true
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        return if (reverseOrder) childCount - 1 - i else i
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //子View的个数
        val childCount = childCount
        //左边的间距
        var left = paddingLeft
        //顶部的间距
        val top = paddingTop
        //下一个可堆叠位置
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            //不包括gone
            if (child.visibility != GONE) {
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                if (i > 0) {
                    //实际需要的宽度
                    left += (childWidth * overlapRatio).toInt()
                }
                // Every child is placed at paddingTop with its measured size; no vertical
                // alignment is applied.
                child.layout(left, top, left + childWidth, top + childHeight)
            }
        }
    }

    /**
     * Width is the furthest right edge reached plus horizontal padding: three 100-wide children at
     * ratio 0.5 start at 0, 50 and 100, giving 200. Either size is used as is only under an
     * EXACTLY spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)

        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        var tWidth = 0
        var tHeight = 0
        var left = 0

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val cWidth = childView.measuredWidth
            if (i > 0) {
                left += (cWidth * overlapRatio).toInt()
            }
            tWidth = tWidth.coerceAtLeast(left + cWidth)
            tHeight = tHeight.coerceAtLeast(childView.measuredHeight)
        }
        tWidth += paddingLeft + paddingRight
        tHeight += paddingTop + paddingBottom
        setMeasuredDimension(
            if (wMode == MeasureSpec.EXACTLY) wSize else tWidth,
            if (hMode == MeasureSpec.EXACTLY) hSize else tHeight
        )
    }

}
