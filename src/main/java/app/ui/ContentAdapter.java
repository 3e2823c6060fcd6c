/*
 * Shows one of three lists in a RecyclerView, picked once by the constructor: playlist names for
 * MainActivity, live channels for TvGuideActivity, or VOD category rows for VodActivity. The mode
 * field drives both onCreateViewHolder, which inflates the matching layout and fills a holder, and
 * onBindViewHolder, which casts that holder, the list item and the stored activity to the mode's
 * types. Clicks go to PositionClickListener with the row's position, long clicks on playlist names
 * go to LongClickHandler, and each VOD row gets its own horizontal VodGridAdapter.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.VodCategory;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

import app.listeners.PositionClickListener;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Holds 0, 1 or 2, fixed per constructor; every cast in the bind and create methods relies on
     * it matching the list's item type and the activity class.
     */
    public final int mode;
    public final BaseListActivity context;
    /**
     * Raw list whose items are String, LiveStream or VodCategory by mode; its size is the item
     * count.
     */
    public final List list;
    /**
     * Taken from the second constructor argument, not the first.
     */
    public final LayoutInflater inflater;

    /**
     * Mode 0: the list holds playlist names as Strings.
     */
    public ContentAdapter(MainActivity activity, MainActivity mainActivity, ArrayList arrayList) {
        this.mode = 0;
        this.context = activity;
        this.list = arrayList;
        this.inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        Object obj = this.context;
        switch (this.mode) {
            case 0:
                CategoryItemHolder categoryItemHolder = (CategoryItemHolder) baseViewHolder;
                String str = (String) this.list.get(i);
                MainActivity activity = (MainActivity) obj;
                // Both branches set a background because holders are recycled; the row whose name
                // equals selectedPlaylist gets the focus drawable, all others the plain one.
                if (str.equals(activity.selectedPlaylist)) {
                    categoryItemHolder.container.setBackground(ContextCompat.getDrawable(activity, R.drawable.category_background_focus));
                } else {
                    categoryItemHolder.container.setBackground(ContextCompat.getDrawable(activity, R.drawable.category_background));
                }
                // The position is captured at bind time, so after the list changes the adapter
                // must be notified so that rows rebind with current positions.
                categoryItemHolder.container.setOnClickListener(new PositionClickListener(this, i, 1));
                // A long press opens the delete dialog for this name.
                categoryItemHolder.container.setOnLongClickListener(new LongClickHandler(this, str, 0));
                categoryItemHolder.titleView.setText(str);
                return;
            case 1:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) baseViewHolder;
                LiveStream liveStream = (LiveStream) this.list.get(i);
                channelViewHolder.container.setOnClickListener(new PositionClickListener(this, i, 2));
                channelViewHolder.container.setOnFocusChangeListener(new FocusHighlightListener(this, 0, channelViewHolder));
                // A missing or empty icon gets the default logo, so a recycled ImageView never
                // keeps the previous channel's image.
                boolean isEmpty = TextUtils.isEmpty(liveStream.getStreamIcon());
                ImageView imageView = channelViewHolder.logo;
                if (!isEmpty) {
                    Picasso.get().load(liveStream.getStreamIcon()).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_channel_logo_default);
                }
                // Shows the 1-based position rather than a channel id: position 0 displays 1,
                // position 41 displays 42.
                channelViewHolder.title.setText(String.format("%d", Integer.valueOf(i + 1)));
                channelViewHolder.subtitle.setText(liveStream.getName());
                return;
            default:
                CategoryRowHolder categoryRowHolder = (CategoryRowHolder) baseViewHolder;
                VodCategory vodCategory = (VodCategory) this.list.get(i);
                VodActivity vodActivity = (VodActivity) obj;
                // A new layout manager and grid adapter are built on every bind, so a recycled row
                // never shows the previous category's items.
                categoryRowHolder.list.setLayoutManager(new LinearLayoutManager(vodActivity, LinearLayoutManager.HORIZONTAL, false));
                int i3 = vodActivity.sortOrder;
                List vods;
                // Sort order 0 shows getVods as is; any other order uses getSortedVods, which is
                // sorted in place only when the order differs from the category's lastSort.
                // Example: order 2 with lastSort 0 sorts and records 2, and a later bind with
                // order 2 reuses the list without sorting.
                if (i3 == 0) {
                    vods = vodCategory.getVods();
                } else {
                    List sortedVods = vodCategory.getSortedVods();
                    if (i3 != vodCategory.getLastSort()) {
                        sortedVods.sort(vodActivity.sortComparator);
                        vodCategory.setLastSort(vodActivity.sortOrder);
                    }
                    vods = sortedVods;
                }
                categoryRowHolder.list.setAdapter(new VodGridAdapter(vodActivity, vodActivity, vods));
                categoryRowHolder.title.setText(vodCategory.getName());
                // The count comes from getVods, so it is the same whatever the sort order.
                categoryRowHolder.count.setText(String.format("%d", Integer.valueOf(vodCategory.getVods().size())));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = this.inflater;
        switch (this.mode) {
            case 0:
                View inflate = layoutInflater.inflate(R.layout.item_category, viewGroup, false);
                CategoryItemHolder categoryItemHolder = new CategoryItemHolder(inflate);
                categoryItemHolder.container = (RelativeLayout) inflate.findViewById(R.id.category_container);
                categoryItemHolder.titleView = (TextView) inflate.findViewById(R.id.category_title);
                return categoryItemHolder;
            case 1:
                View inflate2 = layoutInflater.inflate(R.layout.item_channel, viewGroup, false);
                ChannelViewHolder channelViewHolder = new ChannelViewHolder(inflate2);
                channelViewHolder.container = (LinearLayout) inflate2.findViewById(R.id.container);
                channelViewHolder.logo = (ImageView) inflate2.findViewById(R.id.logo);
                channelViewHolder.title = (TextView) inflate2.findViewById(2131362123);
                channelViewHolder.subtitle = (TextView) inflate2.findViewById(R.id.subtitle);
                return channelViewHolder;
            default:
                View view = layoutInflater.inflate(R.layout.vod_category_row, viewGroup, false);
                CategoryRowHolder categoryRowHolder = new CategoryRowHolder(view);
                categoryRowHolder.list = (RecyclerView) view.findViewById(R.id.rvList);
                categoryRowHolder.title = (TextView) view.findViewById(R.id.title);
                categoryRowHolder.count = (TextView) view.findViewById(R.id.count);
                return categoryRowHolder;
        }
    }

    /**
     * Mode 1: the list holds LiveStream items.
     */
    public ContentAdapter(TvGuideActivity activity, TvGuideActivity tvGuideActivity, List list) {
        this.mode = 1;
        this.context = activity;
        this.list = list;
        this.inflater = (LayoutInflater) tvGuideActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Mode 2: the list holds VodCategory items, one horizontal row each.
     */
    public ContentAdapter(VodActivity vodActivity, VodActivity vodActivity2, ArrayList arrayList) {
        this.mode = 2;
        this.context = vodActivity;
        this.list = arrayList;
        this.inflater = (LayoutInflater) vodActivity2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
