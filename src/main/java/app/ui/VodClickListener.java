package app.ui;

import android.content.Intent;
import android.view.View;

import com.garvevo.iptvplayer.activities.MovieInfoActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.Movie;
import com.garvevo.iptvplayer.xtream.Vod;

/**
 * Mode 0 runs the default back action, mode 2 opens the info screen of a row's VOD; any other mode
 * opens or closes the sort menu.
 */
public final class VodClickListener implements View.OnClickListener {
    public final int mode;
    public final VodActivity activity;
    public final Vod vod;


    public VodClickListener(VodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.vod = null;
    }

    public VodClickListener(VodActivity activity, Vod vod) {
        this.mode = 2;
        this.activity = activity;
        this.vod = vod;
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
            case 2:
                VodActivity.lastVod = this.vod;
                activity.startActivity(new Intent(activity, this.vod instanceof Movie ? MovieInfoActivity.class : SeriesInfoActivity.class));
                break;
            default:
                Vod vod2 = VodActivity.lastVod;
                activity.toggleSortMenu();
        }
    }
}
