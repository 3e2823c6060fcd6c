/*
 * Immutable top-level telemetry settings. TelemetryConfig embeds one as its rootConfig and also
 * carries two flags of its own with the same names, so the two levels can disagree.
 */
package app.client;

import android.os.Parcelable;

import app.volume.TypedParcelCreator;

/**
 * Root telemetry configuration record (version, batch period, batch size, two telemetry flags),
 * read by TypedParcelCreator type 12.
 */
public final class TelemetryRootConfig {
    public static final Parcelable.Creator<TelemetryRootConfig> CREATOR = new TypedParcelCreator(12);
    public final int version;
    /**
     * Being an int of milliseconds, the period can hold at most 2147483647 ms, about 24.8 days.
     */
    public final int batchPeriodMillis;
    public final int maxCallsInBatch;
    public final boolean callTelemetryEnabled;
    public final boolean timingTelemetryEnabled;

    public TelemetryRootConfig(int version, int batchPeriodMillis, int maxCallsInBatch,
                               boolean callTelemetryEnabled, boolean timingTelemetryEnabled) {
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxCallsInBatch = maxCallsInBatch;
        this.callTelemetryEnabled = callTelemetryEnabled;
        this.timingTelemetryEnabled = timingTelemetryEnabled;
    }
}
