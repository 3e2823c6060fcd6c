/*
 * Defers player screen setup until layout: mode 0 restores the playlist's saved brightness on the
 * brightness bar, and other modes apply the current aspect ratio to the player view. Each case
 * unregisters itself so it runs once.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.views.VerticalSeekBar;

import prefs.PrefsHelper;

public final class LayoutCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final BasePlayerActivity owner;


    public LayoutCallbackListener(BasePlayerActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        switch(mode) {
            case 0:
                VerticalSeekBar seekBar3 = owner.brightnessBar;
                String name = MainActivity.playlist.getName();
                // Brightness is kept per playlist, for example under brightness_Home, and 255 is
                // used when none is saved.
                seekBar3.applyProgress(PrefsHelper.getPrefs(owner).getInt("brightness_" + name, 255), false);
                owner.brightnessBar.getViewTreeObserver().removeOnGlobalLayoutListener((this));
                break;
            default:
                owner.applyAspectRatio(owner.aspectRatio);
                owner.playerView.getViewTreeObserver().removeOnGlobalLayoutListener((this));
        }
    }
}
