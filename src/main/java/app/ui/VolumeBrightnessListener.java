/*
 * Acts on every progress change, whether it comes from the user or from code, since fromUser is
 * not checked. target is the AudioManager in mode 1 and the icon View in any other mode.
 */
package app.ui;

import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

/**
 * The player's side bars: mode 1 sets the music volume from the volume bar, mode 2 sets the
 * window brightness (0-255) from the brightness bar and keeps it in the activity for saving.
 */
public final class VolumeBrightnessListener implements SeekBar.OnSeekBarChangeListener {
    public final BasePlayerActivity activity;
    public final Object target;
    public final int mode;

    public VolumeBrightnessListener(BasePlayerActivity activity, Object target, int mode) {
        this.activity = activity;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 1:
                ((AudioManager) target).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                return;
            default:
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // Example: progress 128 gives 128/255, about 0.50; progress 0 gives 0.
                params.screenBrightness = progress / 255f;
                activity.getWindow().setAttributes(params);
                // The icon dims with the screen.
                ((View) target).setAlpha(0.25f + 0.75f * progress / 255f);
                activity.brightness = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
