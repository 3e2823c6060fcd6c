/*
 * Main screen that lists the saved playlists from the SQLite "playlists" table, restores the one
 * last chosen (kept under the "selected_list" preference) and loads it. loadPlaylist fills the
 * static fields that other screens read: the playlist object, the per-playlist favourite, history
 * and recently-watched lists, and the progress map. It then marks the live, VOD and series
 * sections as loading and submits one LoadCategoriesTask per section to a thread pool. The fetch
 * methods run in pairs, categories then items, taking cached text when present or starting a
 * network request otherwise, and they post every UI change to the main looper. initViews must run
 * before loadPlaylist because loadPlaylist uses the views and playlistAdapter it sets up.
 */
package com.garvevo.iptvplayer.activities;

import runnables.LoginInfoUpdater;

import storage.DatabaseHelper;

import parcel.ParcelReader;

import prefs.PrefsHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.LoginInfo;
import com.garvevo.iptvplayer.xtream.VodProgress;
import com.garvevo.iptvplayer.xtream.XtreamHelper;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import tasks.LoginTask;

import app.ui.BaseListActivity;
import app.ui.ContentAdapter;
import app.ui.LoadCategoriesTask;
import app.ui.MainMenuClickListener;
import app.ui.PlaylistLoadCallback;
import app.ui.UiUpdateTask;

import app.util.CommonUtils;

public class MainActivity extends BaseListActivity {

    // Selected playlist
    public static XtreamPlaylist playlist;

    // Per-playlist item lists
    public static ArrayList favorites;
    /**
     * These are static, so other activities read them after loadPlaylist has filled them for the
     * current playlist; each is reassigned on every playlist load.
     */
    public static ArrayList radioFavorites;
    public static ArrayList liveHistory;
    public static ArrayList radioHistory;
    public static ArrayList movieRecentWatch;
    public static ArrayList movieFavorites;
    public static ArrayList seriesFavorites;
    public static ArrayList seriesRecentWatch;

    // Saved playback progress by item id
    public static HashMap episodeProgress;

    // Playlists database
    public static DatabaseHelper database;

    // Set when the playlist must be reloaded on resume
    public static boolean needsReload;

    /**
     * Each section's progress layout is made visible when its load starts in loadPlaylist and
     * hidden again by that section's load-failed method.
     */
    public RelativeLayout liveProgressLayout;
    public TextView liveProgressText;
    public RelativeLayout vodProgressLayout;
    public TextView vodProgressText;
    public RelativeLayout seriesProgressLayout;
    public TextView seriesProgressText;
    public RelativeLayout liveButton;
    public LinearLayout liveOptions;
    public RelativeLayout vodButton;
    public LinearLayout vodOptions;
    public RelativeLayout seriesButton;
    public LinearLayout seriesOptions;
    public TextView playlistNameText;
    public RelativeLayout playlistSelector;
    public TextView statusText;
    public LinearLayout contentLayout;
    /**
     * Holds the name read from the "selected_list" preference in onCreate, or null when none was
     * saved; loadPlaylist updates it and saves it back.
     */
    public String selectedPlaylist;
    public ArrayList playlistNames;
    public ContentAdapter playlistAdapter;
    /**
     * loadPlaylist sets all three flags to true at the start of each load, one per section.
     */
    public boolean loadPendingLive;
    public boolean loadPendingVod;
    public boolean loadPendingSeries;

