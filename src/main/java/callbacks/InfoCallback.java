/*
 * Parses a finished info request into the model of the activity that asked for it, and refills
 * that activity's screen only when parsing produced something. The mode picks both the parser and
 * the activity cast: 12 needs a MovieInfoActivity, and every other mode is handled as a series and
 * needs a SeriesInfoActivity. The series parser also takes the shared playlist and the activity.
 */
package callbacks;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.MovieInfoActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.xtream.XtreamHelper;

import app.callback.LoginCallback;
import app.response.LoginResult;
import app.ui.BaseListActivity;

/**
 * Receives a VOD's info: mode 12 the get_vod_info answer of a MovieInfoActivity, mode 13 the
 * get_series_info answer of a SeriesInfoActivity. Parsed info is stored on the VOD and the screen
 * is filled again; with no info (an error, or an item the server does not know) the screen keeps
 * what it shows.
 */
public final class InfoCallback implements LoginCallback {
    public final BaseListActivity activity;
    public final int mode;

    public InfoCallback(BaseListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onLoginStarted() {
    }

    @Override
    public final void onLoginResult(LoginResult result) {
        // A failed request returns before any cast or model change.
        if (result.status != 0) return;
        switch (mode) {
            case 12: {
                MovieInfoActivity movieActivity = (MovieInfoActivity) activity;
                movieActivity.movie.setVodInfo(XtreamHelper.getMovieInfo(result.value));
                // The check reads the value back after setting it, so loadVodInfo runs only on
                // parsed info.
                if (movieActivity.movie.getVodInfo() != null) movieActivity.loadVodInfo();
                return;
            }
            default: {
                SeriesInfoActivity seriesActivity = (SeriesInfoActivity) activity;
                seriesActivity.series.setSeasons(XtreamHelper.getSeriesInfo(MainActivity.playlist, result.value, seriesActivity));
                if (seriesActivity.series.getSeasons() != null) seriesActivity.loadSeasons();
            }
        }
    }
}
