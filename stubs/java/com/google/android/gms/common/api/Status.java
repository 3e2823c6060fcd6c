// Stand-in for com.google.android.gms.common.api.Status (play-services-basement: its
// constructor is package-private there, so the library is not used): the constructor the app's TypedParcelCreator calls (type 6).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import app.api.ConnectionOutcome;

/**
 * The status of an API call: code, message, resolution and connection result.
 */
public final class Status {
    /**
     * Plain public fields without Parcelable or getters, unlike the library's Status.
     */
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent resolution;
    public final ConnectionOutcome connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionOutcome connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }
}
