package app.ui;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;

/**
 * The target's type depends on mode. Mode 0 (the only one built) expects a PlaylistLoadCallback. A
 * mismatch throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = ((PlaylistLoadCallback) target).activity;
                mainActivity.seriesProgressText.setText(mainActivity.getResources().getString(R.string.loading_episodes));
                return;
        }
    }
}
