/*
 * Ignores mode and the clicked view: every click goes to the activity's OnBackPressedDispatcher,
 * which runs any registered back callbacks and otherwise the default back action.
 */
package listeners;

import android.view.View;

import com.garvevo.iptvplayer.activities.TvGuideActivity;

/**
 * The TV guide's back button (mode 9): runs the default back action.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final TvGuideActivity activity;
    public final int mode;

    public ActivityClickListener(TvGuideActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
