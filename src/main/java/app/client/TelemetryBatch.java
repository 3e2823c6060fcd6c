/*
 * Pairs an API version with its method-call records; the list is held by reference, so its owner's
 * later changes show up here.
 */
package app.client;

import java.util.List;

/**
 * Telemetry data record (API version, method calls), read by TypedParcelCreator type 8.
 */
public final class TelemetryBatch {
    public final int apiVersion;
    public final List<MethodCallRecord> methodCalls;

    public TelemetryBatch(int apiVersion, List<MethodCallRecord> methodCalls) {
        this.apiVersion = apiVersion;
        this.methodCalls = methodCalls;
    }
}
