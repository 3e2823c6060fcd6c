/*
 * Immutable launch options whose four-argument constructor stores its arguments as given. Parcel
 * reading is handed to the shared ParcelCreator through CREATOR.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast launch options record (relaunch if running, language, credentials), read by ParcelCreator
 * kind 5; the no-argument form holds the defaults.
 */
public final class ChoiceRecord {
    public static final Parcelable.Creator<ChoiceRecord> CREATOR = new ParcelCreator(5);
    public final boolean relaunchIfRunning;
    public final String language;
    public final boolean androidReceiverCompatible;
    public final TokenPair credentials;

    public ChoiceRecord() {
        // Defaults: no relaunch, null language, not receiver compatible and no credentials.
        this(false, null, false, null);
    }

    public ChoiceRecord(boolean relaunchIfRunning, String language, boolean androidReceiverCompatible,
                        TokenPair credentials) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.credentials = credentials;
    }
}
