/*
 * Holds the outcome of a connection attempt as four immutable values set once by the constructor.
 * Reading from a parcel is handed to the shared TypedParcelCreator through CREATOR, and the class
 * declares no write method of its own.
 */
package app.api;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.volume.TypedParcelCreator;

/**
 * Connection result record (version, status code, resolution, message), read by
 * TypedParcelCreator type 3.
 */
public final class ConnectionOutcome {
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new TypedParcelCreator(3);
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionOutcome(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
