/*
 * Immutable response of five values, carrying a binder for account access, a nested
 * ConnectionOutcome and two flags. The constructor stores them unchecked, and the class declares
 * no parcel methods.
 */
package app.client;

import android.os.IBinder;

import app.api.ConnectionOutcome;

/**
 * Account resolution response record (version, account accessor, result, two flags), read by
 * TypedParcelCreator type 11.
 */
public final class AccountResolveResponse {
    public final int versionCode;
    public final IBinder accountAccessor;
    /**
     * The nested outcome carries the status code, resolution and message of the attempt.
     */
    public final ConnectionOutcome result;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public AccountResolveResponse(int versionCode, IBinder accountAccessor, ConnectionOutcome result,
                                  boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.result = result;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
