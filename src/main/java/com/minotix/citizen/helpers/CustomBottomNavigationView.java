/*
 * Draws a bottom navigation bar whose visible background is a filled shape with a curved notch
 * dipping into the middle of its top edge. Construction makes the view's own background
 * transparent and prepares an empty path and a fill paint. onSizeChanged rebuilds the path from
 * the new width and height, and onDraw paints it after the superclass has drawn. Before the first
 * size change the path is empty, so nothing extra is drawn.
 */
package com.minotix.citizen.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minotix.citizen.R;

import androidx.core.content.ContextCompat;

public class CustomBottomNavigationView extends BottomNavigationView {
    /**
     * Pixel offset that onSizeChanged uses to place the inner Bezier control points of both
     * curves.
     */
    public final int curveOffset = 64;
    /**
     * Copied from getWidth and getHeight in onSizeChanged; zero until then.
     */
    public int viewWidth, viewHeight;
    public Path path;
    public Paint mCurrentPaint;
    /**
     * Notch points and control points, all recomputed in onSizeChanged and read only there.
     */
    public Point mCurrentStart = new Point();
    public Point mCurrentMiddle = new Point();
    public Point mCurrentFirst = new Point();
    public Point mCurrentSecond = new Point();
    public Point mCurrentEnd = new Point();
    public Point mCurrentEndFirst = new Point();
    public Point mCurrentEndSecond = new Point();
    public Point mCurrentEndEnd = new Point();

    public CustomBottomNavigationView(Context context) {
        super(context);
        initPaths();
    }

    public CustomBottomNavigationView(Context context, AttributeSet attr) {
        super(context, attr);
        initPaths();
    }

    public CustomBottomNavigationView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        initPaths();
    }

    /**
     * Every constructor calls this, so path and paint exist before any onSizeChanged or onDraw.
     */
    public final void initPaths() {
        path = new Path();
        mCurrentPaint = new Paint();

        mCurrentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCurrentPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        // With a transparent background, the painted path alone gives the bar its visible shape.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Children are drawn after onDraw, so the shape lies beneath the menu items.
        canvas.drawPath(path, mCurrentPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // All offsets are raw pixels, not scaled by density. With width 1080: start (391,0),
        // middle (540,80) and end (689,0), so the notch is 298 px wide and 80 px deep.
        mCurrentStart.set(viewWidth / 2 - 128 - 21, 0);
        mCurrentMiddle.set(viewWidth / 2, 80);
        // Makes mCurrentFirst the same Point object as mCurrentMiddle, so the first curve ends
        // exactly at the notch bottom; the Point allocated for the field is dropped.
        mCurrentFirst = mCurrentMiddle;
        mCurrentEnd.set(viewWidth / 2 + 128 + 21, 0);
        // Control points for width 1080: second (471,0), endFirst (476,80), endSecond (604,80),
        // endEnd (609,0). Each control point is level with its nearby endpoint, giving flat
        // tangents at the rim and at the bottom.
        mCurrentSecond.set(mCurrentStart.x + curveOffset + 16, mCurrentStart.y);
        mCurrentEndFirst.set(mCurrentMiddle.x - 128 + curveOffset, mCurrentMiddle.y);
        mCurrentEndSecond.set(mCurrentFirst.x + 128 - curveOffset, mCurrentFirst.y);
        mCurrentEndEnd.set(mCurrentEnd.x - 80, mCurrentEnd.y);

        // Filled shape with a curved notch dipping down in the middle of the top edge
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(mCurrentStart.x, mCurrentStart.y);
        path.cubicTo(mCurrentSecond.x, mCurrentSecond.y, mCurrentEndFirst.x, mCurrentEndFirst.y, mCurrentFirst.x,
                mCurrentFirst.y);
        path.cubicTo(mCurrentEndSecond.x, mCurrentEndSecond.y, mCurrentEndEnd.x, mCurrentEndEnd.y,
                mCurrentEnd.x, mCurrentEnd.y);

        path.lineTo(viewWidth, 0);
        // Runs down the right edge, along the bottom, and close() returns to the origin.
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();
    }
}
