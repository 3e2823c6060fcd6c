/*
 * Turns a standard SeekBar into a vertical one. Measurement and size callbacks swap width and
 * height, and onDraw rotates the canvas by -90 degrees so the horizontal bar draws upright. Touch
 * handling maps the vertical Y position to progress, with the top as the maximum. The change
 * listener is stored in this class, not in SeekBar, so only this class's touch handling calls it.
 */
package com.garvevo.iptvplayer.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Horizontal seekbar that pretends to be vertical.
 */
@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0..getMax() are ignored, including touches dragged beyond either end. A
     * listener must be set before this runs, because it is called without a null check.
     */
    public final void applyProgress(int progress, boolean fromUser) {
        if (progress >= 0 && progress <= getMax()) {
            setProgress(progress);
            seekListener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    public final void onDraw(Canvas c) {
        c.rotate(-90);
        // Shifting by the height after the rotation moves the rotated drawing back into the view's
        // bounds.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed swapped so the superclass measures a horizontal bar as long as this
        // view is tall, and then the measured result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With max 100 and height 400, a touch at y 100 gives 100 - 25 = 75; y 0 gives
                // 100, and y beyond the height gives a negative value that applyProgress drops.
                applyProgress(getMax() - (int) (getMax() * event.getY() / getHeight()), true);

                setPressed(true);
                seekListener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                applyProgress(getMax() - (int) (getMax() * event.getY() / getHeight()), true);

                break;
            case MotionEvent.ACTION_UP:
                seekListener.onStopTrackingTouch(this);
                setPressed(false);
                break;
            // A cancelled gesture only clears the pressed state; unlike ACTION_UP it does not call
            // onStopTrackingTouch.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        // Every event is consumed while the view is enabled, so parents never receive these
        // touches.
        return true;
    }

    public SeekBar.OnSeekBarChangeListener seekListener;

    /**
     * The listener is kept only in this field and never handed to SeekBar, so SeekBar itself will
     * not call it.
     */
    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekListener = l;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        int w = getWidth();
        // Re-lay out the rotated bar so the thumb follows the new progress
        super.onSizeChanged(getHeight(), w, 0, 0);
    }
}
