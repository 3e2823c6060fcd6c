package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's back callback: what back does depends on mode and on the activity's type.
 */
public final class v_2 extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public v_2(Activity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            // MODES-BEGIN (each area adds its own cases here)
            // MODES-END
            default:
                return;
        }
    }
}
