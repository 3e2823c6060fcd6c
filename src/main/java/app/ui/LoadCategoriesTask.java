/*
 * Starts a category load for one content kind on MainActivity: mode 0 for live and radio, mode 1
 * for series, and any other mode for movies. Each path optionally clears saved data, resets the
 * kind's lists on the shared playlist, then fetches categories for playlistName.
 */
package app.ui;

import com.garvevo.iptvplayer.activities.MainActivity;

import app.util.CommonUtils;

public final class LoadCategoriesTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final boolean refresh;
    public final String playlistName;

    public LoadCategoriesTask(MainActivity mainActivity, boolean refresh, String playlistName, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.refresh = refresh;
        this.playlistName = playlistName;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        boolean refresh = this.refresh;
        switch (this.mode) {
            case 0:
                // With refresh, slots 3 and 0 of the selected playlist are cleared; these are the
                // slots PlaylistLoadCallback modes 0 and 1 write for live.
                if (refresh) {
                    CommonUtils.clearSaved(3, mainActivity.selectedPlaylist);
                    CommonUtils.clearSaved(0, mainActivity.selectedPlaylist);
                }
                MainActivity.playlist.initializeLive();
                MainActivity.playlist.initializeRadio();
                mainActivity.fetchLiveCategories(playlistName);
                return;
            case 1:
                // Series uses slots 5 and 2 and movies use slots 4 and 1, matching that callback's
                // other modes.
                if (refresh) {
                    CommonUtils.clearSaved(5, mainActivity.selectedPlaylist);
                    CommonUtils.clearSaved(2, mainActivity.selectedPlaylist);
                }
                MainActivity.playlist.initializeSeries();
                mainActivity.fetchSeriesCategories(playlistName);
                return;
            default:
                if (refresh) {
                    CommonUtils.clearSaved(4, mainActivity.selectedPlaylist);
                    CommonUtils.clearSaved(1, mainActivity.selectedPlaylist);
                }
                MainActivity.playlist.initializeMovies();
                mainActivity.fetchVodCategories(playlistName);
                return;
        }
    }
}
