/*
 * Writes a listing's title and its start-end time into the player's EPG views, which are read from
 * the activity's public fields at call time.
 */
package app.ui;

import android.view.View;

import app.util.CommonUtils;

import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.xtream.EpgListing;

/**
 * Shows the live player's current programme once its EPG has downloaded, or the no-programme
 * text when there is none.
 */
public final class EpgListener implements epg.EpgListener {
    public final LivePlayerActivity activity;

    public EpgListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEpgLoaded(EpgListing listing) {
        if (listing != null) {
            activity.epgTitleView.setText(listing.getTitle());
            CommonUtils.showEpgTime(listing, activity.epgTimeView, activity);
        } else {
            // With no listing, the time row is hidden rather than left showing an older
            // programme's time.
            activity.epgTimeView.setVisibility(View.GONE);
            activity.epgTitleView.setText(activity.getResources().getString(2131886456));
        }
    }
}
