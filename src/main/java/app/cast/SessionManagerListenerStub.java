/*
 * Receives session lifecycle calls over Binder and forwards them to a SessionEventListener.
 * dispatchTransaction switches on the transaction code. Each session event code reads a wrapped
 * session binder and at most one extra argument, checks for leftover data, unwraps the session,
 * and calls the matching listener method only when the session is a CastSessionImpl and a listener
 * is present. Two further codes answer queries instead, and an unknown code returns false to
 * report it as unhandled.
 */
package app.cast;

import android.os.Parcel;

import app.cast.wrapper.ObjectWrapper;
import app.cast.wrapper.ObjectWrapperStub;
import app.stub.BinderStub;
import com.google.android.gms.internal.cast.ParcelHelper;

public final class SessionManagerListenerStub extends BinderStub {

    /**
     * May be null; every event branch checks it before calling, so a null listener turns events
     * into no-ops that still reply without an exception.
     */
    public final SessionEventListener listener;
    /**
     * Set to CastSessionImpl in the constructor and used with isInstance and cast, so sessions of
     * any other CastSession implementation are ignored.
     */
    public final Class sessionClass;

    public SessionManagerListenerStub(SessionEventListener listener) {
        super(2, "com.google.android.gms.cast.framework.ISessionManagerListener");
        this.listener = listener;
        sessionClass = CastSessionImpl.class;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel readfrom, Parcel writeTo) {
        // Read once so that every branch tests and calls the same reference.
        SessionEventListener callback = this.listener;
        // The codes and the order of argument reads in each branch form the protocol with the
        // remote caller, so renumbering them or reordering reads breaks that caller.
        if (code == 1) {
            // hands the listener itself back to the caller as a wrapped binder
            ObjectWrapperStub wrappedListener = new ObjectWrapperStub(callback);
            // writeNoException has to come before the payload because the caller reads the
            // exception status first.
            writeTo.writeNoException();
            writeTo.writeStrongInterface(wrappedListener);
        } else if (code == 2) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            // enforceNoDataAvail runs after the last read, so it must stay after any argument
            // added to a branch.
            ParcelHelper.enforceNoDataAvail(readfrom);
            // The cast to CastSession comes before the isInstance test, so an object of another
            // type throws ClassCastException here instead of being skipped. A null session passes
            // the cast and is then skipped by isInstance.
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            // Both conditions must hold; otherwise the event is dropped, but the reply below still
            // reports success.
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionStarting((CastSession)sessionClass.cast(session));
            }
            writeTo.writeNoException();
        } else if (code == 3) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            // Read after the binder to match the caller's write order; readString may return null,
            // and that null is passed to the listener unchanged.
            String sessionId = readfrom.readString();
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionStarted((CastSession)sessionClass.cast(session), sessionId);
            }
            writeTo.writeNoException();
        } else if (code == 4) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            // Forwarded as-is; no range check is applied to this int.
            int errorCode = readfrom.readInt();
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionStartFailed((CastSession)sessionClass.cast(session), errorCode);
            }
            writeTo.writeNoException();
        } else if (code == 5) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionEnding((CastSession)sessionClass.cast(session));
            }
            writeTo.writeNoException();
        } else if (code == 6) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            int errorCode = readfrom.readInt();
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionEnded((CastSession)sessionClass.cast(session), errorCode);
            }
            writeTo.writeNoException();
        } else if (code == 7) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            String sessionId = readfrom.readString();
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionResuming((CastSession)sessionClass.cast(session), sessionId);
            }
            writeTo.writeNoException();
        } else if (code == 8) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            // Any non-zero int becomes true, so 1 and 5 both give true and only 0 gives false.
            boolean hasNonZeroInt = readfrom.readInt() != 0;
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionResumed((CastSession)sessionClass.cast(session), hasNonZeroInt);
            }
            writeTo.writeNoException();
        } else if (code == 9) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            int errorCode = readfrom.readInt();
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionResumeFailed((CastSession)sessionClass.cast(session), errorCode);
            }
            writeTo.writeNoException();
        } else if (code == 10) {
            ObjectWrapper wrappedSession = ObjectWrapperStub.asInterface(readfrom.readStrongBinder());
            int reason = readfrom.readInt();
            ParcelHelper.enforceNoDataAvail(readfrom);
            CastSession session = (CastSession)ObjectWrapperStub.unwrap(wrappedSession);
            if ((sessionClass.isInstance(session)) && (callback != null)) {
                callback.onSessionSuspended((CastSession)sessionClass.cast(session), reason);
            }
            writeTo.writeNoException();
        } else if (code == 11) {
            // reports the client library version
            writeTo.writeNoException();
            writeTo.writeInt(12451000);
        } else {
            // An unknown code returns false without writing anything to the reply parcel.
            return false;
        }
        // Reached by every handled code, including events dropped by the type or null check.
        return true;
    }
}
