/*
 * Bundles every cast option into one immutable record whose sixteen constructor arguments map one
 * to one onto the public fields, in declaration order. The three static defaults give shared
 * starting values for the media options, flag and code parts, so a builder can pass them instead
 * of creating new objects. The class has no parcel methods of its own.
 */
package app.cast;

import java.util.List;

import app.cast.data.ChoiceRecord;
import service.ServiceRecord;

/**
 * Cast options record (receiver application id, launch settings, media options, volume step ...),
 * read by ParcelCreator kind 25 and built by CastOptionsProvider from the defaults below.
 */
public final class ConfigRecord {
    /**
     * Default media options built from four nulls, then false and true. It is one instance shared
     * by every record that uses it.
     */
    public static final ServiceRecord DEFAULT_SERVICE_RECORD = new ServiceRecord(null, null, null, null, false, true);
    /**
     * Default flag part, built with false and shared like the one above.
     */
    public static final FlagParcel DEFAULT_FLAG_PARCEL = new FlagParcel(false);
    /**
     * Default code part, built with 0 and shared in the same way.
     */
    public static final CodeParcel DEFAULT_CODE_PARCEL = new CodeParcel(0);
    public final String receiverApplicationId;
    public final List<String> supportedNamespaces;
    public final boolean stopReceiverOnEnd;
    public final ChoiceRecord launchOptions;
    public final boolean resumeSavedSession;
    public final ServiceRecord mediaOptions;
    public final boolean enableReconnection;
    /**
     * A double, so a fractional step is kept as given. No range check is applied here.
     */
    public final double volumeDeltaBeforeIceCreamSandwich;
    public final boolean enableIpv6;
    public final boolean outputSwitcherEnabled;
    public final boolean remoteToLocalEnabled;
    public final List<String> routeFeatures;
    public final boolean sessionTransferEnabled;
    public final boolean skipPreload;
    public final FlagParcel flagParcel;
    public final CodeParcel codeParcel;

    /**
     * Stores the arguments without copying or validation, so the two lists stay the caller's
     * objects and later changes to them show through the record.
     */
    public ConfigRecord(String receiverApplicationId, List<String> supportedNamespaces, boolean stopReceiverOnEnd,
                        ChoiceRecord launchOptions, boolean resumeSavedSession, ServiceRecord mediaOptions,
                        boolean enableReconnection, double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6,
                        boolean outputSwitcherEnabled, boolean remoteToLocalEnabled, List<String> routeFeatures,
                        boolean sessionTransferEnabled, boolean skipPreload, FlagParcel flagParcel, CodeParcel codeParcel) {
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.stopReceiverOnEnd = stopReceiverOnEnd;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.mediaOptions = mediaOptions;
        this.enableReconnection = enableReconnection;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
        this.enableIpv6 = enableIpv6;
        this.outputSwitcherEnabled = outputSwitcherEnabled;
        this.remoteToLocalEnabled = remoteToLocalEnabled;
        this.routeFeatures = routeFeatures;
        this.sessionTransferEnabled = sessionTransferEnabled;
        this.skipPreload = skipPreload;
        this.flagParcel = flagParcel;
        this.codeParcel = codeParcel;
    }
}
