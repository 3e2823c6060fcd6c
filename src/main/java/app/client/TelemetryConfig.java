package app.client;

import android.os.Parcelable;

import app.volume.TypedParcelCreator;

/**
 * Connection telemetry configuration record (root config, two flags, method allow list, limit,
 * deny list), read by TypedParcelCreator type 15.
 */
public final class TelemetryConfig {
    public static final Parcelable.Creator<TelemetryConfig> CREATOR = new TypedParcelCreator(15);

    public TelemetryConfig(TelemetryRootConfig rootConfig, boolean callTelemetryEnabled,
                           boolean timingTelemetryEnabled, int[] methodKeyAllowList, int maxCallsLogged,
                           int[] methodKeyDenyList) {
    }
}
