/*
 * Immutable holder for the cast notification settings: which actions appear, which of them show in
 * compact view, the skip step, the activity to open, a resource id for each button's icon and
 * title, a binder and two flags. CREATOR is a ParcelCreator built with 29. Every field is set once
 * in the constructor, whose parameters follow the field order.
 */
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
    /**
     * 29 is the kind handed to ParcelCreator; ServiceRecord's CREATOR uses 26 for its own record.
     */
    public static final Parcelable.Creator<DeviceConfigRecord> CREATOR = new ParcelCreator(29);
    /**
     * Action names in the order they are given; compatActionIndices picks positions from this list
     * for the compact view.
     */
    public final List<String> actions;
    public final int[] compatActionIndices;
    /**
     * The step stays a long as given, in milliseconds per its name, with no check on sign or size.
     */
    public final long skipStepMs;
    /**
     * Kept as a class name string rather than a Class object, so the record holds only plain
     * values.
     */
    public final String targetActivityClassName;
    /**
     * From here through disconnectDrawableResId there are 13 drawable ids. The 12 after the small
     * icon each pair with the title id of the same name below; the small icon has no title.
     */
    public final int smallIconDrawableResId;
    public final int stopLiveStreamDrawableResId;
    public final int pauseDrawableResId;
    public final int playDrawableResId;
    public final int skipNextDrawableResId;
    public final int skipPrevDrawableResId;
    public final int forwardDrawableResId;
    public final int forward10DrawableResId;
    public final int forward30DrawableResId;
    public final int rewindDrawableResId;
    public final int rewind10DrawableResId;
    public final int rewind30DrawableResId;
    public final int disconnectDrawableResId;
    /**
     * A dimen resource, not a drawable, even though it sits among them.
     */
    public final int imageSizeDimenResId;
    /**
     * Counting 13 drawables, this dimen, this string and the 12 titles gives the 27 resource ids
     * of the class note.
     */
    public final int castingToDeviceStringResId;
    public final int stopLiveStreamTitleResId;
    public final int pauseTitleResId;
    public final int playTitleResId;
    public final int skipNextTitleResId;
    public final int skipPrevTitleResId;
    public final int forwardTitleResId;
    public final int forward10TitleResId;
    public final int forward30TitleResId;
    public final int rewindTitleResId;
    public final int rewind10TitleResId;
    public final int rewind30TitleResId;
    public final int disconnectTitleResId;
    /**
     * Stored as given; nothing in this class calls the binder.
     */
    public final IBinder notificationActionsProvider;
    public final boolean skipToPrevSlotReserved;
    public final boolean skipToNextSlotReserved;

    /**
     * Takes 34 arguments in field order: 4 leading values, 27 ints, then the binder and two
     * booleans. Two swapped int ids still compile, so callers must keep this order exactly.
     */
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
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.skipStepMs = skipStepMs;
        this.targetActivityClassName = targetActivityClassName;
        this.smallIconDrawableResId = smallIconDrawableResId;
        this.stopLiveStreamDrawableResId = stopLiveStreamDrawableResId;
        this.pauseDrawableResId = pauseDrawableResId;
        this.playDrawableResId = playDrawableResId;
        this.skipNextDrawableResId = skipNextDrawableResId;
        this.skipPrevDrawableResId = skipPrevDrawableResId;
        this.forwardDrawableResId = forwardDrawableResId;
        this.forward10DrawableResId = forward10DrawableResId;
        this.forward30DrawableResId = forward30DrawableResId;
        this.rewindDrawableResId = rewindDrawableResId;
        this.rewind10DrawableResId = rewind10DrawableResId;
        this.rewind30DrawableResId = rewind30DrawableResId;
        this.disconnectDrawableResId = disconnectDrawableResId;
        this.imageSizeDimenResId = imageSizeDimenResId;
        this.castingToDeviceStringResId = castingToDeviceStringResId;
        this.stopLiveStreamTitleResId = stopLiveStreamTitleResId;
        this.pauseTitleResId = pauseTitleResId;
        this.playTitleResId = playTitleResId;
        this.skipNextTitleResId = skipNextTitleResId;
        this.skipPrevTitleResId = skipPrevTitleResId;
        this.forwardTitleResId = forwardTitleResId;
        this.forward10TitleResId = forward10TitleResId;
        this.forward30TitleResId = forward30TitleResId;
        this.rewindTitleResId = rewindTitleResId;
        this.rewind10TitleResId = rewind10TitleResId;
        this.rewind30TitleResId = rewind30TitleResId;
        this.disconnectTitleResId = disconnectTitleResId;
        this.notificationActionsProvider = notificationActionsProvider;
        this.skipToPrevSlotReserved = skipToPrevSlotReserved;
        this.skipToNextSlotReserved = skipToNextSlotReserved;
    }
}