    /**
     * A fixed pool of ten threads; each loadPlaylist submits three tasks to it. onDestroy shuts it
     * down, after which it accepts no new submissions.
     */
    public final ThreadPoolExecutor executor =
            (ThreadPoolExecutor) Executors.newFixedThreadPool(10);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher instance that isn't the task root closes itself right away.
        if (!isTaskRoot()
                && getIntent() != null
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // Returning before setContentView leaves the views, the database and playlistAdapter
            // unset for this instance.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        try {
            // The helper is static and is replaced each time a task-root instance is created; the
            // schema version passed is 1.
            database = new DatabaseHelper(this, "Playlists.db", null, 1);
            // Increase the CursorWindow size so large rows can be read
            try {
                // Reflection writes the private static window size to 0x8000000 bytes (128 MiB).
                // If the field is missing or not writable, a toast shows the error and startup
                // continues.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 0x8000000);
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            ParcelReader.initialize();
            selectedPlaylist =
                    PrefsHelper.getPrefs(this).getString("selected_list", null);
            // initViews has to run before loadPlaylist, because loadPlaylist writes to the views
            // and to playlistAdapter that initViews creates.
            initViews();
            if (selectedPlaylist != null) {
                loadPlaylist(selectedPlaylist);
            }
        } catch (Exception ex) {
            // Any failure during setup only shows its message, so the activity can be left partly
            // initialised.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onDestroy() {
        // An extra launcher instance that finished in onCreate never set up the shared database.
        if (playlistAdapter != null) database.close();
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (MainActivity.needsReload) {
            // The content is hidden until the reload brings it back. MainActivity.playlist must
            // already be set whenever needsReload is true, because its name picks the playlist to
            // reload.
            contentLayout.setVisibility(View.GONE);
            MainActivity.needsReload = false;
            loadPlaylist(MainActivity.playlist.getName());
        }
    }

    /**
     * The listener codes run 0 to 7 (playlist selector, the three section buttons, the three
     * options views, exit). The section buttons and options start disabled until a load enables
     * them.
     */
    public final void initViews() {
        // Progress bars
        liveProgressLayout = findViewById(R.id.live_progress_layout);
        liveProgressText = findViewById(R.id.live_progress_text);
        vodProgressLayout = findViewById(R.id.vod_progress_layout);
        vodProgressText = findViewById(R.id.vod_progress_text);
        seriesProgressLayout = findViewById(R.id.series_progress_layout);
        seriesProgressText = findViewById(R.id.series_progress_text);
        // Main menu
        playlistNameText = findViewById(R.id.playlist_name_text);
        statusText = findViewById(R.id.status_text);
        contentLayout = findViewById(R.id.playlist_layout);
        playlistSelector = findViewById(R.id.playlist_selector);
        playlistSelector.setOnClickListener(new MainMenuClickListener(this, 0));
        liveButton = findViewById(R.id.live_button);
        liveButton.setOnClickListener(new MainMenuClickListener(this, 1));
        liveButton.setEnabled(false);
        vodButton = findViewById(R.id.vod_button);
        vodButton.setOnClickListener(new MainMenuClickListener(this, 2));
        vodButton.setEnabled(false);
        seriesButton = findViewById(R.id.series_button);
        seriesButton.setOnClickListener(new MainMenuClickListener(this, 3));
        seriesButton.setEnabled(false);
        liveOptions = findViewById(R.id.live_options);
        liveOptions.setOnClickListener(new MainMenuClickListener(this, 4));
        liveOptions.setEnabled(false);
        vodOptions = findViewById(R.id.vod_options);
        vodOptions.setOnClickListener(new MainMenuClickListener(this, 5));
        vodOptions.setEnabled(false);
        seriesOptions = findViewById(R.id.series_options);
        seriesOptions.setOnClickListener(new MainMenuClickListener(this, 6));
        seriesOptions.setEnabled(false);
        RelativeLayout exitButton = findViewById(R.id.exit_button);
        exitButton.setOnClickListener(new MainMenuClickListener(this, 7));
        // Fill playlist list
        SQLiteDatabase db = MainActivity.database.getReadableDatabase();
        ArrayList playlists = new ArrayList();
        String sql = "SELECT playlist_name FROM playlists";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            playlists.add(
                    cursor.getString(cursor.getColumnIndexOrThrow("playlist_name")));
        }
        cursor.close();
        playlistNames = playlists;
        // Show list
        RecyclerView prList = findViewById(R.id.playlist_list);
        prList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the same playlistNames list; loadPlaylist calls notifyDataSetChanged
        // after changing selectedPlaylist so the list redraws.
        playlistAdapter = new ContentAdapter(this, this, playlistNames);
        prList.setAdapter(playlistAdapter);
    }

