/*
 * Draws a half-transparent black layer over the whole view and erases holes in it wherever the
 * registered shapes lie. Shapes are ShapeMode objects kept in anchorViews: the add methods append
 * to the list, the set methods replace it, and all four call invalidate to redraw. onSizeChanged
 * must run before onDraw, because it creates the offscreen bitmap and canvas that onDraw paints
 * into. Each frame the bitmap is cleared and filled with the overlay colour, each shape erases its
 * own area with the CLEAR-mode paint, and the finished bitmap is copied onto the view's canvas.
 */
package com.brirolor.meiguanggong.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 挖空View
 * <p>
 * addAnchorView 方法自动调用 invalidate刷新View添加的必须是已经存在的View，即已经获取到其大小和坐标信息的View
 */
public class HollowView extends View {
    /**
     * Shared by every shape's draw call; its CLEAR xfermode makes any shape drawn with it erase
     * pixels to transparent.
     */
    public Paint paint;
    /**
     * Offscreen canvas bound to bitmap, rebuilt in onSizeChanged; it is distinct from the canvas
     * passed to onDraw.
     */
    public Canvas canvas;
    public Bitmap bitmap;
    /**
     * Stays null until the first add or set call; onDraw treats null and empty the same way and
     * cuts no holes.
     */
    public List<ShapeMode> anchorViews;

    public HollowView(Context context) {
        this(context, null);
    }


    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public HollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * 给HollowView添加所要挖的View
     *
     * @param shapeMode
     */
    public void addAnchorView(ShapeMode shapeMode) {
        // Created lazily so that adding to a view that has no shapes yet works.
        if (anchorViews == null) {
            anchorViews = new ArrayList<>();
        }
        anchorViews.add(shapeMode);
        invalidate();
    }


    /**
     * 给HollowView添加多个所要挖的View
     *
     * @param shapeModes
     */
    public void addAnchorViews(List<ShapeMode> shapeModes) {
        if (anchorViews == null) {
            anchorViews = new ArrayList<>();
        }
        // Appends to any shapes already present; use setAnchorViews to replace them.
        anchorViews.addAll(shapeModes);
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bitmap persists across frames, so clearing it first keeps the previous frame's holes
        // from adding up with the new ones.
        bitmap.eraseColor(Color.TRANSPARENT);
        // Alpha 0x80 gives a black layer about half opaque; the holes must be erased after this
        // fill or the fill would cover them again.
        this.canvas.drawColor(Color.parseColor("#80000000")); // 全部铺满的颜色
        if (null != anchorViews && anchorViews.size() > 0) {
            for (ShapeMode shapeMode : anchorViews) {
                shapeMode.draw(this.canvas, paint, this);
            }
        }
        // Drawn with a null paint, so the holes stay transparent and the content beneath this view
        // shows through them.
        canvas.drawBitmap(bitmap, 0, 0, null);


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sized from the measured dimensions and reallocated whenever the size changes.
        bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }


    /**
     * 给HollowView添加所要挖的View
     *
     * @param shapeMode
     */
    public void setAnchorView(ShapeMode shapeMode) {
        // Starts a new list, which drops every shape added earlier.
        anchorViews = new ArrayList<>();
        anchorViews.add(shapeMode);
        invalidate();
    }

    /**
     * 给HollowView添加多个所要挖的View
     *
     * @param shapeModes
     */
    public void setAnchorViews(List<ShapeMode> shapeModes) {
        anchorViews = new ArrayList<>();
        anchorViews.addAll(shapeModes);
        invalidate();
    }


    /**
     * Erases a circle over a view whose diameter is the view's width. For example, with this
     * HollowView on screen at (0,100) and the target view at (40,300) and width 80, the centre
     * becomes (40+40, 200+40) = (80,240) and the radius is 40.
     */
    public static class Circle extends ShapeMode<View> {
        public Circle(View view) {
            super(view);
        }


        @Override
        public void draw(Canvas canvas, Paint paint, HollowView hollowView) {
            int[] positionXY = new int[2];
            // Both positions are screen coordinates, so subtracting this view's own position turns
            // the target's position into coordinates on the offscreen canvas.
            hollowView.getLocationOnScreen(positionXY);

            int offsetY = positionXY[1];
            int offsetX = positionXY[0];

            view.getLocationOnScreen(positionXY);

            int centerY = positionXY[1] - offsetY;
            int centerX = positionXY[0] - offsetX;

            centerX += view.getWidth() >> 1;
            centerY += view.getWidth() >> 1;  //取宽为基准 ，让其成圆

            canvas.drawCircle(centerX, centerY, view.getWidth() >> 1, paint);
        }
    }

    /**
     * Same circle as Circle, but read from a Rect whose left and top are taken as screen
     * coordinates, since this view's screen offset is subtracted from them.
     */
    public static class CircleWithRect extends ShapeMode<android.graphics.Rect> {
        public CircleWithRect(android.graphics.Rect view) {
            super(view);
        }

        @Override
        public void draw(Canvas canvas, Paint paint, HollowView hollowView) {
            int[] positionXY = new int[2];
            hollowView.getLocationOnScreen(positionXY);

            int offsetY = positionXY[1];
            int offsetX = positionXY[0];

            int centerY = view.top - offsetY;
            int centerX = view.left - offsetX;

            centerX += view.width() >> 1;
            centerY += view.width() >> 1; // 取宽为基准 ，让其成圆

            canvas.drawCircle(centerX, centerY, view.width() >> 1, paint);
        }
    }

    public static class Rect extends ShapeMode<View> {
        public Rect(View view) {
            super(view);
        }


        @Override
        public void draw(Canvas canvas, Paint paint, HollowView hollowView) {
            int[] positionXY = new int[2];
            hollowView.getLocationOnScreen(positionXY);

            int offsetY = positionXY[1];
            int offsetX = positionXY[0];

            view.getLocationOnScreen(positionXY);

            int centerY = positionXY[1] - offsetY;
            int centerX = positionXY[0] - offsetX;
        }
    }

    /**
     * One shape to cut out; T is whatever supplies its position and size, such as a View or a
     * Rect.
     */
    public abstract static class ShapeMode<T> {
        public T view;

        public ShapeMode(T view) {
            this.view = view;
        }

        /**
         * 绘制
         *
         * @param canvas
         * @param paint
         * @param hollowView
         */
        public abstract void draw(Canvas canvas, Paint paint, HollowView hollowView);
    }

}
