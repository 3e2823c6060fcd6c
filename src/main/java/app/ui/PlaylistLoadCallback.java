/*
 * Receives one fetch result for MainActivity; modes 0 and 1 belong to live, 2 and 3 to VOD, and 4
 * and 5 to series, going by the failure handler each one calls. On success it saves the returned
 * value under the mode's slot and calls the next MainActivity fetch for playlistName; on failure
 * it shows a load_failed toast and reports the kind's failure. onLoginStarted posts a progress
 * update to the main looper.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.callback.LoginCallback;
import app.response.LoginResult;
import app.tasks.DelayedTask;
import app.util.CommonUtils;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;

public final class PlaylistLoadCallback implements LoginCallback {
    public final int mode;
    public final MainActivity activity;
    public final String playlistName;

    /**
     * The mode picks the step in both callbacks; playlistName is the playlist passed to every save
     * and fetch.
     */
    public PlaylistLoadCallback(MainActivity mainActivity, String playlistName, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.playlistName = playlistName;
    }

    @Override
    public final void onLoginResult(LoginResult result) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Success needs both status 0 and a non-empty value; status 0 with an empty value
                // still counts as a failure.
                if (result.status == 0 && !result.value.isEmpty()) {
                    // Slot numbers per mode: 0 saves slot 3, 1 saves slot 0, 2 saves slot 4, 3
                    // saves slot 1, 4 saves slot 5 and the last mode saves slot 2;
                    // LoadCategoriesTask clears the same pairs on refresh.
                    CommonUtils.saveSelection(playlistName, result.value, 3);
                    mainActivity.fetchLiveCategories(playlistName);
                    return;
                }
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                // Both live modes share onLiveLoadFailed, so that call alone does not tell which
                // step failed.
                mainActivity.onLiveLoadFailed();
                return;
            case 1:
                if (result.status == 0 && !result.value.isEmpty()) {
                    CommonUtils.saveSelection(playlistName, result.value, 0);
                    mainActivity.fetchLiveStreams(playlistName);
                    return;
                }
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                mainActivity.onLiveLoadFailed();
                return;
            case 2:
                if (result.status == 0 && !result.value.isEmpty()) {
                    CommonUtils.saveSelection(playlistName, result.value, 4);
                    mainActivity.fetchVodCategories(playlistName);
                    return;
                }
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                mainActivity.onVodLoadFailed();
                return;
            case 3:
                if (result.status == 0 && !result.value.isEmpty()) {
                    CommonUtils.saveSelection(playlistName, result.value, 1);
                    // Mode 3 follows with fetchMovies, as mode 1 follows with fetchLiveStreams.
                    mainActivity.fetchMovies(playlistName);
                    return;
                }
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                mainActivity.onVodLoadFailed();
                return;
            case 4:
                if (result.status == 0 && !result.value.isEmpty()) {
                    CommonUtils.saveSelection(playlistName, result.value, 5);
                    mainActivity.fetchSeriesCategories(playlistName);
                    return;
                }
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                mainActivity.onSeriesLoadFailed();
                return;
            default:
                // Mode 5 and any other value land here.
                if (result.status == 0 && !result.value.isEmpty()) {
                    CommonUtils.saveSelection(playlistName, result.value, 2);
                    mainActivity.fetchSeries(playlistName);
                    return;
                }
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                mainActivity.onSeriesLoadFailed();
                return;
        }
    }

    @Override
    public final void onLoginStarted() {
        // Shows the kind's progress text; posted to the main looper so the view update runs on the
        // UI thread. The series-items case posts DeferredAction mode 0.
        switch (this.mode) {
            case 0:
                // Modes 0 to 4 map in order to DelayedTask modes 25 to 29.
                new Handler(Looper.getMainLooper()).post(new DelayedTask(this, 25));
                return;
            case 1:
                new Handler(Looper.getMainLooper()).post(new DelayedTask(this, 26));
                return;
            case 2:
                new Handler(Looper.getMainLooper()).post(new DelayedTask(this, 27));
                return;
            case 3:
                new Handler(Looper.getMainLooper()).post(new DelayedTask(this, 28));
                return;
            case 4:
                new Handler(Looper.getMainLooper()).post(new DelayedTask(this, 29));
                return;
            default:
                // DeferredAction mode 0 casts its target back to this class to reach the activity
                // field, so it must be given a PlaylistLoadCallback.
                new Handler(Looper.getMainLooper()).post(new DeferredAction(this, 0));
                return;
        }
    }
}
