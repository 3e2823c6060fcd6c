/*
 * Builds every row afresh from the list it was given and reads the current choice straight from
 * the host activity. Because of that, the activity type must match the mode: LivePlayerActivity
 * for 0, a BasePlayerActivity for 1, VodActivity for 2, or the cast throws. A mode outside 0 to 2
 * yields a row with an empty label and no check mark.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.LiveStream;

import java.util.List;
import java.util.Map;

/**
 * Adapter of the option lists: mode 0 lists the channels of the live player, mode 1 the aspect
 * ratios (name to ratio entries), mode 2 the VOD sort orders (name to order entries). Each row is a check mark, shown on the current choice, and a label.
 */
public final class ChannelAdapter extends ArrayAdapter<Object> {
    public final Activity activity;
    /**
     * The same list is handed to the ArrayAdapter superclass, so getView's position indexes the
     * entries the adapter counts.
     */
    public final List items;
    public final int mode;

    public ChannelAdapter(Activity activity, List items, int mode) {
        super(activity, 2131558484, items);
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The track row: a check mark and a label.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558484, parent, false);
        TextView label = itemView.findViewById(2131362409);
        boolean checked = false;
        switch (mode) {
            case 0:
                // Channels are numbered from 1, as the player shows them.
                label.setText((position + 1) + " " + ((LiveStream) items.get(position)).getName());
                // Example: the row at position 2, labelled 3, is checked while channelIndex is 2.
                checked = position == ((LivePlayerActivity) activity).channelIndex;
                break;
            case 1:
                Map.Entry entry = (Map.Entry) items.get(position);
                label.setText((String) entry.getKey());
                checked = (Float) entry.getValue() == ((BasePlayerActivity) activity).aspectRatio;
                break;
            case 2:
                // Sort orders: label to order code entries.
                Map.Entry sortEntry = (Map.Entry) items.get(position);
                label.setText((String) sortEntry.getKey());
                checked = (Integer) sortEntry.getValue() == ((VodActivity) activity).sortOrder;
                break;
        }
        // INVISIBLE rather than GONE keeps the mark's space, so labels line up whether checked or
        // not.
        itemView.findViewById(2131362407).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return itemView;
    }
}
