/*
 * Turns the body of a finished EPG request into listings for the key it was created with, looking
 * up that key's container in the playlist's epgListings when the result arrives. The container
 * must already exist there, since it is used without a null check. onLoginStarted does nothing.
 */
package callbacks;

import app.callback.LoginCallback;
import app.response.LoginResult;

import com.garvevo.iptvplayer.xtream.EpgContainer;
import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.XtreamHelper;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;

import java.util.List;

/**
 * Result of one channel's EPG download: the parsed listings go into the key's container, which
 * tells its listeners. A failed download only ends the downloading state, so the next view of
 * the channel asks again.
 */
public final class EpgDownloader implements LoginCallback {
    public final XtreamPlaylist playlist;
    public final String epgKey;
    public final int mode;
    public final boolean option;

    public EpgDownloader(XtreamPlaylist playlist, String epgKey, int mode, boolean option) {
        this.playlist = playlist;
        this.epgKey = epgKey;
        this.mode = mode;
        this.option = option;
    }

    @Override
    public final void onLoginStarted() {
    }

    @Override
    public final void onLoginResult(LoginResult result) {
        EpgContainer container = playlist.epgListings.get(epgKey);
        // Only status 0 is parsed; any other status, or a body that yields no listings, takes the
        // failure branch.
        List<EpgListing> listings = result.status == 0 ? XtreamHelper.getEpgListings(result.value) : null;
        if (listings != null) {
            container.setEpgListings(listings);
        } else {
            container.setDownloading(false);
        }
    }
}
