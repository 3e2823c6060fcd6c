/*
 * Stateless interface: an implementer gets a start signal first and then the LoginResult.
 */
package app.callback;

import app.response.LoginResult;

/**
 * Hooks of a LoginTask: onLoginStarted before the request, onLoginResult with its outcome.
 */
public interface LoginCallback {
    void onLoginStarted();

    void onLoginResult(LoginResult result);
}
