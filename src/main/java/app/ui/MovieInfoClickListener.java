/*
 * Handles the buttons of the movie detail screen on MovieInfoActivity: mode 0 goes back, mode 1
 * plays the movie, and any other mode opens the YouTube trailer screen. Playing records the movie
 * as recently watched before starting VodPlayerActivity with its title, id, cover and URL as
 * extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.MovieInfoActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.activities.YoutubeActivity;

import app.util.CommonUtils;

public final class MovieInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final MovieInfoActivity activity;

    public MovieInfoClickListener(MovieInfoActivity movieInfoActivity, int mode) {
        this.mode = mode;
        this.activity = movieInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        MovieInfoActivity movieInfoActivity = this.activity;
        switch (this.mode) {
            case 0:
                movieInfoActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Playback needs a non-null, non-empty URL; otherwise nothing is recorded and only
                // a short toast is shown.
                if (movieInfoActivity.movie.getUrl() != null && movieInfoActivity.movie.getUrl().length() > 0) {
                    MainActivity.playlist.addRecentlyWatchedVod(movieInfoActivity.movie);
                    // Moves the id to the front; remove is given an Integer, so it removes that
                    // value rather than the element at that index. Example: [7, 3, 9] with id 3
                    // becomes [3, 7, 9], and a new id 5 turns [7, 3, 9] into [5, 7, 3, 9].
                    MainActivity.movieRecentWatch.remove(Integer.valueOf(movieInfoActivity.movie.getId()));
                    MainActivity.movieRecentWatch.add(0, Integer.valueOf(movieInfoActivity.movie.getId()));
                    // Saved under the movies_recent_watch_ prefix for the current playlist's name
                    // before the player starts.
                    CommonUtils.saveStreamIds(MainActivity.playlist.getName(), MainActivity.movieRecentWatch, "movies_recent_watch_", movieInfoActivity);
                    Intent intent = new Intent(movieInfoActivity, VodPlayerActivity.class);
                    intent.putExtra("key_title", movieInfoActivity.movie.getName());
                    intent.putExtra("key_movie_id", movieInfoActivity.movie.getId());
                    intent.putExtra("key_cover", movieInfoActivity.movie.getCover());
                    intent.putExtra("key_url", movieInfoActivity.movie.getUrl());
                    movieInfoActivity.startActivity(intent);
                    return;
                }
                Toast.makeText(movieInfoActivity, movieInfoActivity.getResources().getString(R.string.adding_to_playlist), Toast.LENGTH_SHORT).show();
                return;
            default:
                Intent intent = new Intent(movieInfoActivity, YoutubeActivity.class);
                intent.putExtra("key_youtube_trailer", movieInfoActivity.movie.getVodInfo().getYoutubeTrailer());
                movieInfoActivity.startActivity(intent);
                return;
        }
    }
}
