/*
 * Immutable settings record that wraps a TelemetryRootConfig and adds its own flags, key lists and
 * limit. The constructor stores each argument unchanged, so a null root or a null list passes
 * straight through to readers.
 */
package app.client;

import android.os.Parcelable;

import app.volume.TypedParcelCreator;

/**
 * Connection telemetry configuration record (root config, two flags, method allow list, limit,
 * deny list), read by TypedParcelCreator type 15.
 */
public final class TelemetryConfig {
    public static final Parcelable.Creator<TelemetryConfig> CREATOR = new TypedParcelCreator(15);
    public final TelemetryRootConfig rootConfig;
    public final boolean callTelemetryEnabled;
    public final boolean timingTelemetryEnabled;
    /**
     * Both key lists are int arrays held by reference; the constructor neither sorts nor copies
     * them, so their order is whatever the caller gave.
     */
    public final int[] methodKeyAllowList;
    public final int maxCallsLogged;
    public final int[] methodKeyDenyList;

    public TelemetryConfig(TelemetryRootConfig rootConfig, boolean callTelemetryEnabled,
                           boolean timingTelemetryEnabled, int[] methodKeyAllowList, int maxCallsLogged,
                           int[] methodKeyDenyList) {
        this.rootConfig = rootConfig;
        this.callTelemetryEnabled = callTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
        this.methodKeyAllowList = methodKeyAllowList;
        this.maxCallsLogged = maxCallsLogged;
        this.methodKeyDenyList = methodKeyDenyList;
    }
}
