package app.client;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Account resolution request record (version, account, session id, sign-in hint), read by
 * TypedParcelCreator type 10.
 */
public final class AccountResolveRequest {

    public AccountResolveRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInHint) {
    }
}
