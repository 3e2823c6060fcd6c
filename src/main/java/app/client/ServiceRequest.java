/*
 * Immutable value object carrying every field of one get-service request. The constructor copies
 * each argument into the final field of the same name in one step, with no checks, defaults or
 * conversions, so whatever the caller passes, null included, is what readers see. The two static
 * arrays are empty placeholders that can fill the scope and feature slots in place of null.
 */
package app.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import app.api.FeatureInfo;

/**
 * Get-service request record, read by TypedParcelCreator type 16 and written by its static
 * writeToParcel (fields 1 to 8 and 10 to 15).
 */
public final class ServiceRequest {
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final FeatureInfo[] DEFAULT_FEATURES = new FeatureInfo[0];
    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String callingPackage;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] defaultFeatures;
    public final FeatureInfo[] apiFeatures;
    public final boolean requestingTelemetry;
    public final int requestId;
    public final boolean signInRequired;
    public final String attributionTag;

    /**
     * The arrays, the Bundle, the Account and the binder are kept by reference, so changes the
     * caller later makes to those objects also show through this record.
     */
    public ServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder binder,
                          Scope[] scopes, Bundle extras, Account account, FeatureInfo[] defaultFeatures,
                          FeatureInfo[] apiFeatures, boolean requestingTelemetry, int requestId,
                          boolean signInRequired, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestingTelemetry = requestingTelemetry;
        this.requestId = requestId;
        this.signInRequired = signInRequired;
        this.attributionTag = attributionTag;
    }
}
