/*
 * Dispatches taps on the main screen by action code. Codes 0 to 3 open the user info, live stream
 * or VOD screen, with the VOD screen given type 1 or 2 as an intent extra. Codes 4 to 6 reload the
 * live, VOD or series categories of the selected playlist in the background, and any other code
 * opens the login dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.login.XtreamLoginDialog;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.UserInfoActivity;
import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        switch (action) {
            case 0: {
                XtreamPlaylist playlist = MainActivity.playlist;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                break;
            }
            case 1: {
                XtreamPlaylist playlist = MainActivity.playlist;
                activity.startActivity(new Intent(activity, LiveStreamActivity.class));
                break;
            }
            case 2: {
                XtreamPlaylist playlist = MainActivity.playlist;
                Intent intent = new Intent(activity, VodActivity.class);
                // Action 2 sends type 1 and action 3 sends type 2 to the same VOD screen.
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                XtreamPlaylist playlist = MainActivity.playlist;
                Intent intent = new Intent(activity, VodActivity.class);
                intent.putExtra("type", 2);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                String playlistName = activity.selectedPlaylist;
                // The progress view is shown and the button and its options disabled before the
                // task is submitted, so they cannot be tapped again while this load is queued or
                // running.
                activity.liveProgressLayout.setVisibility(View.VISIBLE);
                activity.liveButton.setEnabled(false);
                activity.liveOptions.setEnabled(false);
                // LoadCategoriesTask codes here are 0 for live, 2 for VOD and 1 for series, which
                // do not match the VOD screen's type extras above.
                activity.executor.submit(new LoadCategoriesTask(activity, true, playlistName, 0));
                break;
            }
            case 5: {
                String playlistName = activity.selectedPlaylist;
                activity.vodProgressLayout.setVisibility(View.VISIBLE);
                activity.vodButton.setEnabled(false);
                activity.vodOptions.setEnabled(false);
                activity.executor.submit(new LoadCategoriesTask(activity, true, playlistName, 2));
                break;
            }
            case 6: {
                String playlistName = activity.selectedPlaylist;
                activity.seriesProgressLayout.setVisibility(View.VISIBLE);
                activity.seriesButton.setEnabled(false);
                activity.seriesOptions.setEnabled(false);
                activity.executor.submit(new LoadCategoriesTask(activity, true, playlistName, 1));
                break;
            }
            default: {
                XtreamPlaylist playlist = MainActivity.playlist;
                (new XtreamLoginDialog(activity)).show();
                break;
            }
        }
    }
}
