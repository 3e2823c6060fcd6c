/*
 * Shows the details of the series held in VodActivity.lastVod, replacing empty text fields with a
 * localized "unknown" string. loadSeasons starts a request with InfoCallback code 13 when the
 * seasons aren't loaded yet. Otherwise it keeps only the seasons that have episodes, both in the
 * static seasons list and in the spinner names, which share the same order. The first season's
 * episodes feed two RecyclerViews whose scrolling is linked. onResume redraws the episode rows
 * between firstIndex and lastIndex.
 */
package com.garvevo.iptvplayer.activities;

import tasks.LoginTask;

import com.squareup.picasso.Picasso;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.Series;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;
import com.garvevo.iptvplayer.xtream.SeriesSeason;
import com.garvevo.iptvplayer.xtream.XtreamHelper;

import java.util.ArrayList;
import java.util.List;

import callbacks.InfoCallback;

import app.ui.BaseListActivity;
import app.ui.SeasonSelectListener;
import app.ui.SeriesInfoAdapter;
import app.ui.SeriesInfoClickListener;
import app.ui.SyncScrollListener;

import app.util.CommonUtils;

public class SeriesInfoActivity extends BaseListActivity {

    /**
     * Rebuilt on each loadSeasons; it contains only seasons with episodes, so index i matches
     * spinner entry i.
     */
    public static ArrayList<SeriesSeason> seasons;
    /**
     * Static and starts at -1; together with firstIndex it bounds the rows that onResume redraws.
     */
    public static int lastIndex = -1;

    public Series series;
    public SeriesInfoAdapter episodeAdapter;
    /**
     * The value -1 means no index is set; while firstIndex stays at -1, onResume redraws nothing.
     */
    public int currentIndex = -1;
    public int firstIndex = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_info);
        // Variables
        series = (Series) VodActivity.lastVod;
        // Back button
        RelativeLayout backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new SeriesInfoClickListener(this, 0));
        // Series name
        TextView seriesName = findViewById(R.id.series_name);
        seriesName.setText(textOrDefault(series.getName()));
        // Rating
        RatingBar rating = findViewById(R.id.series_rating_bar);
        if (series.hasRating()) {
            float r = Float.parseFloat(series.getRating());
            rating.setRating(r / 2f);
        } else {
            rating.setRating(0f);
        }
        // Cover
        ImageView cover = findViewById(R.id.series_cover_image);
        if (series.getCover() == null || series.getCover().length() <= 0) {
            cover.setImageResource(R.drawable.cover);
        } else {
            String url = series.getCover();
            Picasso.get().load(url).into(cover);
        }
        // Backdrop
        ImageView backdrop = findViewById(R.id.series_backdrop_image);
        if (series.getBackdrop() != null && series.getBackdrop().length() > 0) {
            String url = series.getBackdrop();
            Picasso.get().load(url).into(backdrop);
        } else if (series.getCover() != null && series.getCover().length() > 0) {
            String url = series.getCover();
            Picasso.get().load(url).into(backdrop);
        }
        // Director
        TextView director = findViewById(R.id.series_director_text);
        director.setText(textOrDefault(series.getDirector()));
        // Release date
        TextView release = findViewById(R.id.series_release_date_text);
        release.setText(textOrDefault(series.getReleaseDate()));
        // Genre
        TextView genre = findViewById(R.id.series_genre_text);
        genre.setText(textOrDefault(series.getGenre()));
        // Cast
        TextView cast = findViewById(R.id.series_cast_text);
        cast.setText(textOrDefault(series.getCast()));
        // Desc text
        TextView desc = findViewById(R.id.series_desc_text);
        // The plot is set as is, without textOrDefault, so an empty plot shows as blank.
        desc.setText(series.getPlot());
        // Trailer
        LinearLayout trailer = findViewById(R.id.trailer_button);
        if (series.getYoutubeTrailer() != null && series.getYoutubeTrailer().length() > 0) {
            trailer.setVisibility(View.VISIBLE);
            trailer.setOnClickListener(new SeriesInfoClickListener(this, 1));
        }
        // Seasons
        loadSeasons();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (firstIndex > -1) {
            // The range runs from firstIndex to lastIndex, or from 0 when lastIndex is smaller.
            // For example, 3 and 5 refresh rows 3 to 5, while 5 and 2 refresh rows 0 to 2. A
            // lastIndex of -1 refreshes nothing.
            int f = lastIndex < firstIndex ? 0 : firstIndex;
            for (int i = f; i <= lastIndex; i++) {
                episodeAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns the "unknown" resource string for null or empty input; otherwise returns the text
     * unchanged.
     */
    public final String textOrDefault(String text) {
        if (text == null || text.isEmpty()) {
            return getResources().getString(R.string.unknown_value);
        }
        return text;
    }

    public final void loadSeasons() {
        // Getting list
        if (series.getSeasons() == null) {
            String baseUrl = CommonUtils.getBaseUrl(this, MainActivity.playlist.getName());
            String url = XtreamHelper.getSeriesInfoUrl(baseUrl, series.getId());
            new LoginTask(new InfoCallback(this, 13)).execute(url);
            return;
        }
        // With no seasons it returns before any adapter or spinner is set, so episodeAdapter stays
        // null.
        if (series.getSeasons().isEmpty()) {
            return;
        }
        // Seasons
        ArrayList names = new ArrayList();
        seasons = new ArrayList<>();
        for (SeriesSeason season : series.getSeasons()) {
            // Seasons with no episodes are skipped in both lists at once, so names and seasons
            // stay aligned by index.
            if (season.getEpisodes().size() > 0) {
                names.add(season.getName());
                seasons.add(season);
            }
        }
        // Episodes
        List<SeriesEpisode> episodes;
        // If every season was empty, both lists get an empty episode list.
        if (seasons.size() > 0) {
            episodes = ((SeriesSeason) seasons.get(0)).getEpisodes();
        } else {
            episodes = new ArrayList<>();
        }
        // Episodes view
        RecyclerView episodesView = findViewById(R.id.series_episodes_view);
        // Both adapters share the same episode list: mode 1 drives the episode list and mode 0 the
        // info list.
        episodeAdapter = new SeriesInfoAdapter(this, this, episodes, 1);
        episodesView.setAdapter(episodeAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.episode_divider);
        divider.setDrawable(drawable);
        episodesView.addItemDecoration(divider);
        // Info view
        RecyclerView infoView = findViewById(R.id.series_episode_info_view);
        SeriesInfoAdapter infoAdapter = new SeriesInfoAdapter(this, this, episodes, 0);
        infoView.setAdapter(infoAdapter);
        // Synced scroll: both listeners share one array
        RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        // The listener on the episode list is given the info view and slot 0, and the one on the
        // info view is given the episode view and slot 1. Both slots are filled before either
        // listener is attached.
        SyncScrollListener sync = new SyncScrollListener(infoView, scrollListeners, 0);
        scrollListeners[0] = sync;
        scrollListeners[1] = new SyncScrollListener(episodesView, scrollListeners, 1);
        episodesView.addOnScrollListener(sync);
        infoView.addOnScrollListener(scrollListeners[1]);
        // Seasons combo
        Spinner seasonsCombo = findViewById(R.id.series_season_combo);
        // The spinner names follow the order of the seasons list. The selection listener is given
        // only infoAdapter, not episodeAdapter.
        ArrayAdapter seasonsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names);
        seasonsCombo.setAdapter(seasonsAdapter);
        seasonsCombo.setOnItemSelectedListener(new SeasonSelectListener(this, infoAdapter));
    }
}
