/*
 * Player listener that reacts only to onReady, loading videoId at start time 0 so playback begins
 * at the first second; every other player event falls through to the empty
 * AbstractYouTubePlayerListener defaults.
 */
package youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Starts the trailer videoId from its beginning once the YouTube player is ready.
 */
public final class TrailerPlayerListener extends AbstractYouTubePlayerListener {
    public final String videoId;
    public final int mode;

    public TrailerPlayerListener(String videoId, int mode) {
        this.videoId = videoId;
        this.mode = mode;
    }

    @Override
    public final void onReady(YouTubePlayer player) {
        player.loadVideo(videoId, 0f);
    }
}
