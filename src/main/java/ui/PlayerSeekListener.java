/*
 * Seeks the player on every change of the bar's value, whatever caused it, and updates the
 * position text; starting or stopping a touch does nothing. Because setProgress calls reach it as
 * well, UiTask detaches it while it moves the bar to follow the player.
 */
package ui;

import android.text.format.DateUtils;
import android.widget.SeekBar;

import com.garvevo.iptvplayer.activities.VodPlayerActivity;

/**
 * The VOD seek bar, in milliseconds: a new value, from a drag, a key or a resume, seeks the player
 * there and shows the position.
 */
public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VodPlayerActivity activity;

    public PlayerSeekListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a setProgress call from PlayerControlListener seeks the
        // player just as a drag does.
        activity.player.seekTo(progress);
        // Progress is in milliseconds, and dividing by 1000 gives the seconds that
        // formatElapsedTime expects.
        activity.currentPositionView.setText(DateUtils.formatElapsedTime(progress / 1000));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
