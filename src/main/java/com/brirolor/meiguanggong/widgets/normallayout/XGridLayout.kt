/*
 * Arranges up to maxItem children in a grid of gridSpan equal-width columns. Span, spacings, item
 * limit and square mode are read from the XGridLayout styleable attributes. resetLayout builds the
 * children from the inherited adapter, capped at maxItem. onMeasure gives each child the same
 * exact width, and onLayout then places the children row by row from the measured sizes. In square
 * mode each child is measured as tall as it is wide.
 */
package com.brirolor.meiguanggong.widgets.normallayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brirolor.meiguanggong.R

/**
 * 实现一个 gridTViewGroup
 */
class XGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdapterLayout(context, attrs, defStyleAttr) {

    /**
     * 每一行展示多少个孩子
     */
    private var gridSpan: Int = 1

    /**
     * 携带最多多少个子item
     */
    private var maxItem: Int = 9
    private var horizontalSpacing = 0
    private var verticalSpacing = 0

    /**
     * 是否是 正方形
     */
    private val square: Boolean

    init {
        // Attributes are read by their index in the styleable array, with the field values above
        // as defaults, and the array is recycled once read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.XGridLayout)
        gridSpan = array.getInteger(3, gridSpan)
        horizontalSpacing =
            array.getDimension(0, horizontalSpacing.toFloat())
                .toInt()
        verticalSpacing =
            array.getDimension(4, verticalSpacing.toFloat())
                .toInt()
        maxItem = array.getInteger(2, maxItem)
        square = array.getBoolean(1, false)
        array.recycle()
    }

    /**
     * gridSpan is a divisor in onMeasure, so it must be at least 1. The new span is used on the
     * next measure and layout pass.
     */
    fun setGridSpan(mSpanx: Int) {
        gridSpan = mSpanx
        invalidate()
    }

    /**
     * Also rebuilds the children, so the cap limits how many views are created, not only how many
     * are placed.
     */
    fun setMaxItem(maxItem: Int) {
        this.maxItem = maxItem
        resetLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = this.childCount.coerceAtMost(maxItem)
        if (childCount <= 0) {
            return
        }
        var right = paddingLeft
        var bottom = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val width = child.measuredWidth
                val height = child.measuredHeight
                child.layout(right, bottom, width + right, bottom + height)
                right += width + horizontalSpacing
                // After every gridSpan-th index, the next child goes back to the left padding and
                // moves one row down by this child's height plus the spacing.
                if ((i + 1) % gridSpan == 0) {
                    right = paddingLeft
                    bottom += height + verticalSpacing
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val paddingWidth = width - paddingLeft - paddingRight
        // With a width of 330, no padding, a span of 3 and spacing of 15, each item is (330 - 30)
        // / 3 = 100.
        val singleItemWidth =
            (paddingWidth - horizontalSpacing * (gridSpan - 1)) / gridSpan
        val childCount = this.childCount.coerceAtMost(maxItem)
        if (childCount <= 0) {
            setMeasuredDimension(0, 0)
            return
        }
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val widthSpec =
                MeasureSpec.makeMeasureSpec(singleItemWidth, MeasureSpec.EXACTLY)
            // The width spec is given as it is, so each child takes the item width whatever its
            // own params and the grid's padding.
            if (square) {
                child.measure(widthSpec, widthSpec)
            } else {
                child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, child.layoutParams.height))
                // Each row adds only the height of its first child, plus the spacing before every
                // row except the first.
                if (i == 0) {
                    height += child.measuredHeight
                } else if (i % gridSpan == 0) {
                    height += child.measuredHeight + verticalSpacing
                }
            }
        }
        if (square) {
            // This is the ceiling of childCount / gridSpan. For example, 7 children in 3 columns
            // make 3 rows, so with items of 100 and spacing of 15 the height is 300 + 30 = 330.
            val rowCount = if (childCount % gridSpan == 0) {
                childCount / gridSpan
            } else {
                childCount / gridSpan + 1
            }
            height = rowCount * singleItemWidth + (rowCount - 1) * verticalSpacing
        }
        // Width is the spec size in every measure mode.
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    /**
     * Does nothing without an adapter. Otherwise it replaces all children with views for positions
     * 0 up to the smaller of count and maxItem.
     */
    override fun resetLayout() {
        val adapter = mAdapter ?: return
        removeAllViews()
        val count = adapter.count.coerceAtMost(maxItem)
        for (i in 0 until count) {
            addView(adapter.getView(i, this))
        }
    }
}
