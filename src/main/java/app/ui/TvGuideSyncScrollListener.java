/*
 * Keeps the TV guide's channel and program lists scrolled together: index 0 copies a scroll onto
 * programList and any other index onto channelList, by the same dx and dy.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.activities.TvGuideActivity;

public final class TvGuideSyncScrollListener extends RecyclerView.OnScrollListener {
    public final int index;
    public final TvGuideActivity activity;
    public final RecyclerView.OnScrollListener[] peers;


    public TvGuideSyncScrollListener(TvGuideActivity activity, RecyclerView.OnScrollListener[] peers, int index) {
        super();
        this.index = index;
        this.activity = activity;
        this.peers = peers;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView programRv;
        RecyclerView viewToScroll;
        RecyclerView.OnScrollListener[] peers = this.peers;
        switch(index) {
            case 0:
                programRv = activity.programList;
                // The copied scroll must not reach peers[1], so peers[1] is taken off programList
                // for the scrollBy and put back after; otherwise the two lists would keep echoing
                // each other.
                programRv.removeOnScrollListener(peers[1]);
                viewToScroll = activity.programList;
                viewToScroll.scrollBy(dx, dy);
                activity.programList.addOnScrollListener(peers[1]);
                break;
            default:
                programRv = activity.channelList;
                // Mirror of case 0: peers[0] is off channelList while it scrolls.
                programRv.removeOnScrollListener(peers[0]);
                viewToScroll = activity.channelList;
                viewToScroll.scrollBy(dx, dy);
                activity.channelList.addOnScrollListener(peers[0]);
        }
    }
}
