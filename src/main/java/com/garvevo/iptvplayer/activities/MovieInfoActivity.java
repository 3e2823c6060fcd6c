/*
 * Shows the details of the movie held in VodActivity.lastVod: its name, rating, cover, a download
 * button and the watch progress saved in MainActivity.episodeProgress. loadVodInfo fills the
 * longer fields from the movie's VOD info. When that info is absent, it starts a request with
 * InfoCallback code 12 and returns, leaving those fields as laid out. onResume refreshes the
 * progress bar every time the screen comes back into view.
 */
package com.garvevo.iptvplayer.activities;

import tasks.DownloadTask;
import tasks.LoginTask;

import com.squareup.picasso.Picasso;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.Movie;
import com.garvevo.iptvplayer.xtream.VodProgress;
import com.garvevo.iptvplayer.xtream.XtreamHelper;

import callbacks.InfoCallback;

import app.login.ClearInputListener;
import app.ui.BaseListActivity;
import app.ui.MovieInfoClickListener;

import app.util.CommonUtils;

public class MovieInfoActivity extends BaseListActivity {

    public static final int DEFAULT_PROGRESS = 0;

    public Movie movie;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_info);
        // Variables
        movie = (Movie) VodActivity.lastVod;
        // Touches
        RelativeLayout back = findViewById(R.id.back_button);
        back.setOnClickListener(new MovieInfoClickListener(this, 0));
        LinearLayout play = findViewById(R.id.movie_play_button);
        play.setOnClickListener(new MovieInfoClickListener(this, 1));
        LinearLayout download = findViewById(R.id.movie_download_button);
        ImageView downloadImage = findViewById(R.id.movie_download_image);
        TextView downloadProgress = findViewById(R.id.movie_download_progress);
        ProgressBar downloadBar = findViewById(R.id.movie_download_bar);
        // One DownloadTask is built per screen, holding the movie's name, extension, URL and id
        // plus the three views it reports into; the download button's ClearInputListener receives
        // it with code 1.
        DownloadTask task = new DownloadTask(this, movie.getName(),
                movie.getExtension(), movie.getUrl(), movie.getId(),
                1, downloadImage, downloadProgress, downloadBar);
        download.setOnClickListener(new ClearInputListener(this, 1, task));
        // Name
        TextView name = findViewById(R.id.movie_name_text);
        name.setText(movie.getName());
        // Progress
        progressBar = findViewById(R.id.movie_progress_bar);
        // Rating
        RatingBar rating = findViewById(R.id.movie_rating_bar);
        // The rating string is parsed as a float and halved, so "8.4" shows as 4.2 stars. A rating
        // that isn't a number would throw here.
        if (movie.hasRating()) {
            float r = Float.parseFloat(movie.getRating());
            rating.setRating(r / 2f);
        } else {
            rating.setRating(0f);
        }
        // Cover
        ImageView cover = findViewById(R.id.movie_cover_image);
        // A null or empty cover shows the bundled placeholder image.
        if (movie.getCover() == null || movie.getCover().length() <= 0) {
            cover.setImageResource(R.drawable.cover);
        } else {
            String url = movie.getCover();
            Picasso.get().load(url).into(cover);
        }
        // VOD info
        loadVodInfo();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Progress entries for movies are keyed by "m_" plus the id, so movie 123 is looked up as
        // "m_123". With no entry, the bar resets to 0.
        String key = "m_" + movie.getId();
        if (MainActivity.episodeProgress.containsKey(key)) {
            VodProgress obj = (VodProgress) MainActivity.episodeProgress.get(key);
            progressBar.setProgress(obj.getProgress());
        } else {
            progressBar.setProgress(0);
        }
    }

    public final void loadVodInfo() {
        if (movie.getVodInfo() == null) {
            String baseUrl = CommonUtils.getBaseUrl(this, MainActivity.playlist.getName());
            String url = XtreamHelper.getVodInfoUrl(baseUrl, movie.getId());
            new LoginTask(new InfoCallback(this, 12)).execute(url);
            return;
        }
        // Has VOD info
        // Backdrop
        ImageView backdropImage = findViewById(R.id.movie_backdrop_image);
        // The backdrop falls back to the cover; when both are empty, the image view is left as it
        // is.
        if (movie.getVodInfo().getBackdrop() != null && movie.getVodInfo().getBackdrop().length() > 0) {
            Picasso.get().load(movie.getVodInfo().getBackdrop()).into(backdropImage);
        } else if (movie.getCover() != null && movie.getCover().length() > 0) {
            Picasso.get().load(movie.getCover()).into(backdropImage);
        }
        // Duration
        TextView duration = findViewById(R.id.movie_duration_text);
        duration.setText(movie.getVodInfo().getDuration());
        // Desc text
        TextView desc = findViewById(R.id.movie_desc_text);
        desc.setText(movie.getVodInfo().getPlot());
        // Director
        TextView director = findViewById(R.id.movie_director_text);
        director.setText(movie.getVodInfo().getDirector());
        // Release date
        TextView release = findViewById(R.id.movie_release_date_text);
        release.setText(movie.getVodInfo().getReleaseDate());
        // Genre
        TextView genre = findViewById(R.id.movie_genre_text);
        genre.setText(movie.getVodInfo().getGenre());
        // Cast
        TextView cast = findViewById(R.id.movie_cast_text);
        cast.setText(movie.getVodInfo().getCast());
        // Trailer
        LinearLayout trailer = findViewById(R.id.trailer_button);
        // The trailer button is made visible and clickable only when a trailer value is present.
        if (movie.getVodInfo().getYoutubeTrailer() != null && movie.getVodInfo().getYoutubeTrailer().length() > 0) {
            trailer.setVisibility(View.VISIBLE);
            trailer.setOnClickListener(new MovieInfoClickListener(this, 2));
        }
    }
}
