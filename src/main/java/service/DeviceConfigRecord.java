package service;

import android.os.IBinder;
import android.os.Parcelable;

import java.util.List;

import app.cast.data.ParcelCreator;

/**
 * Cast notification options record (actions, compact action indices, skip step, target activity,
 * 27 icon and title resource ids, action provider binder, two flags), read by ParcelCreator for
 * any kind outside 0 to 28.
 */
public final class DeviceConfigRecord {
    public static final Parcelable.Creator<DeviceConfigRecord> CREATOR = new ParcelCreator(29);

    public DeviceConfigRecord(List<String> actions, int[] compatActionIndices, long skipStepMs,
                              String targetActivityClassName, int smallIconDrawableResId,
                              int stopLiveStreamDrawableResId, int pauseDrawableResId, int playDrawableResId,
                              int skipNextDrawableResId, int skipPrevDrawableResId, int forwardDrawableResId,
                              int forward10DrawableResId, int forward30DrawableResId, int rewindDrawableResId,
                              int rewind10DrawableResId, int rewind30DrawableResId, int disconnectDrawableResId,
                              int imageSizeDimenResId, int castingToDeviceStringResId,
                              int stopLiveStreamTitleResId, int pauseTitleResId, int playTitleResId,
                              int skipNextTitleResId, int skipPrevTitleResId, int forwardTitleResId,
                              int forward10TitleResId, int forward30TitleResId, int rewindTitleResId,
                              int rewind10TitleResId, int rewind30TitleResId, int disconnectTitleResId,
                              IBinder notificationActionsProvider, boolean skipToPrevSlotReserved,
                              boolean skipToNextSlotReserved) {
    }
}
