/*
 * Has a single method, so a listener can be written as a lambda.
 */
package epg;

import com.garvevo.iptvplayer.xtream.EpgListing;

/**
 * Told once when a channel's EPG arrives, with the listing airing now (null when none).
 */
public interface EpgListener {
    void onEpgLoaded(EpgListing listing);
}
