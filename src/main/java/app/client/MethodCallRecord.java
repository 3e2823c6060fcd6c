package app.client;

import android.os.Parcelable;

import app.volume.TypedParcelCreator;

/**
 * One API method call for telemetry (key, status codes, times, caller, service, latency), read by
 * TypedParcelCreator type 9.
 */
public final class MethodCallRecord {
    public static final Parcelable.Creator<MethodCallRecord> CREATOR = new TypedParcelCreator(9);

    public MethodCallRecord(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
                            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId,
                            int latencyMillis) {
    }
}
