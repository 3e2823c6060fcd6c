package app.client;

import android.os.Parcelable;

import app.volume.TypedParcelCreator;

/**
 * Root telemetry configuration record (version, batch period, batch size, two telemetry flags),
 * read by TypedParcelCreator type 12.
 */
public final class TelemetryRootConfig {
    public static final Parcelable.Creator<TelemetryRootConfig> CREATOR = new TypedParcelCreator(12);

    public TelemetryRootConfig(int version, int batchPeriodMillis, int maxCallsInBatch,
                               boolean callTelemetryEnabled, boolean timingTelemetryEnabled) {
    }
}