    public final void loadPlaylist(String name) {
        loadPendingLive = true;
        loadPendingVod = true;
        loadPendingSeries = true;
        // Create playlist
        MainActivity.playlist = new XtreamPlaylist(
                name,
                getResources().getString(R.string.all),
                getResources().getString(R.string.favorites),
                getResources().getString(R.string.history),
                getResources().getString(R.string.recently_watched),
                getResources().getString(R.string.recently_added),
                getResources().getString(R.string.recently_updated),
                getResources().getString(R.string.my_list));
        // Each list is loaded from the playlist name plus its own prefix, for example "favorites_"
        // for live favourites and "movie_favorites_" for movies.
        MainActivity.favorites = CommonUtils.loadList(
                name, "favorites_", this);
        MainActivity.radioFavorites = CommonUtils.loadList(
                name, "radio_favorites_", this);
        MainActivity.liveHistory = CommonUtils.loadList(
                name, "live_history_", this);
        MainActivity.radioHistory = CommonUtils.loadList(
                name, "radio_history_", this);
        MainActivity.movieRecentWatch = CommonUtils.loadList(
                name, "movies_recent_watch_", this);
        MainActivity.movieFavorites = CommonUtils.loadList(
                name, "movie_favorites_", this);
        MainActivity.seriesFavorites = CommonUtils.loadList(
                name, "series_favorites_", this);
        MainActivity.seriesRecentWatch = CommonUtils.loadList(
                name, "series_recent_watch_", this);
        // Load episodes progress cache
        SQLiteDatabase db = MainActivity.database.getReadableDatabase();
        String sql = "SELECT episode_id, progress, position FROM progress WHERE playlist_name = ?";
        HashMap progress = new HashMap();
        Cursor data = db.rawQuery(sql, new String[]{name});
        while (data.moveToNext()) {
            String episodeId = data.getString(
                    data.getColumnIndexOrThrow("episode_id"));
            long position = data.getLong(
                    data.getColumnIndexOrThrow("position"));
            int prog = data.getInt(
                    data.getColumnIndexOrThrow("progress"));
            progress.put(episodeId, new VodProgress(position, prog));
        }
        data.close();
        MainActivity.episodeProgress = progress;
        // Login info
        SharedPreferences preferences = PrefsHelper.getPrefs(this);
        // When no login info is stored for this playlist, an empty string is passed to
        // getLoginInfo.
        LoginInfo loginInfo = XtreamHelper.getLoginInfo(
                preferences.getString("login_info" + name, ""));
        MainActivity.playlist.setLoginInfo(loginInfo);
        // The posted updater runs later on the main thread, after the current message finishes.
        new Handler(Looper.getMainLooper()).post(new LoginInfoUpdater(this, 18, loginInfo));
        // Load data in background threads
        liveProgressLayout.setVisibility(View.VISIBLE);
        liveButton.setEnabled(false);
        liveOptions.setEnabled(false);
        executor.submit(new LoadCategoriesTask(this, false, name, 0));
        vodProgressLayout.setVisibility(View.VISIBLE);
        vodButton.setEnabled(false);
        vodOptions.setEnabled(false);
        executor.submit(new LoadCategoriesTask(this, false, name, 2));
        seriesProgressLayout.setVisibility(View.VISIBLE);
        seriesButton.setEnabled(false);
        seriesOptions.setEnabled(false);
        executor.submit(new LoadCategoriesTask(this, false, name, 1));
        // This is updated only after the tasks are submitted; the adapter refresh right after it
        // redraws the selection.
        selectedPlaylist = name;
        playlistAdapter.notifyDataSetChanged();
        // Save selected list
        SharedPreferences.Editor editor = PrefsHelper.getPrefs(this).edit();
        editor.putString("selected_list", name);
        editor.apply();
        // Name of list
        playlistNameText.setText(name);
        playlistSelector.setVisibility(View.VISIBLE);
    }

