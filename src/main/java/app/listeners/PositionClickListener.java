/*
 * Keeps an adapter, a bound position and a mode, and acts by mode on click. Both handled modes
 * cast the adapter to ContentAdapter and take their activity from its context, so the adapter must
 * be a ContentAdapter whose context is the matching activity, or the cast throws.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ContentAdapter;

import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.activities.MainActivity;

/**
 * Click on a row of a ContentAdapter at a bound position. Mode 1: a playlist in MainActivity's
 * strip, which loads that playlist.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int mode;

    public PositionClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1: {
                // The position indexes MainActivity's playlistNames, so it must still be in range
                // when the click arrives; a list that has shrunk since binding throws here.
                MainActivity activity = (MainActivity) ((ContentAdapter) adapter).context;
                activity.loadPlaylist((String) activity.playlistNames.get(position));
                return;
            }
            case 2: {
                // A channel of the TV guide's column: plays it live, the guide lists the selected
                // category of the live tab.
                Activity activity = (Activity) ((ContentAdapter) adapter).context;
                Intent intent = new Intent(activity, LivePlayerActivity.class);
                // The bound row position itself goes out as the channel index, with no lookup in
                // between.
                intent.putExtra("channel_id_key", position);
                intent.putExtra("tv_mode_key", true);
                activity.startActivity(intent);
                return;
            }
            default:
                // Mode 0 and every other unlisted value do nothing.
                return;
        }
    }
}
