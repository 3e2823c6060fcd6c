// Stand-in for com.google.android.gms.cast.CastDevice, the play-services-cast record (not served):
// the constructor the app's ParcelCreator calls (kind 22).
package com.google.android.gms.cast;

import java.util.List;

import app.volume.TextStyle;

/**
 * A cast receiver device as described by the route provider.
 */
public class CastDevice {

    public CastDevice(String deviceId, String hostAddress, String friendlyName, String modelName, String deviceVersion,
                      int servicePort, List icons, int capabilities, int status, String serviceInstanceName,
                      String receiverMetricsId, int rcnEnabledStatus, String hotspotBssid, byte[] ipLowestTwoBytes,
                      String cloudDeviceId, boolean isCloudOnlyDevice, TextStyle cloudDeviceInfo, Integer linkProperties) {
    }
}
