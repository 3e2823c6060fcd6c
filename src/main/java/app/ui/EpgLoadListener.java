/*
 * Receives one channel's guide data once it has loaded and puts it on screen in one of two ways.
 * Kind 0 fills a live-list row's title and time views from the listing passed in, or shows a fixed
 * placeholder string when it is null. Any other kind ignores the passed listing, reads the
 * channel's full listing list from the shared playlist, and adds a TvGuideView built from it to a
 * RelativeLayout, with focus changes routed back to the GuideController.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;

import java.util.List;

import app.tvguide.TvGuideView;
import epg.EpgListener;
import listeners.EpgFocusHandler;
import app.util.CommonUtils;
import guide.GuideController;

public final class EpgLoadListener implements EpgListener {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final View container;

    /**
     * Parameters are stored under other names: target becomes owner, payload becomes extra, and
     * the View named extra becomes container.
     */
    public EpgLoadListener(Object target, Object payload, View extra, int kind) {
        this.kind = kind;
        this.owner = target;
        this.extra = payload;
        this.container = extra;
    }

    @Override
    public final void onEpgLoaded(EpgListing epgListing) {
        switch (kind) {
            case 0: {
                Context context = ((LiveListAdapter) owner).activity;
                TextView title = (TextView) extra;
                if (epgListing != null) {
                    title.setText(epgListing.getTitle());
                    CommonUtils.showEpgTime(epgListing, (TextView) container, context);
                } else {
                    title.setText(context.getResources().getString(2131886456));
                }
                break;
            }
            default: {
                GuideController controller = (GuideController) owner;
                XtreamPlaylist playlist = MainActivity.playlist;
                LiveStream stream = (LiveStream) extra;
                List<EpgListing> epgListings = playlist.getEpgListings(stream.getEpgChannelId());
                // Nothing is added when the channel has no listings.
                if (epgListings != null && epgListings.size() > 0 && epgListings.size() > 0) {
                    TvGuideView guideView = new TvGuideView((TvGuideActivity) controller.host, controller, epgListings, stream);
                    guideView.setOnEpgFocusChangeListener(new EpgFocusHandler(controller, 26));
                    ((RelativeLayout) container).addView(guideView);
                }
            }
        }
    }
}
