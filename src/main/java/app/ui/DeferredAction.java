package app.ui;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import z3.d_2;
import z3.i_2;

/**
 * The target's type depends on mode. Mode 0 expects a PlaylistLoadCallback, 1 a d_2, 2 an i_2, and
 * anything above 2 a TextInputLayout. A mismatch throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = ((PlaylistLoadCallback) obj).activity;
                mainActivity.seriesProgressText.setText(mainActivity.getResources().getString(R.string.loading_episodes));
                return;
            case 1:
                ((d_2) obj).t(true);
                return;
            case 2:
                i_2 dropdownField = (i_2) obj;
                // isPopupShowing is read once and passed to both calls, so t and m receive the
                // same value.
                boolean isPopupShowing = dropdownField.h.isPopupShowing();
                dropdownField.t(isPopupShowing);
                dropdownField.m = isPopupShowing;
                return;
            default:
                ((TextInputLayout) obj).r.requestLayout();
                return;
        }
    }
}