    /**
     * Cache first. On a miss it starts a network request with a callback and returns. On a hit it
     * parses the cached data and chains to the stream fetch. UI changes go through the main
     * looper, so this can run on a worker thread. Each fetch stops once another playlist has been
     * loaded, so a late load of the old one never fills the new one.
     */
    public final void fetchLiveCategories(String name) {
        if (!name.equals(MainActivity.playlist.getName())) return;
        // Cache slot 3 holds live categories. On a miss the callback code is 0; on a hit update 2
        // is posted before parsing.
        String cache = CommonUtils.readCache(3, name);
        if (cache == null) {
            String url = XtreamHelper.getLiveCategoriesUrl(CommonUtils.getBaseUrl(this, name));
            new LoginTask(new PlaylistLoadCallback(this, name, 0)).execute(url);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 2));
        XtreamHelper.loadLiveCategories(MainActivity.playlist, cache);
        // This runs on the same thread, so the stream step starts only after the categories are
        // parsed into the playlist.
        fetchLiveStreams(name);
    }

    /**
     * Uses cache slot 0 and callback code 1. On a hit, the favourites and history lists are passed
     * in with the cached text, and update 3 is posted before parsing and update 4 after.
     */
    public final void fetchLiveStreams(String name) {
        if (!name.equals(MainActivity.playlist.getName())) return;
        String cache = CommonUtils.readCache(0, name);
        if (cache == null) {
            String url = XtreamHelper.getLiveStreamsUrl(CommonUtils.getBaseUrl(this, name));
            new LoginTask(new PlaylistLoadCallback(this, name, 1)).execute(url);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 3));
        XtreamHelper.loadLiveStreams(MainActivity.playlist, cache,
                MainActivity.favorites, MainActivity.radioFavorites,
                MainActivity.liveHistory, MainActivity.radioHistory);
        notifyLiveUpdated();
    }

    /**
     * Uses cache slot 4 and callback code 2 for VOD categories, posts update 0 on a hit, then
     * chains to fetchMovies.
     */
    public final void fetchVodCategories(String name) {
        if (!name.equals(MainActivity.playlist.getName())) return;
        String cache = CommonUtils.readCache(4, name);
        if (cache == null) {
            String url = XtreamHelper.getVodCategoriesUrl(CommonUtils.getBaseUrl(this, name));
            new LoginTask(new PlaylistLoadCallback(this, name, 2)).execute(url);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 0));
        XtreamHelper.loadMovieCategories(MainActivity.playlist, cache);
        fetchMovies(name);
    }

    /**
     * Uses cache slot 1 and callback code 3. On a hit it posts update 6, parses the movies
     * together with the movie favourites and recent-watch lists, then posts update 5.
     */
    public final void fetchMovies(String name) {
        if (!name.equals(MainActivity.playlist.getName())) return;
        String cache = CommonUtils.readCache(1, name);
        if (cache == null) {
            String url = XtreamHelper.getVodsUrl(CommonUtils.getBaseUrl(this, name));
            new LoginTask(new PlaylistLoadCallback(this, name, 3)).execute(url);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 6));
        XtreamHelper.loadMovies(MainActivity.playlist, cache,
                MainActivity.movieFavorites, MainActivity.movieRecentWatch);
        notifyMoviesUpdated();
    }

    /**
     * Uses cache slot 5 and callback code 4 for series categories, posts update 1 on a hit, then
     * chains to fetchSeries.
     */
    public final void fetchSeriesCategories(String name) {
        if (!name.equals(MainActivity.playlist.getName())) return;
        String cache = CommonUtils.readCache(5, name);
        if (cache == null) {
            String url = XtreamHelper.getSeriesCategoriesUrl(CommonUtils.getBaseUrl(this, name));
            new LoginTask(new PlaylistLoadCallback(this, name, 4)).execute(url);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 1));
        XtreamHelper.loadSeriesCategories(MainActivity.playlist, cache);
        fetchSeries(name);
    }

    /**
     * Uses cache slot 2 and callback code 5. On a hit it posts update 8, parses with the series
     * favourites and recent-watch lists, then posts update 7.
     */
    public final void fetchSeries(String name) {
        if (!name.equals(MainActivity.playlist.getName())) return;
        String cache = CommonUtils.readCache(2, name);
        if (cache == null) {
            String url = XtreamHelper.getSeriesUrl(CommonUtils.getBaseUrl(this, name));
            new LoginTask(new PlaylistLoadCallback(this, name, 5)).execute(url);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 8));
        XtreamHelper.loadSeries(MainActivity.playlist, cache,
                MainActivity.seriesFavorites, MainActivity.seriesRecentWatch);
        notifySeriesUpdated();
    }

    /**
     * Each notify method only posts to the main looper, so it can be called from a worker thread.
     */
    public final void notifyLiveUpdated() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 4));
    }

    public final void notifyMoviesUpdated() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 5));
    }

    public final void notifySeriesUpdated() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UiUpdateTask(this, 7));
    }

    /**
     * A section failed to download: its progress is hidden and only its refresh button is enabled.
     */
    public final void onLiveLoadFailed() {
        liveProgressLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        liveOptions.setEnabled(true);
    }

    /**
     * Unlike the live case, this leaves contentLayout's visibility unchanged.
     */
    public final void onVodLoadFailed() {
        vodProgressLayout.setVisibility(View.GONE);
        vodOptions.setEnabled(true);
    }

    public final void onSeriesLoadFailed() {
        seriesProgressLayout.setVisibility(View.GONE);
        seriesOptions.setEnabled(true);
    }
}
