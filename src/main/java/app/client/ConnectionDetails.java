/*
 * Mutable connection fields with no constructor. They hold null and zero until a reader assigns
 * them.
 */
package app.client;

import android.os.Bundle;

import app.api.FeatureInfo;

/**
 * Connection info record, filled field by field by TypedParcelCreator type 14.
 */
public final class ConnectionDetails {
    public Bundle extras;
    public FeatureInfo[] features;
    public int connectionCode;
    public TelemetryConfig telemetryConfig;
}
