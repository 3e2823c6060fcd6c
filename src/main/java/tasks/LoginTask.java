/*
 * AsyncTask that fetches a URL on a worker thread and maps every outcome to a LoginResult code.
 * HTTP 200 gives 0 with the UTF-8 body, and each kind of failure gives its own negative code with
 * no body. The callback is called on the UI thread before and after the request.
 */
package tasks;

import android.os.AsyncTask;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import app.callback.LoginCallback;
import app.response.LoginResult;

/**
 * HTTP GET of the URL given to execute. The callback's onLoginStarted runs before the request and
 * onLoginResult gets the LoginResult (status codes in its Javadoc).
 */
public class LoginTask extends AsyncTask<String, Void, LoginResult> {
    public final LoginCallback callback;

    public LoginTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onLoginStarted();
    }

    @Override
    protected LoginResult doInBackground(String... urls) {
        try {
            // Only urls[0] is used, so execute must be given at least one URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getResponseCode makes the connection, so failures to resolve the host and timeouts
            // surface here and reach the outer catches.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200, such as 404 or 500, gives -4 without reading a body.
                return new LoginResult(-4, null);
            }
            try {
                // A failure while reading the body gives -6, kept apart from the -2 for I/O errors
                // before a response.
                return new LoginResult(0, new String(ByteStreams.toByteArray(connection.getInputStream()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return new LoginResult(-6, null);
            }
        } catch (MalformedURLException e) {
            return new LoginResult(-1, null);
        } catch (UnknownHostException e) {
            return new LoginResult(-5, null);
        } catch (SocketTimeoutException e) {
            return new LoginResult(-3, null);
        } catch (IOException e) {
            return new LoginResult(-2, null);
        }
    }

    @Override
    protected void onPostExecute(LoginResult result) {
        callback.onLoginResult(result);
    }
}
