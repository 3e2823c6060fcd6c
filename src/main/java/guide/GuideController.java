/*
 * Gives every stream a row as wide as the guide's timeline, and starts, joins or skips that
 * channel's EPG download when the row is bound; the listener fills the row's container once the
 * listings are ready. Download state is read from the shared playlist in MainActivity, so a key
 * that is already downloading or downloaded is not fetched again. activity supplies the timeline
 * width and receives the download, while host supplies the layout inflater.
 */
package guide;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EpgLoadListener;
import app.ui.RowViewHolder;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;

import java.util.List;

/**
 * Adapter of the guide's programme list: one timeline-wide row per channel, which gets its
 * TvGuideView once the channel's EPG is there (fetched once per EPG key). focusedView is the row
 * whose listing is shown in the info panel.
 */
public final class GuideController extends RecyclerView.Adapter<RowViewHolder> {
    public final TvGuideActivity activity;
    public final TvGuideActivity host;
    public final List<LiveStream> streams;
    public Object focusedView;

    public GuideController(TvGuideActivity activity, TvGuideActivity host, List<LiveStream> streams) {
        this.activity = activity;
        this.host = host;
        this.streams = streams;
    }

    @Override
    public final int getItemCount() {
        return streams.size();
    }

    @Override
    public final RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout row = (RelativeLayout) host.getLayoutInflater().inflate(R.layout.item_guide_row, parent, false);
        // Fixing the width here makes every row span the whole timeline.
        row.getLayoutParams().width = activity.timelineWidth;
        RowViewHolder holder = new RowViewHolder(row);
        holder.container = row;
        return holder;
    }

    @Override
    public final void onBindViewHolder(RowViewHolder holder, int position) {
        LiveStream stream = streams.get(position);
        // A recycled row may still hold the previous channel's guide view, so it is emptied first,
        // including for channels without EPG.
        holder.container.removeAllViews();
        if (!stream.hasEpg()) {
            return;
        }
        XtreamPlaylist playlist = MainActivity.playlist;
        String epgKey = stream.getEpgChannelId();
        EpgLoadListener listener = new EpgLoadListener(this, stream, holder.container, 1);
        // There are three cases: a running download gets one more listener, a key never fetched is
        // prepared, listened to and fetched, and a finished one is served at once.
        if (playlist.isDownloadingEpg(epgKey)) {
            playlist.addEpgListener(epgKey, listener);
        } else if (!playlist.isDownloadedEpg(epgKey)) {
            // prepareEpg runs before the listener is added and before the download starts;
            // EpgDownloader later looks up the key's container in epgListings and uses it without
            // a null check.
            playlist.prepareEpg(epgKey);
            playlist.addEpgListener(epgKey, listener);
            playlist.downloadEpg(epgKey, stream.getStreamId(), true, activity);
        } else {
            // Already here: the listener reads the channel's listings from the playlist.
            listener.onEpgLoaded(null);
        }
    }
}
