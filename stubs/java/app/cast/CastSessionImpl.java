// Stands in for the Cast framework's CastSession.
package app.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** A cast session; its media client takes what is to play on the device. */
public final class CastSessionImpl extends CastSession {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    /**
     * Never null here, unlike the Cast framework, which gives null while the session is not
     * connected.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
