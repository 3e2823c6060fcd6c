/*
 * Reads the four text inputs, builds the server URL from them through XtreamHelper, then runs a
 * new LoginTask on the dialog.
 */
package app.login;

import android.view.View;

import com.garvevo.iptvplayer.xtream.XtreamHelper;

import tasks.LoginTask;

/**
 * Login button of XtreamLoginDialog (mode 1, the only one built): keeps the playlist name and its
 * player_api URL on the dialog and starts the login request.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final XtreamLoginDialog dialog;
    public final int mode;

    public LoginClickListener(XtreamLoginDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.playlistName = dialog.nameInput.getText().toString();
        dialog.serverUrl = XtreamHelper.getPlayerApiUrl(dialog.urlInput.getText().toString(),
                dialog.usernameInput.getText().toString(), dialog.passwordInput.getText().toString());
        // The button stays disabled while the request runs, so a second tap cannot start a
        // parallel login; nothing here enables it again.
        dialog.loginButton.setEnabled(false);
        dialog.loginTask = new LoginTask(dialog);
        dialog.loginTask.execute(dialog.serverUrl);
    }
}
