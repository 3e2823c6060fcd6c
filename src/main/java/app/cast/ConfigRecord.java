package app.cast;

import java.util.List;

import app.cast.data.ChoiceRecord;
import service.ServiceRecord;

/**
 * Cast options record (receiver application id, launch settings, media options, volume step ...),
 * read by ParcelCreator kind 25 and built by CastOptionsProvider from the defaults below.
 */
public final class ConfigRecord {
    public static final ServiceRecord DEFAULT_SERVICE_RECORD = new ServiceRecord(null, null, null, null, false, true);
    public static final FlagParcel DEFAULT_FLAG_PARCEL = new FlagParcel(false);
    public static final CodeParcel DEFAULT_CODE_PARCEL = new CodeParcel(0);

    public ConfigRecord(String receiverApplicationId, List<String> supportedNamespaces, boolean stopReceiverOnEnd,
                        ChoiceRecord launchOptions, boolean resumeSavedSession, ServiceRecord mediaOptions,
                        boolean enableReconnection, double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6,
                        boolean outputSwitcherEnabled, boolean remoteToLocalEnabled, List<String> routeFeatures,
                        boolean sessionTransferEnabled, boolean skipPreload, FlagParcel flagParcel, CodeParcel codeParcel) {
    }
}
