/*
 * Draws one shared drawable as a strip along one side of a view, using the view's position within
 * its parent, so the canvas is expected to use parent coordinates. Each call resets the drawable's
 * bounds before drawing, so the last call decides them. Strips above and below are verticalOffset
 * tall and widened by horizontalOffset on each side. Strips on the left and right are
 * horizontalOffset wide and lengthened by verticalOffset at each end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBorderDrawer {
    public final Drawable drawable;
    public final int horizontalOffset, verticalOffset;

    public ViewBorderDrawer(Drawable drawable, int horizontalOffset, int verticalOffset) {
        this.drawable = drawable;
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    /**
     * Example: a view spanning left 10 to right 110 with bottom 50, and offsets 4 and 2, gives
     * bounds (6, 50, 114, 52).
     */
    public void drawBelow(View view, Canvas canvas) {
        int left = view.getLeft() - horizontalOffset;
        int top = view.getBottom();
        int right = view.getRight() + horizontalOffset;
        int bottom = verticalOffset + top;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    public void drawLeft(View view, Canvas canvas) {
        int left = view.getLeft() - horizontalOffset;
        int top = view.getTop() - verticalOffset;
        // The right edge works out to view.getLeft(), so the strip ends flush with the view's left
        // edge.
        int right = horizontalOffset + left;
        int bottom = view.getBottom() + verticalOffset;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    public void drawRight(View view, Canvas canvas) {
        int left = view.getRight();
        int top = view.getTop() - verticalOffset;
        int right = horizontalOffset + left;
        int bottom = view.getBottom() + verticalOffset;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    public void drawAbove(View view, Canvas canvas) {
        int left = view.getLeft() - horizontalOffset;
        int top = view.getTop() - verticalOffset;
        int right = view.getRight() + horizontalOffset;
        // The bottom works out to view.getTop(), so the strip sits just above the view without
        // overlapping it.
        int bottom = verticalOffset + top;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
