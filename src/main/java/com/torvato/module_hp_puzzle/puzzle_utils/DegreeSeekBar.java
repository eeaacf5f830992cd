/*
 * Draws one dot per degree from minDegrees to maxDegrees, shifted so currentDegrees sits at the
 * centre mark, and turns horizontal drags into whole-degree steps. setDegreeRange and
 * setCurrentDegrees clamp the value and redraw without telling the listener. onTouchEvent moves
 * the value and reports start, every change and end to the ScrollingListener.
 */
package com.torvato.module_hp_puzzle.puzzle_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scale of whole degrees that the user drags sideways under a fixed centre mark: dragging left
 * raises the value, one degree per tick, within the range set by setDegreeRange.
 */
public class DegreeSeekBar extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    /**
     * Ten dp per degree on screen; the same spacing converts drag distance into degree steps in
     * onTouchEvent.
     */
    private final float tickSpacing = 10 * getResources().getDisplayMetrics().density;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minDegrees = 0;
    private int maxDegrees = 30;
    /**
     * Kept within minDegrees and maxDegrees by setCurrentDegrees and by the drag code.
     */
    private int currentDegrees;
    /**
     * The x of the last touch point that was used up as whole ticks; movement of less than one
     * tick carries over to the next move event.
     */
    private float lastX;
    private ScrollingListener scrollingListener;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the labels follow the user's font size setting, while the dots use
        // plain density.
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(textSize * 1.3f);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // Re-clamps the current value against the new range: a value of 25 becomes 20 when the
        // range is 0 to 20.
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        // With range 0 to 30, -5 becomes 0 and 40 becomes 30; the listener is not called, so only
        // drags report changes.
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        // Null stops callbacks, since every call site checks for it.
        this.scrollingListener = scrollingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        // Dots sit at 70% of the height, labels at 45%, and the centre mark runs from 55% to 85%.
        float tickY = getHeight() * 0.7f;
        for (int degrees = minDegrees; degrees <= maxDegrees; degrees++) {
            // A dot lies tickSpacing times its distance from the current value away from the
            // centre: with a current value of 10, degree 12 is two spacings to the right.
            float x = centerX + (degrees - currentDegrees) * tickSpacing;
            // Dots outside the view are skipped, but the loop still walks the whole range.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            canvas.drawPoint(x, tickY, pointPaint);
            // Only multiples of 10 get a label, and the current value is skipped because the
            // centre label already shows it in larger text.
            if (degrees % 10 == 0 && degrees != currentDegrees) {
                canvas.drawText(String.valueOf(degrees), x, getHeight() * 0.45f, textPaint);
            }
        }
        // The centre mark is drawn with centerTextPaint, whose stroke width is never set, so it
        // shares the centre label's colour.
        canvas.drawLine(centerX, getHeight() * 0.55f, centerX, getHeight() * 0.85f, centerTextPaint);
        canvas.drawText(String.valueOf(currentDegrees), centerX, getHeight() * 0.45f, centerTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture, so the MOVE and UP events that follow come
                // here.
                lastX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A left drag makes lastX - x positive, so ticks is positive and the value rises;
                // the cast truncates toward zero, so at 10 px per tick a 25 px drag gives 2 ticks.
                int ticks = (int) ((lastX - event.getX()) / tickSpacing);
                if (ticks != 0) {
                    // Only whole ticks are taken from lastX: from 100 to 75 px, lastX becomes 80,
                    // and the 5 px remainder counts toward the next move.
                    lastX -= ticks * tickSpacing;
                    // At an edge of the range, degrees equals currentDegrees, so nothing is
                    // redrawn or reported, although lastX has already moved.
                    int degrees = Math.max(minDegrees, Math.min(maxDegrees, currentDegrees + ticks));
                    if (degrees != currentDegrees) {
                        currentDegrees = degrees;
                        invalidate();
                        if (scrollingListener != null) {
                            scrollingListener.onScroll(currentDegrees);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL also ends the scroll, so a gesture taken away by a parent still ends with
                // onScrollEnd.
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                // Other actions, such as a second finger going down, get the default View
                // handling.
                return super.onTouchEvent(event);
        }
    }
}
