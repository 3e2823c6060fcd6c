/*
 * Click listener whose mode picks the action. The seek buttons only set the seek bar's progress,
 * and the bar's listener then seeks the player. Every click ends by showing the controls.
 */
package ui;

import android.view.View;

import com.garvevo.iptvplayer.activities.VodPlayerActivity;

/**
 * The VOD control buttons: mode 0 plays or pauses, 1 jumps back and 2 forward by a tenth of the
 * duration, through the seek bar.
 */
public final class PlayerControlListener implements View.OnClickListener {
    public final VodPlayerActivity activity;
    public final int mode;

    public PlayerControlListener(VodPlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.player.setPlayWhenReady(!activity.player.getPlayWhenReady());
                break;
            case 1:
                // With a 100-minute video, -0.1f moves the bar back 10 minutes.
                activity.seekBar.setProgress((int) activity.getPositionForFraction(-0.1f));
                break;
            // Any mode other than 0 and 1 jumps forward.
            default:
                activity.seekBar.setProgress((int) activity.getPositionForFraction(0.1f));
        }
        activity.showControls();
    }
}
