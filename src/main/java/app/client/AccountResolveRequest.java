/*
 * Four immutable values stored unchanged. The class declares no CREATOR and no write method. The
 * account and sign-in hint may be null, since nothing checks them.
 */
package app.client;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Account resolution request record (version, account, session id, sign-in hint), read by
 * TypedParcelCreator type 10.
 */
public final class AccountResolveRequest {
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInHint;

    public AccountResolveRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInHint) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInHint = signInHint;
    }
}
