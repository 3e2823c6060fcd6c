/*
 * Switches a player screen between local playback and a cast receiver by listening to cast session
 * events. The constructor registers the listener and adopts any running session. A started or
 * resumed session pauses the player and loads the stream remotely from its position; an ended one
 * resumes local play. load reads title, iconUrl and mediaUrl, so they should be set before a
 * session starts.
 */
package app.cast;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.media3.exoplayer.ExoPlayer;

import app.cast.data.ListRecord;
import app.images.ImageInfo;
import app.ui.BasePlayerActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;

/**
 * The player screen's link to casting. While a cast session is active, the stream (title, image,
 * URL) is loaded on it instead of playing locally and the castInstructions overlay shows; when the
 * session ends, local playback resumes.
 */
public final class StreamInfo implements SessionEventListener {
    public final BasePlayerActivity activity;
    public final ExoPlayer player;
    public final RelativeLayout castInstructions;
    /** MediaInfo stream type: 1 buffered, 2 live. */
    public final int streamType;
    public final String mimeType;
    public final SessionManager sessionManager;
    /**
     * Both are set only through setSession and are null together while no session is held.
     */
    public CastSessionImpl activeSession;
    public RemoteMediaClient remoteClient;
    public String title, iconUrl, mediaUrl;

    /** Throws when there is no cast framework; the screen then plays locally only. */
    public StreamInfo(BasePlayerActivity activity, ExoPlayer player, RelativeLayout castInstructions, int streamType, String mimeType) {
        this.activity = activity;
        this.player = player;
        this.castInstructions = castInstructions;
        this.streamType = streamType;
        this.mimeType = mimeType;
        sessionManager = CastContext.getSharedInstance(activity).getSessionManager();
        sessionManager.addSessionManagerListener(this, CastSessionImpl.class);
        // Adopts a session already running when the screen opens, so the overlay and remoteClient
        // match it. Unlike onSessionStarted, this does not load the stream.
        setSession(sessionManager.getCurrentCastSession());
    }

    /** Rebuilds a released one for the same screen and stream. */
    public StreamInfo(StreamInfo released) {
        this(released.activity, released.player, released.castInstructions, released.streamType, released.mimeType);
        // The delegated constructor registers a fresh listener. The stream fields are not its
        // parameters, so they are copied afterwards.
        title = released.title;
        iconUrl = released.iconUrl;
        mediaUrl = released.mediaUrl;
    }

    private void setSession(CastSessionImpl session) {
        activeSession = session;
        remoteClient = session == null ? null : session.getRemoteMediaClient();
        castInstructions.setVisibility(session == null ? View.GONE : View.VISIBLE);
    }

    /** Loads the stream on the cast session from the given position (ms) and plays it there. */
    public void load(long position) {
        Bundle fields = new Bundle();
        fields.putString("com.google.android.gms.cast.metadata.TITLE", title);
        ArrayList images = new ArrayList();
        // Only a non-empty icon URL adds an image; otherwise the metadata carries an empty image
        // list.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            images.add(new ImageInfo(1, Uri.parse(iconUrl), 0, 0));
        }
        MediaInfo info = new MediaInfo(mediaUrl, streamType, mimeType, new ListRecord(images, fields, 1), -1L, null,
                null, null, null, null, null, null, -1L, null, null, null, null);
        // Uses remoteClient, so a session must be held when this runs.
        remoteClient.load(info, true, position);
    }

    /** Stops following the session events. */
    public void release() {
        // After this the instance gets no more session events. Build a new one with the copying
        // constructor to follow them again.
        sessionManager.removeSessionManagerListener(this, CastSessionImpl.class);
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        setSession((CastSessionImpl) session);
        // Pausing before reading the position keeps local playback from moving past the point
        // handed to the receiver.
        player.pause();
        load(player.getCurrentPosition());
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        // A resumed session is handled like a new one, so the stream is loaded again from the
        // local position.
        onSessionStarted(session, null);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // The error code is not used: any end hides the overlay and restarts local playback.
        setSession(null);
        player.play();
    }
}
