/*
 * Runnable that copies the expiration date from a LoginInfo into the main activity's status text,
 * using the formatting in CommonUtils.
 */
package runnables;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.xtream.LoginInfo;

import app.util.CommonUtils;

/**
 * Posted by MainActivity.loadPlaylist (mode 18, the only one built): shows the account's
 * expiration date in the status line.
 */
public final class LoginInfoUpdater implements Runnable {
    public final MainActivity activity;
    public final int mode;
    public final LoginInfo loginInfo;

    public LoginInfoUpdater(MainActivity activity, int mode, LoginInfo loginInfo) {
        this.activity = activity;
        this.mode = mode;
        this.loginInfo = loginInfo;
    }

    @Override
    public final void run() {
        // loginInfo and its user info are dereferenced without checks, so both must be present
        // when this runs.
        CommonUtils.setFormattedDate(loginInfo.getUserInfo().getExpirationDate(), activity.statusText, true, activity);
    }
}
