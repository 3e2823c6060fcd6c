/*
 * Backs two lists on the live-stream screen with one adapter: mode 0 shows categories with their
 * stream counts, mode 1 shows the streams of a category. Both modes keep the full list in allItems
 * and the displayed subset in shownItems; counts and rows come from shownItems, while ids come
 * from each item's place in allItems. Stream rows also handle reorder highlighting, logos loaded
 * with Picasso, favourite and archive icons, and the current guide entry, which is either shown at
 * once or awaited through the shared playlist and an EpgLoadListener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;

import java.util.List;

import filters.AdapterFilter;
import app.util.CommonUtils;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

public final class LiveListAdapter extends BaseAdapter implements Filterable {

    public final LiveStreamActivity activity;
    /**
     * Full, unfiltered list for this mode; item ids are positions in it.
     */
    public List allItems;
    public CharSequence filter;
    public final int mode;
    /**
     * Rows displayed; getCount, getItem and getView read only this list.
     */
    public List shownItems;

    /**
     * The stream-mode constructor leaves both lists null, so they must be assigned before the
     * adapter is asked for a count.
     */
    public LiveListAdapter(LiveStreamActivity activity) {
        super();
        this.mode = 1;
        this.activity = activity;
        allItems = null;
        shownItems = null;
    }

    /**
     * Category mode starts unfiltered, with both fields holding the same list.
     */
    public LiveListAdapter(LiveStreamActivity eventsActivity, List list) {
        super();
        this.mode = 0;
        this.activity = eventsActivity;
        this.allItems = list;
        this.shownItems = list;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.shownItems.size();
            default:
                return this.shownItems.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return (LiveCategory) shownItems.get(position);
            default:
                return (LiveStream) shownItems.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                // The id is the item's index in the full list, or -1 if absent, so it does not
                // change with the filter. E.g. with allItems [A, B, C] and shownItems [C],
                // position 0 has id 2.
                return allItems.indexOf(this.shownItems.get(position));
            default:
                return allItems.indexOf(shownItems.get(position));
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (mode) {
            case 0: {
                LiveCategory category = (LiveCategory) shownItems.get(position);
                // Each call inflates a fresh row instead of reusing the view passed in.
                view = LayoutInflater.from(parent.getContext()).inflate(2131558480, parent, false);
                LiveStreamActivity activity = this.activity;
                // The category equal to the activity's currentCategory gets a different background
                // from the others.
                if (category.equals(activity.currentCategory)) {
                    view.setBackground(ContextCompat.getDrawable(activity, 2131231260));
                } else {
                    view.setBackground(ContextCompat.getDrawable(activity, 2131231261));
                }

                ((TextView) view.findViewById(2131361932)).setText(category.getName());
                ((TextView) view.findViewById(2131361933)).setText(String.format("%d", category.getLiveStreams().size()));
                return view;
            }
            default: {
                LiveStream stream = (LiveStream) shownItems.get(position);
                view = LayoutInflater.from(parent.getContext()).inflate(2131558483, parent, false);
                ImageView upBtn = (ImageView) view.findViewById(2131362169);
                ImageView downBtn = (ImageView) view.findViewById(2131362171);
                ImageView leftBtn = (ImageView) view.findViewById(2131362170);
                ImageView rightBtn = (ImageView) view.findViewById(2131362168);
                LiveStreamActivity activity = this.activity;
                boolean isCurrentCategory;
                if (activity.showingLiveTab) {
                    // Reorder highlighting applies only while the selected category is the one at
                    // index 1 of the tab being shown.
                    isCurrentCategory = LiveStreamActivity.selectedCategory.equals(activity.playlist.getLiveCategories().get(1));
                } else {
                    isCurrentCategory = LiveStreamActivity.selectedCategory.equals(activity.playlist.getRadioCategories().get(1));
                }

                // Only the stream picked by the long press gets the highlight and its four arrows;
                // every other row hides them.
                if (activity.reorderMode && isCurrentCategory && stream.equals(activity.selectedStream)) {
                    view.setBackground(ContextCompat.getDrawable(activity, 2131231274));
                    upBtn.setVisibility(View.VISIBLE);
                    downBtn.setVisibility(View.VISIBLE);
                    leftBtn.setVisibility(View.VISIBLE);
                    rightBtn.setVisibility(View.VISIBLE);
                    // The tap handler is attached only on devices that report a touchscreen.
                    if (activity.getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                        view.setOnTouchListener(new DpadTouchListener(this, view));
                    }
                } else {
                    view.setBackground(ContextCompat.getDrawable(activity, 2131231273));
                    upBtn.setVisibility(View.GONE);
                    downBtn.setVisibility(View.GONE);
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                }

                ((TextView) view.findViewById(2131362123)).setText(String.format("%d", this.getItemId(position) + 1L));
                ImageView logoImg = (ImageView) view.findViewById(2131362121);
                // A null or empty icon URL shows the fallback image instead of calling Picasso.
                if (stream.getStreamIcon() != null && !stream.getStreamIcon().isEmpty()) {
                    Picasso.get().load(stream.getStreamIcon()).into(logoImg);
                } else {
                    logoImg.setImageResource(2131231278);
                }

                ((TextView) view.findViewById(2131362122)).setText(stream.getName());
                TextView epgTitle = (TextView) view.findViewById(2131362172);
                TextView epgTime = (TextView) view.findViewById(2131362173);
                if (stream.hasEpg()) {
                    // Guide text takes one of three paths: a download already running just gets a
                    // listener; a channel not yet fetched is prepared, given a listener and
                    // downloaded; a fetched channel is shown at once from getCurrentEpgListing.
                    if (MainActivity.playlist.isDownloadingEpg(stream.getEpgChannelId())) {
                        XtreamPlaylist playlist = MainActivity.playlist;
                        String epgChannelId = stream.getEpgChannelId();
                        playlist.addEpgListener(epgChannelId, new EpgLoadListener(this, epgTitle, epgTime, 0));
                    } else if (!MainActivity.playlist.isDownloadedEpg(stream.getEpgChannelId())) {
                        MainActivity.playlist.prepareEpg(stream.getEpgChannelId());
                        // The listener is added before downloadEpg starts, so it is in place by
                        // the time the result can arrive.
                        MainActivity.playlist.addEpgListener(stream.getEpgChannelId(), new EpgLoadListener(this, epgTitle, epgTime, 0));
                        MainActivity.playlist.downloadEpg(stream.getEpgChannelId(), stream.getStreamId(), true, activity);
                    } else {
                        EpgListing currentListing = MainActivity.playlist.getCurrentEpgListing(stream.getEpgChannelId());
                        if (currentListing != null) {
                            epgTitle.setText(currentListing.getTitle());
                            CommonUtils.showEpgTime(currentListing, epgTime, activity);
                        } else {
                            epgTitle.setText(activity.getResources().getString(2131886456));
                        }
                    }
                } else {
                    // Streams without guide data show the same placeholder as a fetched channel
                    // with no current listing.
                    epgTitle.setText(activity.getResources().getString(2131886456));
                }

                ImageView archiveIcon = (ImageView) view.findViewById(2131362174);
                if (stream.hasArchive()) {
                    archiveIcon.setVisibility(View.VISIBLE);
                } else {
                    archiveIcon.setVisibility(View.GONE);
                }

                ImageView favoriteIcon = (ImageView) view.findViewById(2131362175);
                if (stream.isFavorite()) {
                    favoriteIcon.setVisibility(View.VISIBLE);
                } else {
                    favoriteIcon.setVisibility(View.GONE);
                }

                return view;
            }
        }
    }

    @Override
    public final Filter getFilter() {
        switch (mode) {
            case 0:
                // Filter codes 1 and 2 match the ones SearchTextWatcher uses for the category and
                // stream adapters.
                return new AdapterFilter(this, 1);
            default:
                return new AdapterFilter(this, 2);
        }
    }
}
