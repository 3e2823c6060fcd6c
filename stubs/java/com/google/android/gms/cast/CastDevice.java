// Stand-in for com.google.android.gms.cast.CastDevice, the play-services-cast record (not served):
// the constructor the app's ParcelCreator calls (kind 22).
package com.google.android.gms.cast;

import java.util.List;

import app.volume.TextStyle;

/**
 * A cast receiver device as described by the route provider.
 */
public class CastDevice {
    public final String deviceId;
    public final String hostAddress;
    public final String friendlyName;
    public final String modelName;
    public final String deviceVersion;
    public final int servicePort;
    public final List icons;
    public final int capabilities;
    public final int status;
    public final String serviceInstanceName;
    public final String receiverMetricsId;
    public final int rcnEnabledStatus;
    public final String hotspotBssid;
    public final byte[] ipLowestTwoBytes;
    public final String cloudDeviceId;
    public final boolean isCloudOnlyDevice;
    public final TextStyle cloudDeviceInfo;
    public final Integer linkProperties;

    /**
     * Fields hold the arguments as given and are public, where play-services' CastDevice keeps
     * them private behind getters such as getFriendlyName; nor is this class Parcelable with a
     * CREATOR of its own.
     */
    public CastDevice(String deviceId, String hostAddress, String friendlyName, String modelName, String deviceVersion,
                      int servicePort, List icons, int capabilities, int status, String serviceInstanceName,
                      String receiverMetricsId, int rcnEnabledStatus, String hotspotBssid, byte[] ipLowestTwoBytes,
                      String cloudDeviceId, boolean isCloudOnlyDevice, TextStyle cloudDeviceInfo, Integer linkProperties) {
        this.deviceId = deviceId;
        this.hostAddress = hostAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
        this.servicePort = servicePort;
        this.icons = icons;
        this.capabilities = capabilities;
        this.status = status;
        this.serviceInstanceName = serviceInstanceName;
        this.receiverMetricsId = receiverMetricsId;
        this.rcnEnabledStatus = rcnEnabledStatus;
        this.hotspotBssid = hotspotBssid;
        this.ipLowestTwoBytes = ipLowestTwoBytes;
        this.cloudDeviceId = cloudDeviceId;
        this.isCloudOnlyDevice = isCloudOnlyDevice;
        this.cloudDeviceInfo = cloudDeviceInfo;
        this.linkProperties = linkProperties;
    }
}
