package app.ui;

import android.view.View;

import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.Vod;

/**
 * Mode 0 runs the default back action; any other mode opens or closes the sort menu.
 */
public final class VodClickListener implements View.OnClickListener {
    public final int mode;
    public final VodActivity activity;


    public VodClickListener(VodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0:
                Vod vod = VodActivity.lastVod;
                // Disable the own back callback so the dispatcher runs the default back handling
                activity.backCallback.setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
                // Re-enabled straight away so later back presses go through the callback again.
                activity.backCallback.setEnabled(true);
                break;
            default:
                Vod vod2 = VodActivity.lastVod;
                activity.toggleSortMenu();
        }
    }
}
