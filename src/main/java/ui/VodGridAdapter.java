/*
 * BaseAdapter over two lists: items, the full list fixed at construction, and shownItems, which
 * refresh replaces with a new filtered and sorted copy. SearchTextWatcher sets filter and calls
 * refresh. getCount, getItem and getView all read shownItems, so refresh must run after filter or
 * the sort order changes.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.Vod;

import java.util.ArrayList;
import java.util.List;

import app.ui.PosterViewHolder;

/**
 * The grid of VodActivity. items holds every VOD of the screen; shownItems those whose name
 * contains the search text, in the chosen sort order.
 */
public final class VodGridAdapter extends BaseAdapter {
    public final VodActivity activity;
    public final List items;
    public List shownItems;
    public String filter = "";

    public VodGridAdapter(VodActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        // Until the first refresh, shownItems is the same list as items: unfiltered and in the
        // server's order.
        this.shownItems = items;
    }

    /**
     * Rebuilds shownItems from the search text and the sort order.
     */
    public final void refresh() {
        ArrayList shown = new ArrayList();
        for (Object item : items) {
            // filter is expected in lowercase; with the empty default, every name matches.
            if (((Vod) item).getName().toLowerCase().contains(filter)) shown.add(item);
        }
        // Order 0 skips sorting and keeps the order of items. Only the new copy is sorted, never
        // items itself.
        if (activity.sortOrder != 0) shown.sort(activity.sortComparator);
        shownItems = shown;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return shownItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so the same VOD gets a different id after each new filter.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A fresh holder is inflated on every call, whatever view is passed in.
        PosterViewHolder holder = PosterViewHolder.inflate(LayoutInflater.from(parent.getContext()), parent);
        holder.bind((Vod) shownItems.get(position));
        // The grid takes taps and focus itself, so its tiles must not.
        holder.container.setClickable(false);
        holder.container.setFocusable(false);
        return holder.itemView;
    }
}
