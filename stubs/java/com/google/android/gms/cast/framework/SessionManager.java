// Stands in for the Cast framework's SessionManager; session events reach the listeners through
// their binder stubs (app.cast.SessionManagerListenerStub), as in the framework.
package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.RemoteException;

import app.cast.CastSessionImpl;
import app.cast.SessionEventListener;
import app.cast.SessionManagerListenerStub;
import app.cast.wrapper.ObjectWrapperStub;

import java.util.ArrayList;
import java.util.List;

/** Holds the current cast session and tells the listeners when it starts and ends. */
public final class SessionManager {
    /**
     * Keeps at most one session and reports its start and end to every listener as binder transact
     * codes.
     */
    public final List<SessionManagerListenerStub> listeners = new ArrayList<>();
    private CastSessionImpl currentSession;

    public CastSessionImpl getCurrentCastSession() {
        return currentSession;
    }

    /**
     * The session class is ignored here; the framework only reports sessions of that class to the
     * listener.
     */
    public void addSessionManagerListener(SessionEventListener listener, Class<CastSessionImpl> sessionClass) {
        listeners.add(new SessionManagerListenerStub(listener));
    }

    public void removeSessionManagerListener(SessionEventListener listener, Class<CastSessionImpl> sessionClass) {
        listeners.removeIf(stub -> stub.listener == listener);
    }

    /** Starts a session on a device (no route chooser here). */
    public void startSession() {
        endCurrentSession(true);
        currentSession = new CastSessionImpl();
        send(2, currentSession, null);
        send(3, currentSession, "session");
    }

    /**
     * stopCasting is ignored and the session always just ends, whereas the framework uses it to
     * decide whether to stop the receiver app.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSessionImpl session = currentSession;
        if (session != null) {
            send(5, session, null);
            currentSession = null;
            send(6, session, 0);
        }
    }

    private void send(int code, CastSessionImpl session, Object argument) {
        for (SessionManagerListenerStub stub : new ArrayList<>(listeners)) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeStrongInterface(new ObjectWrapperStub(session));
            if (argument instanceof String) {
                data.writeString((String) argument);
            } else if (argument != null) {
                data.writeInt((Integer) argument);
            }
            try {
                stub.transact(code, data, reply, 0);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
