/*
 * Plain stand-in for Pager2Banner's IndicatorView (com.to.aboomy:pager2banner is not served by
 * any registry reachable here): a row of dots, the current page's dot drawn darker.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot radius is fixed at 3 dp, and the dot colours below at white and gray; the
        // library's IndicatorView lets the radius and colours be set.
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * radius * 4 + radius * 2);
        int h = (int) (radius * 6);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(radius * 2 + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
