package com.brirolor.meiguanggong.viseface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws the detected face rects over the camera preview. It must have the preview's size and
 * position, since the rects are in the preview's coordinates.
 */
public class FaceRectView extends SurfaceView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean faceIsRect = true;

    public FaceRectView(Context context) {
        this(context, null);
    }

    public FaceRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Rects when true, ovals when false. */
    public void setFaceIsRect(boolean faceIsRect) {
        this.faceIsRect = faceIsRect;
    }

    /** Clears the surface and draws the rects of data; null data only clears. */
    public void drawFaceRect(DetectorData<?> data) {
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (data != null && data.getFaceRectList() != null) {
            for (Rect rect : data.getFaceRectList()) {
                if (faceIsRect) {
                    canvas.drawRect(rect, paint);
                } else {
                    canvas.drawOval(new RectF(rect), paint);
                }
            }
        }
        holder.unlockCanvasAndPost(canvas);
    }
}
