/*
 * Immutable cast media options: two class names as strings, an image picker binder, the nested
 * notification record and two flags. CREATOR is a ParcelCreator built with 26, so this record and
 * DeviceConfigRecord (29) are told apart only by that number.
 */
package service;

import android.os.IBinder;
import android.os.Parcelable;

import app.cast.data.ParcelCreator;

/**
 * Cast media options record (intent receiver, expanded controller, image picker binder,
 * notification options), read by ParcelCreator kind 26.
 */
public final class ServiceRecord {
    public static final Parcelable.Creator<ServiceRecord> CREATOR = new ParcelCreator(26);
    public final String mediaIntentReceiver;
    public final String expandedControllerActivity;
    /**
     * Stored as given; nothing in this class calls the binder.
     */
    public final IBinder imagePicker;
    /**
     * Holds the notification settings record; the constructor stores whatever reference it gets,
     * and nothing here rejects null.
     */
    public final DeviceConfigRecord notificationOptions;
    public final boolean disableRemoteControlNotification;
    public final boolean mediaSessionEnabled;

    public ServiceRecord(String mediaIntentReceiver, String expandedControllerActivity, IBinder imagePicker,
                         DeviceConfigRecord notificationOptions, boolean disableRemoteControlNotification,
                         boolean mediaSessionEnabled) {
        this.mediaIntentReceiver = mediaIntentReceiver;
        this.expandedControllerActivity = expandedControllerActivity;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }
}
