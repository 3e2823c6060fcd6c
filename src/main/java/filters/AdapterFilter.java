/*
 * Runs an Android Filter over the adapter's allItems and hands the matches to shownItems, which
 * the adapter displays. performFiltering runs off the main thread and publishResults on it, so
 * shownItems only changes on the main thread.
 */
package filters;

import android.widget.Filter;

import app.ui.LiveListAdapter;

import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.LiveStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of a live list: mode 1 matches category names, mode 2 stream names, ignoring case. An
 * empty text shows the full list itself again.
 */
public final class AdapterFilter extends Filter {
    public final LiveListAdapter adapter;
    public final int mode;

    public AdapterFilter(LiveListAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        List shown = adapter.allItems;
        // Example: "news" matches "Sports News" but not "Sport". An empty or null text keeps
        // allItems, the very same list object.
        if (constraint != null && constraint.length() > 0) {
            String text = constraint.toString().toLowerCase();
            shown = new ArrayList();
            for (Object item : adapter.allItems) {
                // Any mode other than 1 treats the items as LiveStream.
                String name = mode == 1 ? ((LiveCategory) item).getName() : ((LiveStream) item).getName();
                if (name.toLowerCase().contains(text)) {
                    shown.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = shown;
        results.count = shown.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.shownItems = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
