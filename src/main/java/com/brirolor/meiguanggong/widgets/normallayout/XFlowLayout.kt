/*
 * Lays out child views left to right, wrapping to a new line when the next child, margins
 * included, would pass the content width. An XBaseAdapter supplies the children. Setting it, a
 * data-change callback or change() clears the children and adds one view per adapter position.
 * onMeasure groups the visible children into lines and records each line's height. onLayout then
 * places the children from those lists, so layout relies on a measure pass having run first. In
 * one-line mode only the first line is kept and placed, and in square mode the spare width of each
 * multi-view line is shared out as equal gaps.
 */
package com.brirolor.meiguanggong.widgets.normallayout

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import java.util.Objects
import kotlin.math.max

/**
 * FlowLayout
 */
class XFlowLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Assigning null throws from requireNonNull after the old observer is unregistered. Each
     * assignment makes a fresh observer, registers it and rebuilds the children at once.
     */
    var adapter: XBaseAdapter? = null
        set(value) {
            unregisterObserver()
            field = Objects.requireNonNull(value, "FlowBaseAdapter is null")
            observer = object : DataSetObserver() {
                override fun onChanged() {
                    populateViews()
                }
            }
            registerObserver()
            populateViews()
        }

    private var observer: DataSetObserver? = null

    private var square = false

    /**
     * Tracks whether the current observer is registered, so attach, detach and adapter changes
     * never register it twice or unregister it when it is not registered.
     */
    private var registered = false

    /**
     * Filled by onMeasure and read by onLayout. Each entry holds one line's children, and the same
     * index in lineHeights holds the tallest child height of that line plus vertical margins.
     */
    private val lines: MutableList<MutableList<View>> = ArrayList()
    private val lineHeights: MutableList<Int> = ArrayList()

    /**
     * 是否显示成一行
     */
    private var showOneLine: Boolean = false

    /**
     * Re-registers the observer dropped on detach, so adapter changes are seen again once the view
     * is back in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerObserver()
    }

    override fun onDetachedFromWindow() {
        unregisterObserver()
        super.onDetachedFromWindow()
    }

    private fun registerObserver() {
        adapter?.let {
            observer?.let { s ->
                if (!registered) {
                    it.registerDataSetObserver(s)
                    registered = true
                }
            }
        }
    }

    private fun unregisterObserver() {
        adapter?.let {
            observer?.let { s ->
                if (registered) {
                    registered = false
                    it.unregisterDataSetObserver(s)
                }
            }
        }
    }

    /**
     * Rebuilds from scratch: every child is removed and getView is called for each position from 0
     * to count - 1, in order. With no adapter it does nothing.
     */
    private fun populateViews() {
        val adapter = adapter ?: return
        removeAllViews()
        for (i in 0 until adapter.count) {
            addView(adapter.getView(i, this))
        }
    }

    /**
     * Toggles one-line mode and re-adds the children, which leads to a new measure and layout in
     * the new mode.
     */
    fun change() {
        showOneLine = !showOneLine
        populateViews()
    }

    /**
     * Only stores the flag, which is read on the next measure and layout pass.
     */
    fun setShowOneLine(showOneLine: Boolean) {
        this.showOneLine = showOneLine
    }

    fun setSquare(square: Boolean) {
        this.square = square
    }

    /**
     * Children inflated from XML get MarginLayoutParams, which the casts in onMeasure, onLayout
     * and getLineWidth depend on.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val lineSize = lineHeights.size
        var left = paddingLeft
        var top = paddingTop
        val width = measuredWidth
        var eachPadding: Int

        // In one-line mode only the first stored line is placed. The break covers a measure pass
        // that stored no lines.
        for (i in 0 until if (showOneLine) 1 else lineSize) {
            if (lines.size <= 0) break
            val views = lines[i]
            val lineWidth = if (square && views.size > 1) {
                getLineWidth(views)
            } else 0
            // Square mode spreads the spare width evenly between the views of a line. With a
            // content width of 300 and three views totalling 240, each gap is (300 - 240) / 2 =
            // 30.
            eachPadding =
                if (square && views.size > 1) (width - paddingLeft - paddingRight - lineWidth) / (views.size - 1) else 0
            val lineHeight = lineHeights[i]
            for (j in views.indices) {
                val view = views[j]
                if (view.visibility == GONE) continue
                val lp = view.layoutParams as MarginLayoutParams

                val lc = left + lp.leftMargin
                val tc = top + lp.topMargin
                val rc = lc + view.measuredWidth + lp.rightMargin
                val bc = tc + view.measuredHeight + lp.bottomMargin
                view.layout(lc, tc, rc, bc)

                if (square) {
                    left += view.measuredWidth + lp.leftMargin + lp.rightMargin + eachPadding
                } else {
                    left += view.measuredWidth + lp.leftMargin + lp.rightMargin
                }
            }
            // Each line starts again at the left padding and moves down by its stored height.
            left = paddingLeft
            top += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lines.clear()
        lineHeights.clear()
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        var height = 0
        val childCount = childCount
        var lineHeight = 0
        var lineWidth = 0
        var maxLineWidth = 0
        var views: MutableList<View> = ArrayList()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A child that would overflow the content width closes the current line and opens a
            // new one. With a content width of 300, children of 120, 120 and 100 give a first line
            // of 240 and put the third child on a second line. In one-line mode, once a line is
            // stored, overflowing children are dropped rather than wrapped.
            if (lineWidth + childWidth > sizeWidth - paddingLeft - paddingRight) {
                if (!showOneLine || lines.size <= 0) {
                    maxLineWidth = max(maxLineWidth, lineWidth)
                    height += lineHeight
                    lines.add(views)
                    lineHeights.add(lineHeight)
                    views = ArrayList()
                    views.add(child)
                    lineWidth = childWidth
                    lineHeight = childHeight
                }
            } else {
                lineWidth += childWidth
                lineHeight = max(lineHeight, childHeight)
                views.add(child)
            }
        }
        // After the last child, commit whatever line is still open.
        if (views.isNotEmpty()) {
            if (!showOneLine || lines.size <= 0) {
                maxLineWidth = max(maxLineWidth, lineWidth)
                height += lineHeight
                lines.add(views)
                lineHeights.add(lineHeight)
            }
        }
        val autoWidth = maxLineWidth + paddingLeft + paddingRight
        val autoHeight = height + paddingTop + paddingBottom
        // Under EXACTLY the given size is used. Otherwise the size is the widest line or the
        // summed line heights, plus padding.
        val width = if (modeWidth != MeasureSpec.EXACTLY) autoWidth else sizeWidth
        val moreHeight = if (modeHeight != MeasureSpec.EXACTLY) autoHeight else sizeHeight
        setMeasuredDimension(width, moreHeight)
    }

    /**
     * 获取行宽的 总和
     */
    private fun getLineWidth(views: List<View>): Int {
        var width = 0
        for (i in views.indices) {
            val child = views[i]
            val lp = child.layoutParams as MarginLayoutParams
            width += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
        return width
    }

    /**
     * Number of children in the first stored line, or 0 when no line has been measured.
     */
    fun getFirstLineSize() = try {
        lines[0].size
    } catch (e: Throwable) {
        0
    }

}
