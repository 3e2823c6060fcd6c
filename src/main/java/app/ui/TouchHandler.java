package app.ui;

import android.view.MotionEvent;
import android.view.View;

import z3.i_2;

/**
 * Touch listener that returns false in every mode, so the view still receives the event.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final Object position;

    public TouchHandler(Object obj, int i) {
        this.mode = i;
        this.position = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                BasePlayerActivity basePlayerActivity = (BasePlayerActivity) this.position;
                // Action 0 is ACTION_DOWN, so the controls appear as soon as a finger touches.
                if (motionEvent.getAction() == 0) {
                    basePlayerActivity.showControls();
                }
                return false;
            default:
                i_2 dropdownField = (i_2) this.position;
                // Action 1 is ACTION_UP. A negative elapsed time also counts as outside the window
                // and resets m.
                if (motionEvent.getAction() == 1) {
                    // a touch more than 300 ms after the previous one resets the popup state
                    long elapsed = System.currentTimeMillis() - dropdownField.o;
                    if (!(elapsed >= 0 && elapsed <= 300)) {
                        dropdownField.m = false;
                    }
                    dropdownField.u();
                    dropdownField.m = true;
                    // o stores this release time for the next comparison.
                    dropdownField.o = System.currentTimeMillis();
                }
                return false;
        }
    }
}
