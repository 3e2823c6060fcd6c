/*
 * Click handler for two buttons of the live screen, with the mode choosing which one.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.TvGuideActivity;

/**
 * Buttons of the live screen: mode 0 (the live tab header) goes back, any other mode (the
 * category filter, shown on the live tab only) opens the TV guide of the selected category.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final LiveStreamActivity activity;
    public final int mode;

    public ButtonClickListener(LiveStreamActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Going through the dispatcher rather than finish() lets any registered back
                // callbacks run first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // The intent carries no extras, so nothing here tells the guide which category to
                // show.
                activity.startActivity(new Intent(activity, TvGuideActivity.class));
        }
    }
}
