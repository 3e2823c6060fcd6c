/*
 * Shows the current playlist's account and server details and can run a login again to refresh
 * them. onCreate fills the credential fields and binds the buttons, then showUserInfo copies the
 * details from MainActivity.playlist's login info into the text views. The login reports back
 * through onLoginStarted and onLoginResult, which show and hide the progress layout. A successful
 * result is cached in preferences, replaces the playlist's login info and is shown again, and a
 * changed server address flags the playlist for reload. onPause cancels a login that is still
 * held.
 */
package com.garvevo.iptvplayer.activities;

import app.callback.LoginCallback;
import app.response.LoginResult;

import prefs.PrefsHelper;

import tasks.LoginTask;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.LoginInfo;
import com.garvevo.iptvplayer.xtream.ServerInfo;
import com.garvevo.iptvplayer.xtream.XtreamHelper;

import java.util.Objects;

import app.ui.ActionClickListener;
import app.ui.BaseListActivity;
import app.ui.UserInfoClickListener;

import app.util.CommonUtils;

public class UserInfoActivity extends BaseListActivity implements LoginCallback {
    public static final int NO_RESULT = 0;

    public RelativeLayout loginButton, progressLayout;
    public TextView expirationText, createdText, activeConnectionsText, maxConnectionsText;
    public TextView protocolText, urlText, portText, timeZoneText;
    /**
     * The login in progress, if any; onPause cancels it when it is not null.
     */
    public LoginTask loginTask;
    /**
     * Set to true in onCreate, before the hide-password listener is attached.
     */
    public boolean passwordHidden;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);

        ((RelativeLayout) findViewById(R.id.btn_back)).setOnClickListener(new UserInfoClickListener(this, 0));
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new UserInfoClickListener(this, 1));
        progressLayout = findViewById(R.id.progress_layout);
        TextView usernameText = findViewById(R.id.input_username);
        usernameText.setText(MainActivity.playlist.getLoginInfo().getUserInfo().getUsername());
        final TextView passwordView = findViewById(R.id.input_password);
        passwordView.setText(MainActivity.playlist.getLoginInfo().getUserInfo().getPassword());
        final ImageView passwordIcon = findViewById(R.id.password_icon);
        passwordHidden = true;
        ((RelativeLayout) findViewById(R.id.btn_hide_password)).setOnClickListener(new ActionClickListener(this, passwordView, passwordIcon));
        expirationText = findViewById(R.id.expiration_text);
        createdText = findViewById(R.id.created_text);
        protocolText = findViewById(R.id.protocol_text);
        urlText = findViewById(R.id.url_text);
        portText = findViewById(R.id.port_text);
        activeConnectionsText = findViewById(R.id.active_connections_text);
        maxConnectionsText = findViewById(R.id.max_connections_text);
        timeZoneText = findViewById(R.id.time_zone_text);

        showUserInfo();
    }

    /**
     * Reads the playlist's login info on every call, so calling it after setLoginInfo shows the
     * new values.
     */
    public final void showUserInfo() {
        CommonUtils.setFormattedDate(MainActivity.playlist.getLoginInfo().getUserInfo().getExpirationDate(), expirationText, true, this);
        CommonUtils.setFormattedDate(MainActivity.playlist.getLoginInfo().getUserInfo().getCreatedAt(), createdText, false, this);
        protocolText.setText(MainActivity.playlist.getLoginInfo().getServerInfo().getProtocol());
        urlText.setText(MainActivity.playlist.getLoginInfo().getServerInfo().getUrl());
        portText.setText(MainActivity.playlist.getLoginInfo().getServerInfo().getPortCalculated());
        // String.format without a Locale uses the default locale when formatting the connection
        // counts.
        activeConnectionsText.setText(String.format("%d", MainActivity.playlist.getLoginInfo().getUserInfo().getActiveConnections()));
        maxConnectionsText.setText(String.format("%d", MainActivity.playlist.getLoginInfo().getUserInfo().getMaxConnections()));
        timeZoneText.setText(MainActivity.playlist.getLoginInfo().getServerInfo().getTimeZone());
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (loginTask != null) {
            // cancel(true) allows the running login to be interrupted.
            loginTask.cancel(true);
        }
    }

    @Override
    public final void onLoginStarted() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoginResult(LoginResult result) {
        // For every outcome, the progress layout is hidden here and the login button is enabled
        // again at the end.
        progressLayout.setVisibility(View.GONE);

        // Each negative status shows its own failure toast, and -2 and -6 share one message. Any
        // other status is treated as a response body and parsed.
        switch (result.status) {
            case -1 -> Toast.makeText(this, getResources().getString(2131886220), Toast.LENGTH_SHORT).show();
            case -2, -6 -> Toast.makeText(this, getResources().getString(2131886217), Toast.LENGTH_SHORT).show();
            case -3 -> Toast.makeText(this, getResources().getString(2131886215), Toast.LENGTH_SHORT).show();
            case -4 -> Toast.makeText(this, getResources().getString(2131886214), Toast.LENGTH_SHORT).show();
            case -5 -> Toast.makeText(this, getResources().getString(2131886219), Toast.LENGTH_SHORT).show();
            default -> {
                String responseData = result.value;
                LoginInfo loginInfo = XtreamHelper.getLoginInfo(responseData);

                if (loginInfo != null) {
                    // Only auth equal to 1 counts as success. A null user info, or any other auth
                    // value, shows a failure toast and keeps the old info.
                    if (loginInfo.getUserInfo() != null && loginInfo.getUserInfo().getAuth() == 1) {
                        LoginInfo previousInfo = MainActivity.playlist.getLoginInfo();

                        // A changed server address means the playlist has to be reloaded
                        if (previousInfo.getServerInfo() != null || loginInfo.getServerInfo() != null) {
                            // Server info present on one side and missing on the other counts as a
                            // change.
                            if ((previousInfo.getServerInfo() != null && loginInfo.getServerInfo() == null) ||
                                    (previousInfo.getServerInfo() == null && loginInfo.getServerInfo() != null)) {
                                MainActivity.needsReload = true;
                            } else {
                                // Both are non-null here: the outer check rules out both being
                                // null and the inner one rules out exactly one being null.
                                ServerInfo prev = previousInfo.getServerInfo();
                                ServerInfo current = loginInfo.getServerInfo();
                                // Objects.equals treats two nulls as equal, so only a real
                                // difference in protocol, port, HTTPS port or URL sets the flag.
                                // Time zone and other fields never do.
                                if (!Objects.equals(prev.getProtocol(), current.getProtocol()) ||
                                        !Objects.equals(prev.getPort(), current.getPort()) ||
                                        !Objects.equals(prev.getPortHttps(), current.getPortHttps()) ||
                                        !Objects.equals(prev.getUrl(), current.getUrl())) {
                                    MainActivity.needsReload = true;
                                }
                            }
                        }

                        // The raw response is stored under "login_info" plus the playlist name, so
                        // each playlist keeps its own copy.
                        String key = MainActivity.playlist.getName();
                        PrefsHelper.getPrefs(this).edit().putString("login_info" + key, responseData).apply();

                        // The cache is written before the in-memory info is replaced and shown.
                        MainActivity.playlist.setLoginInfo(loginInfo);
                        showUserInfo();
                        Toast.makeText(this, getResources().getString(2131886506), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, getResources().getString(2131886221), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(2131886210), Toast.LENGTH_SHORT).show();
                }
            }
        }

        loginButton.setEnabled(true);
    }
}
