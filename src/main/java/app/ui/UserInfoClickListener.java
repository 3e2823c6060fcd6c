/*
 * Handles two buttons of the user info screen: mode 0 goes back through the back dispatcher, and
 * any other mode starts a login against the current playlist's base URL.
 */
package app.ui;

import android.view.View;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.UserInfoActivity;

import tasks.LoginTask;
import app.util.CommonUtils;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final UserInfoActivity activity;


    public UserInfoClickListener(UserInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                int noResult = UserInfoActivity.NO_RESULT;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // The button is disabled before the task starts so a second tap can't launch
                // another login; the task is kept on the activity.
                activity.loginButton.setEnabled(false);
                LoginTask loginTask = new LoginTask(activity);
                activity.loginTask = loginTask;
                loginTask.execute(new String[]{CommonUtils.getBaseUrl(activity, MainActivity.playlist.getName())});
        }
    }
}
