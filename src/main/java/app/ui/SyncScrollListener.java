/*
 * Mirrors a scroll of one list onto another RecyclerView by the same dx and dy; two instances
 * share a peers array and differ by index.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SyncScrollListener extends RecyclerView.OnScrollListener {
    public final int index;
    public final RecyclerView recyclerView;
    public final RecyclerView.OnScrollListener[] peers;


    public SyncScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener[] peers, int index) {
        super();
        this.index = index;
        this.recyclerView = recyclerView;
        this.peers = peers;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.OnScrollListener[] peers = this.peers;
        RecyclerView recyclerView = this.recyclerView;
        switch(index) {
            case 0:
                // The peer listener is detached during scrollBy so the mirrored scroll does not
                // fire it and bounce back, then it is reattached; index 0 detaches peers[1], and
                // any other index detaches peers[0].
                recyclerView.removeOnScrollListener(peers[1]);
                recyclerView.scrollBy(dx, dy);
                recyclerView.addOnScrollListener(peers[1]);
                break;
            default:
                recyclerView.removeOnScrollListener(peers[0]);
                recyclerView.scrollBy(dx, dy);
                recyclerView.addOnScrollListener(peers[0]);
        }
    }
}
