package com.brirolor.meiguanggong.pages.self.face

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Draws the thin yellow guide square of the face capture screen, in screen coordinates.
 */
class DrawSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.YELLOW
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private var rect: Rect? = null
    private var side = 0

    /** The square starts at rect's left/top and has sides of [width]; drawn on the next invalidate. */
    fun transmitData(rect: Rect, width: Int) {
        this.rect = rect
        side = width
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = rect ?: return
        canvas.drawRect(
            r.left.toFloat(), r.top.toFloat(),
            (r.left + side).toFloat(), (r.top + side).toFloat(), paint
        )
    }
}
