// Stands in for the Cast framework's SessionManagerListener<CastSession>.
package app.cast;

/** Cast session events, in the order a session goes through them. */
public interface SessionEventListener {
    /**
     * Each callback defaults to doing nothing here; the framework's listener declares them all
     * abstract.
     */
    default void onSessionStarting(CastSession session) {}
    default void onSessionStarted(CastSession session, String sessionId) {}
    default void onSessionStartFailed(CastSession session, int error) {}
    default void onSessionEnding(CastSession session) {}
    default void onSessionEnded(CastSession session, int error) {}
    default void onSessionResuming(CastSession session, String sessionId) {}
    default void onSessionResumed(CastSession session, boolean wasSuspended) {}
    default void onSessionResumeFailed(CastSession session, int error) {}
    default void onSessionSuspended(CastSession session, int reason) {}
}
