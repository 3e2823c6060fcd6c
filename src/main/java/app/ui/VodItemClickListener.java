/*
 * Handles item taps on the VOD screen. Mode 0 is a grid tap: it hands the tapped VOD over through
 * the static VodActivity.lastVod, then opens the movie info screen for vodType 1 or the series one
 * for vodType 2, and nothing for other types. Other modes are sort menu taps, which switch the
 * sort order and save it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.MovieInfoActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.Vod;

import java.util.ArrayList;
import java.util.Map;

import prefs.PrefsHelper;

public final class VodItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final VodActivity activity;


    public VodItemClickListener(VodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        VodActivity activity;
        String name;
        switch(mode) {
            case 0:
                VodActivity vodActivity = this.activity;
                // position indexes shownItems, the list the grid currently displays.
                VodActivity.lastVod = (Vod) vodActivity.vodGridAdapter.shownItems.get(position);
                int vodType2 = vodActivity.vodType;
                if(vodType2 != 1) {
                    if(vodType2 == 2) {
                        vodActivity.startActivity(new Intent(vodActivity, SeriesInfoActivity.class));
                    }
                } else {
                    vodActivity.startActivity(new Intent(vodActivity, MovieInfoActivity.class));
                }
                break;
            default:
                activity = this.activity;
                // Sort entries are Map.Entry values in an ArrayList, and each entry's Integer
                // value is the order code.
                int order = (Integer) ((Map.Entry) ((ArrayList) activity.sortAdapter.items).get(position)).getValue();
                if(order != activity.sortOrder) {
                    activity.sortOrder = order;
                    name = MainActivity.playlist.getName();
                    int sortOrder = activity.sortOrder;
                    // Saved per playlist under sort_ plus the playlist name; apply writes in the
                    // background.
                    PrefsHelper.getPrefs(activity).edit().putInt("sort_" + name, sortOrder).apply();
                    activity.categoryAdapter.notifyDataSetChanged();
                    activity.sortAdapter.notifyDataSetChanged();
                    // A hidden grid isn't refreshed.
                    if(activity.vodGrid.getVisibility() == View.VISIBLE) {
                        activity.vodGridAdapter.refresh();
                    }

                }

                // The menu is toggled in any case, even when the same order is picked again.
                activity.toggleSortMenu();
        }

    }
}
