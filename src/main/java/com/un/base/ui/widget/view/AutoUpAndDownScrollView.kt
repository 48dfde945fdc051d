package com.un.base.ui.widget.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ScrollView

/**
 * Loops the first child up and back forever by moving its translationY, not by scrolling.
 */
@SuppressLint("ClickableViewAccessibility")
class AutoUpAndDownScrollView : ScrollView {

    companion object

    /**
     * Scroll speed in pixels per second. It must not be zero, since the duration divides by it. A
     * change takes effect only when the next animator is built.
     */
    var secondToPx = 80

    private var scrollRange = 0

    private var animator: ValueAnimator? = null

    constructor(context: Context) : super(context) {

        // Consumes every touch, so the content cannot be scrolled by hand.
        setOnTouchListener { _, _ ->
            true
        }

        viewTreeObserver.addOnGlobalLayoutListener {
            //用于判断是否要开启滚动功能

            val childAt = getChildAt(0)
            // Runs on every layout pass. The animator is rebuilt only when the overflow height
            // changes.
            if (null != childAt) {

                // Overflow is how much taller the child is than this view. It stays 0 when the
                // child fits.
                var lineRange = childAt.height - height

                if (lineRange < 0) {
                    lineRange = 0
                }

                if (scrollRange != lineRange) {
                    scrollRange = lineRange

                    animator?.cancel()

                    // 0 -> range -> 0 gives one full down-and-back cycle per repeat.
                    animator = ValueAnimator.ofFloat(0F, scrollRange.toFloat(), 0F)

                    animator?.apply {
                        // Integer math: range 200 at 80 px/s gives 400 / 80 = 5, so 5000 ms. A
                        // range under 40 gives 0 ms.
                        duration = ((scrollRange * 2 / secondToPx) * 1000).toLong()
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE

                        addUpdateListener { valueAnimator ->

                            val animatedValue = valueAnimator.animatedValue as Float

                            // A negative translation moves the content up.
                            childAt.translationY = -animatedValue

                        }

                        start()
                    }
                }

            } else {
                scrollRange = 0
                animator?.cancel()
            }

        }

    }

    /**
     * Stops the infinite animator once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * Same auto-scroll setup as the single-argument constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        setOnTouchListener { _, _ ->
            true
        }

        viewTreeObserver.addOnGlobalLayoutListener {
            //用于判断是否要开启滚动功能

            val childAt = getChildAt(0)
            if (null != childAt) {

                var lineRange = childAt.height - height

                if (lineRange < 0) {
                    lineRange = 0
                }

                if (scrollRange != lineRange) {
                    scrollRange = lineRange

                    animator?.cancel()

                    animator = ValueAnimator.ofFloat(0F, scrollRange.toFloat(), 0F)

                    animator?.apply {
                        duration = ((scrollRange * 2 / secondToPx) * 1000).toLong()
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE

                        addUpdateListener { valueAnimator ->

                            val animatedValue = valueAnimator.animatedValue as Float

                            childAt.translationY = -animatedValue

                        }

                        start()
                    }
                }

            } else {
                scrollRange = 0
                animator?.cancel()
            }

        }

    }

    /**
     * Same auto-scroll setup. defStyleAttr is not passed on; 0 is used instead.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, 0) {

        setOnTouchListener { _, _ ->
            true
        }

        viewTreeObserver.addOnGlobalLayoutListener {
            //用于判断是否要开启滚动功能

            val childAt = getChildAt(0)
            if (null != childAt) {

                var lineRange = childAt.height - height

                if (lineRange < 0) {
                    lineRange = 0
                }

                if (scrollRange != lineRange) {
                    scrollRange = lineRange

                    animator?.cancel()

                    animator = ValueAnimator.ofFloat(0F, scrollRange.toFloat(), 0F)

                    animator?.apply {
                        duration = ((scrollRange * 2 / secondToPx) * 1000).toLong()
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE

                        addUpdateListener { valueAnimator ->

                            val animatedValue = valueAnimator.animatedValue as Float

                            childAt.translationY = -animatedValue

                        }

                        start()
                    }
                }

            } else {
                scrollRange = 0
                animator?.cancel()
            }

        }

    }

}
