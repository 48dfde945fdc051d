/*
 * Makes a ScrollView that ignores touch and instead moves its first child up and down in an
 * endless loop through translationY. Each constructor installs a touch listener that consumes
 * every event and builds a global layout listener. onAttachedToWindow registers that listener, and
 * onDetachedFromWindow removes it and cancels the animator. On each layout pass the listener
 * measures how far the child overflows the view. When that amount changes, it replaces the
 * animator with one that runs 0 to overflow and back to 0 forever, at secondToPx pixels per
 * second.
 */
package com.un.base.ui.widget.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ScrollView

/**
 * The touch listener returns true without calling performClick, which this suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
class AutoUpAndDownScrollView : ScrollView {

    companion object

    /**
     * Speed in pixels per second. It is read only when an animator is built, so a change takes
     * effect after the next change in overflow. Zero makes the Long division in the duration throw
     * ArithmeticException.
     */
    var secondToPx = 80

    /**
     * The last measured overflow is cached so that layout passes with unchanged sizes do not
     * restart the animation from the top.
     */
    private var scrollRange = 0

    private var animator: ValueAnimator? = null

    /**
     * The instance is kept in a field so the same object can be added on attach and removed on
     * detach.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    constructor(context: Context) : super(context) {

        // Consuming every touch event stops manual dragging and flinging from fighting the
        // animation.
        setOnTouchListener { _, _ ->
            true
        }

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            //用于判断是否要开启滚动功能

            val childAt = getChildAt(0)
            if (null != childAt) {

                // Overflow is the child height minus the view height: a 500 px child in a 300 px
                // view gives 200, and a shorter child clamps to 0.
                var lineRange = childAt.height - height

                if (lineRange < 0) {
                    lineRange = 0
                }

                // Global layout fires on many passes, so the animator is rebuilt only when the
                // overflow actually differs.
                if (scrollRange != lineRange) {
                    scrollRange = lineRange

                    // The old animator is cancelled first so that two animators never write
                    // translationY at the same time.
                    animator?.cancel()

                    // Three keyframes make one cycle go up to the full overflow and back down, so
                    // the loop has no jump.
                    animator = ValueAnimator.ofFloat(0F, scrollRange.toFloat(), 0F)

                    animator?.apply {
                        // Long math in ms: range 200 at 80 px/s gives 400000 / 80 = 5000 ms.
                        duration = scrollRange * 2 * 1000L / secondToPx
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE

                        addUpdateListener { valueAnimator ->

                            val animatedValue = valueAnimator.animatedValue as Float

                            // Negative translation shifts the content upward, revealing its lower
                            // part.
                            childAt.translationY = -animatedValue

                        }

                        if (scrollRange > 0) {
                            start()
                        } else {
                            // With no overflow the new animator is kept but not started, and any
                            // offset left by the previous animation is cleared.
                            childAt.translationY = 0F
                        }
                    }
                }

            } else {
                // Resetting the range means a newly added child always triggers a rebuild; the old
                // child's translation is left as is.
                scrollRange = 0
                animator?.cancel()
            }

        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Cancelling on detach stops the infinite animator from running while the view is
        // off-screen.
        animator?.cancel()
    }

    /**
     * Registers the layout listener and resumes the animator when the view joins a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
        // start() runs the animation again from the top of the cycle.
        if (scrollRange > 0) {
            animator?.start()
        }
    }

    /**
     * Each of the three constructors repeats the same setup, so a change to the listener logic
     * must be made in all of them.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        setOnTouchListener { _, _ ->
            true
        }

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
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
                        duration = scrollRange * 2 * 1000L / secondToPx
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE

                        addUpdateListener { valueAnimator ->

                            val animatedValue = valueAnimator.animatedValue as Float

                            childAt.translationY = -animatedValue

                        }

                        if (scrollRange > 0) {
                            start()
                        } else {
                            childAt.translationY = 0F
                        }
                    }
                }

            } else {
                scrollRange = 0
                animator?.cancel()
            }

        }

    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, 0) {

        setOnTouchListener { _, _ ->
            true
        }

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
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
                        duration = scrollRange * 2 * 1000L / secondToPx
                        interpolator = LinearInterpolator()
                        repeatCount = ValueAnimator.INFINITE

                        addUpdateListener { valueAnimator ->

                            val animatedValue = valueAnimator.animatedValue as Float

                            childAt.translationY = -animatedValue

                        }

                        if (scrollRange > 0) {
                            start()
                        } else {
                            childAt.translationY = 0F
                        }
                    }
                }

            } else {
                scrollRange = 0
                animator?.cancel()
            }

        }

    }

}
