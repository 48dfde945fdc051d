/*
 * Image view that clips its drawing to a rectangle with rounded corners. The radius comes from the
 * round attribute, and the size is captured in onLayout. onDraw builds a path of straight edges
 * joined by quadratic curves and clips the canvas before the image is drawn.
 */
package com.un.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.un.base.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels; 0 when the attribute is absent.
     */
    public int cornerRadius;
    /**
     * Size from the last layout. Both are 0 before the first layout, so no clip is made then.
     */
    public float viewWidth;
    public float viewHeight;

    public RoundImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }


    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_round, 0);
        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Each corner is a quadratic curve whose control point is the corner itself, starting and
        // ending radius pixels along the edges. Example: width 100 and radius 10 give a top edge
        // from x=10 to 90, then a curve through the corner control point to (100,10).
        if (viewWidth >= cornerRadius && viewHeight > cornerRadius) {
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            // Clipping before super.onDraw limits the image drawing to the rounded shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
