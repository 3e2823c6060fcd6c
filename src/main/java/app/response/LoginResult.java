/*
 * Immutable result pair made once per login attempt. The constructor stores both values as given,
 * so the status rules above are upheld only by whoever builds it.
 */
package app.response;

/**
 * Outcome of a LoginTask. status 0: the server answered HTTP 200 and value holds the response
 * body. A negative status is an error and value is null; the message shown for it follows:
 * -1 the URL is not valid (login_error_bad_url);
 * -2 no connection to the server (login_error_connection);
 * -3 the server did not answer in time (login_error_timeout);
 * -4 the server answered with an HTTP status other than 200 (login_error_http);
 * -5 the server's host name is unknown (login_error_unknown_host);
 * -6 the connection broke while the body was read (login_error_connection, as -2).
 */
public final class LoginResult {
    /**
     * Compare with 0 for success; any negative value is one of the errors listed above.
     */
    public final int status;
    public final String value;

    public LoginResult(int status, String value) {
        this.status = status;
        this.value = value;
    }
}
