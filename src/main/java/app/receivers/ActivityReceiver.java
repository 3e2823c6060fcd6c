/*
 * Refreshes the player's volume bar on every broadcast it receives. It ignores both the intent and
 * the mode and reads the music stream's current volume from AudioManager.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.ui.BasePlayerActivity;

/**
 * Receiver of the player screen: mode 6 moves the volume bar to the music volume whenever the
 * system reports a volume change.
 */
public final class ActivityReceiver extends BroadcastReceiver {
    public final BasePlayerActivity activity;
    public final int mode;

    public ActivityReceiver(BasePlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The raw volume step is used as progress, so the bar's range must be counted in the same
        // steps as the music stream.
        activity.volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
