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

    public ServiceRecord(String mediaIntentReceiver, String expandedControllerActivity, IBinder imagePicker,
                         DeviceConfigRecord notificationOptions, boolean disableRemoteControlNotification,
                         boolean mediaSessionEnabled) {
    }
}
