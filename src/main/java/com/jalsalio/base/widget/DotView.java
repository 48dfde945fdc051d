/*
 * Draws one centred circle. setProgress stores the value and invalidates, and onDraw chooses the
 * shade from it on each redraw.
 */
package com.jalsalio.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page-indicator dot: a filled circle, dark when its progress is non-zero (the current page),
 * light otherwise.
 */
public class DotView extends View {

    /**
     * The same Paint is reused on every draw; only its color is reset per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(progress != 0 ? Color.DKGRAY : Color.LTGRAY);
        // The radius is half the shorter side, so the circle fits. For example, a 20×10 view draws
        // radius 5 at (10, 5).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
