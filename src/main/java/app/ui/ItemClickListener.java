/*
 * Dispatches an item click by mode: 0 picks a category on the stream list, 1 starts the player for
 * a stream, 2 switches the running player's channel, and other modes do nothing. Modes 0 and 1
 * read the row id, mode 2 the position. The cast to LiveStreamActivity or LivePlayerActivity
 * throws if the host does not match.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;

/**
 * Item clicks of the live screens: the host is the activity that mode expects.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseListActivity host;
    public final int mode;

    public ItemClickListener(BaseListActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                // id is the category's index in the tab's full list, also while a search narrows it.
                ((LiveStreamActivity) host).selectCategory((int) id);
                return;
            case 1: {
                // id is the stream's index in the selected category, the list the player reads.
                LiveStreamActivity activity = (LiveStreamActivity) host;
                Intent intent = new Intent(activity, LivePlayerActivity.class);
                // The id is narrowed to int; the player reads it as channel_id_key, together with
                // tv_mode_key for the tab that was showing.
                intent.putExtra("channel_id_key", (int) id);
                intent.putExtra("tv_mode_key", activity.showingLiveTab);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                LivePlayerActivity player = (LivePlayerActivity) host;
                // The picked channel plays and the list closes.
                player.channelIndex = position;
                player.toggleListVisibility(player.optionsList);
                player.playStream(player.streams.get(position));
                return;
            }
            default:
                return;
        }
    }
}
