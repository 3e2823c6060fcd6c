/*
 * Runnable that posts itself again on the activity's handler every second, copying the player
 * position into the seek bar and the position text. Once posted, it repeats until it is removed
 * from that handler.
 */
package tasks;

import android.text.format.DateUtils;

import com.garvevo.iptvplayer.activities.VodPlayerActivity;

/**
 * Mode 22: once a second, moves the VOD seek bar and position text to the player position.
 */
public final class UiTask implements Runnable {
    public final VodPlayerActivity activity;
    public final int mode;

    public UiTask(VodPlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        long position = activity.player.getCurrentPosition();
        // The bar's listener seeks, so it is taken off while the bar follows the player.
        activity.seekBar.setOnSeekBarChangeListener(null);
        // The millisecond position is cast to int to match the bar's scale; an int holds about
        // 24.8 days of milliseconds.
        activity.seekBar.setProgress((int) position);
        activity.seekBar.setOnSeekBarChangeListener(activity.seekBarListener);
        // formatElapsedTime takes seconds: 125000 ms becomes 125 s and shows as 2:05.
        activity.currentPositionView.setText(DateUtils.formatElapsedTime(position / 1000));
        // Posting itself again is what keeps the loop going; removing this runnable from the
        // handler stops it.
        activity.handler.postDelayed(this, 1000L);
    }
}
