/*
 * Routes a click to the live player by the mode fixed at construction. The player's public fields
 * are read at click time, so they must be set before a click can arrive. Any mode other than 0 or
 * 1 falls to the next-channel action.
 */
package app.ui;

import android.view.View;

import com.garvevo.iptvplayer.activities.LivePlayerActivity;

/**
 * Clicks of the live player: mode 0 opens or closes the channel list, 1 (the controls area) hides
 * the controls, 2 (the channel info) moves to the next channel.
 */
public final class ClickListener implements View.OnClickListener {
    public final LivePlayerActivity activity;
    public final int mode;

    public ClickListener(LivePlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.toggleListVisibility(activity.optionsList);
                // Scrolls the list to the playing channel, e.g. channelIndex 12 brings that row
                // into view.
                activity.optionsList.setSelection(activity.channelIndex);
                return;
            case 1:
                activity.toggleListVisibility(null);
                activity.controlsLayout.setVisibility(View.GONE);
                return;
            default:
                activity.nextChannel();
        }
    }
}
