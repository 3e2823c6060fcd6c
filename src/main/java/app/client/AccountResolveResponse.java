package app.client;

import android.os.IBinder;

import app.api.ConnectionOutcome;

/**
 * Account resolution response record (version, account accessor, result, two flags), read by
 * TypedParcelCreator type 11.
 */
public final class AccountResolveResponse {

    public AccountResolveResponse(int versionCode, IBinder accountAccessor, ConnectionOutcome result,
                                  boolean saveDefaultAccount, boolean fromCrossClientAuth) {
    }
}
