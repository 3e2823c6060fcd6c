/*
 * Listens for touches; mode 0 shows the player controls of its BasePlayerActivity target, and
 * other modes do nothing.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // In mode 0 the target must be a BasePlayerActivity, or this cast throws.
                BasePlayerActivity basePlayerActivity = (BasePlayerActivity) this.target;
                // The controls appear as soon as a finger touches.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    basePlayerActivity.showControls();
                }
                // Returns false so the touch is not consumed and the view's own handling still
                // runs.
                return false;
            default:
                return false;
        }
    }
}
