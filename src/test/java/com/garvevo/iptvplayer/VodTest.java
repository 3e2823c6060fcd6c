/*
 * Tests then start VodActivity, MovieInfoActivity, SeriesInfoActivity and YoutubeActivity under
 * Robolectric through start, which records each controller so that stop can destroy them all
 * afterwards. setUp fetches categories and items from a local XtreamServer and hands them to
 * XtreamHelper, together with the favourite, recent-watch and progress lists that the activities
 * read back. Info screens are reached the way a user reaches them: open clicks a grid item and
 * starts the intent VodActivity produced. Network answers arrive on other threads, so waitFor
 * alternates idling the main looper with short sleeps until a condition holds.
 */
package com.garvevo.iptvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.login.ConfirmDialog;
import app.response.LoginResult;
import app.ui.CategoryRowHolder;
import app.ui.EpisodeViewHolder;
import app.ui.SeasonViewHolder;

import callbacks.InfoCallback;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.MovieInfoActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.activities.YoutubeActivity;
import com.garvevo.iptvplayer.xtream.Movie;
import com.garvevo.iptvplayer.xtream.Vod;
import com.garvevo.iptvplayer.xtream.VodCategory;
import com.garvevo.iptvplayer.xtream.VodProgress;
import com.garvevo.iptvplayer.xtream.XtreamHelper;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parcel.ParcelReader;
import prefs.PrefsHelper;
import xtream.XtreamServer;

/**
 * Movies and series through the real activities, with a playlist loaded from the
 * stand-in Xtream server into MainActivity's statics, as MainActivity's loaders leave it. The
 * stored movie favourites hold an id the server does not know (9999) before Night Convoy (2002).
 */
@RunWith(RobolectricTestRunner.class)
// A 720p TV screen, tall enough for two category rows.
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class VodTest {
    /**
     * Preference keys such as "player_api", "sort_" and "movie_favorites_" have this name
     * appended.
     */
    private static final String PLAYLIST = "test";

    private XtreamServer server;
    private Context context;
    /**
     * Every activity started through start, in order, so stop can destroy each one; a test that
     * destroys one early removes it first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void loadPlaylist() throws Exception {
        server = XtreamServer.start(0);
        context = RuntimeEnvironment.getApplication();
        // Picasso's provider is set up before any activity loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Initialized before any parsing; infoOfAMovieTheServerDoesNotKnowKeepsTheScreen also uses
        // ParcelReader.reader directly.
        ParcelReader.initialize();
        String api = XtreamHelper.getPlayerApiUrl(server.url(), XtreamServer.USER, XtreamServer.PASSWORD);
        // commit() writes synchronously, so the address is stored before any activity reads it.
        PrefsHelper.getPrefs(context).edit().putString("player_api" + PLAYLIST, api).commit();
        // The extra strings name the playlist's built-in categories; "My list" is the name the
        // movies test expects on the first row.
        XtreamPlaylist playlist = new XtreamPlaylist(PLAYLIST, "All", "Favorites", "History", "Watched", "Added", "Updated", "My list");
        playlist.setLoginInfo(XtreamHelper.getLoginInfo(get(api)));
        MainActivity.playlist = playlist;
        // Wrapped in an ArrayList because the long-press test adds and removes ids, and
        // Arrays.asList alone has a fixed size.
        MainActivity.movieFavorites = new ArrayList<>(Arrays.asList(9999, 2002));
        MainActivity.movieRecentWatch = new ArrayList();
        MainActivity.seriesFavorites = new ArrayList();
        MainActivity.seriesRecentWatch = new ArrayList();
        HashMap<String, VodProgress> progress = new HashMap<>();
        // Keys are "m_" plus a movie id and "s_" plus an episode id; the second value is what the
        // progress bars show, 40 for Steel Horizon (2001) and 25 for episode 30011.
        progress.put("m_2001", new VodProgress(60000L, 40));
        progress.put("s_30011", new VodProgress(60000L, 25));
        MainActivity.episodeProgress = progress;
        playlist.initializeMovies();
        XtreamHelper.loadMovieCategories(playlist, get(XtreamHelper.getVodCategoriesUrl(api)));
        // The static favourite and recent-watch lists are passed in, and the activities later read
        // and change the same lists.
        XtreamHelper.loadMovies(playlist, get(XtreamHelper.getVodsUrl(api)), MainActivity.movieFavorites, MainActivity.movieRecentWatch);
        playlist.initializeSeries();
        XtreamHelper.loadSeriesCategories(playlist, get(XtreamHelper.getSeriesCategoriesUrl(api)));
        XtreamHelper.loadSeries(playlist, get(XtreamHelper.getSeriesUrl(api)), MainActivity.seriesFavorites, MainActivity.seriesRecentWatch);
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private static String get(String url) throws Exception {
        // A blocking GET on the test thread; the whole body is read and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets background requests and layout passes run until done holds (10 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each of up to 400 rounds advances the looper clock by 10 ms, running posted and delayed
        // tasks that are due, then sleeps 25 ms of real time so background threads can make
        // progress.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(25);
        }
        // The condition is checked once more so that one met during the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass points the intent at type, so an intent captured from another activity, or an
        // empty one, starts the wanted screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(context, type)).setup();
        controllers.add(controller);
        return controller.get();
    }

    private VodActivity startVod(int type) {
        // The extra "type" picks the section: these tests pass 1 for movies and 2 for series.
        return start(VodActivity.class, new Intent().putExtra("type", type));
    }

    /** Opens the info screen of the grid item named name the way a tap does. */
    private <T extends Activity> T open(VodActivity vod, String name, Class<T> type) {
        // An item click at the item's position in shownItems triggers the grid's listener as a tap
        // would; the started intent must name type before it is launched.
        vod.vodGrid.performItemClick(null, position(vod, name), 0);
        Intent next = shadowOf(vod).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static int position(VodActivity vod, String name) {
        // shownItems is the adapter's current filtered and sorted list, so positions follow the
        // current search and sort; an absent name fails the test.
        for (int i = 0; i < vod.vodGridAdapter.shownItems.size(); i++) {
            if (((Vod) vod.vodGridAdapter.shownItems.get(i)).getName().equals(name)) return i;
        }
        throw new AssertionError(name);
    }

    private static List<String> names(List<?> vods) {
        List<String> names = new ArrayList<>();
        for (Object vod : vods) names.add(((Vod) vod).getName());
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Names shown by the bound row at position, or null while it has no holder. */
    private static List<String> rowNames(VodActivity vod, int position) {
        CategoryRowHolder holder = (CategoryRowHolder) vod.categoryList.findViewHolderForAdapterPosition(position);
        // Reads the vods of the row's own inner adapter; a row that has not been laid out has no
        // holder, and the null keeps waitFor polling.
        return holder == null ? null : names(((app.ui.VodGridAdapter) holder.list.getAdapter()).vods);
    }

    private static CategoryRowHolder row(VodActivity vod, int position) throws InterruptedException {
        waitFor(() -> vod.categoryList.findViewHolderForAdapterPosition(position) != null);
        return (CategoryRowHolder) vod.categoryList.findViewHolderForAdapterPosition(position);
    }

    private MovieInfoActivity steelHorizon() throws InterruptedException {
        MovieInfoActivity info = open(startVod(1), "Steel Horizon", MovieInfoActivity.class);
        // The details arrive from the server after the screen starts, and getVodInfo stays null
        // until then.
        waitFor(() -> info.movie.getVodInfo() != null);
        return info;
    }

    @Test
    public void moviesShowNonEmptyCategoryRowsAndAGridThatSearchFilters() throws Exception {
        VodActivity vod = startVod(1);
        List<String> rows = new ArrayList<>();
        for (Object category : vod.visibleCategories) rows.add(((VodCategory) category).getName());
        // Only categories with items become rows, so the favourites row, named "My list" and
        // holding Night Convoy, comes first.
        assertEquals(Arrays.asList("My list", "Action", "Comedy", "Drama"), rows);
        assertEquals(3, row(vod, 1).list.getAdapter().getItemCount());
        assertEquals("Action", row(vod, 1).title.getText().toString());
        RecyclerView action = row(vod, 1).list;
        // The inner row's first cell exists only after its own layout pass.
        waitFor(() -> action.findViewHolderForAdapterPosition(0) != null);
        action.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MovieInfoActivity.class.getName(), shadowOf(vod).getNextStartedActivity().getComponent().getClassName());
        // The clicked movie reaches the info screen through the static VodActivity.lastVod and not
        // through the intent.
        assertEquals(((app.ui.VodGridAdapter) action.getAdapter()).vods.get(0), VodActivity.lastVod);
        // The grid holds all 8 movies.
        assertEquals(8, vod.vodGridAdapter.getCount());

        ((EditText) vod.findViewById(R.id.search_input)).setText("WED");
        // Search ignores case, so "WED" finds "The Wrong Wedding"; while a search is active the
        // grid replaces the category rows, and clearing it brings them back.
        assertEquals(Arrays.asList("The Wrong Wedding"), names(vod.vodGridAdapter.shownItems));
        assertEquals(View.VISIBLE, vod.vodGrid.getVisibility());
        assertEquals(View.GONE, vod.categoryList.getVisibility());
        ((EditText) vod.findViewById(R.id.search_input)).setText("");
        assertEquals(View.VISIBLE, vod.categoryList.getVisibility());
    }

    @Test
    public void sortMenuReordersRowsAndIsRememberedAfterARestart() throws Exception {
        VodActivity vod = startVod(1);
        vod.findViewById(R.id.btn_sort).performClick();
        assertEquals(View.VISIBLE, vod.sortList.getVisibility());
        // Entries by position: codes 0, 1, 2, 4, 5, 3; position 2 is name Z to A.
        vod.sortList.performItemClick(null, 2, 2);
        assertEquals(View.GONE, vod.sortList.getVisibility());
        // The code is saved under "sort_" plus the playlist name, and a new VodActivity reads it
        // back into sortOrder.
        assertEquals(2, PrefsHelper.getPrefs(context).getInt("sort_" + PLAYLIST, 0));
        List<String> zToA = Arrays.asList("Steel Horizon", "Night Convoy", "Last Signal");
        // The Action row's three movies in name order Z to A.
        waitFor(() -> zToA.equals(rowNames(vod, 1)));

        // The first activity is removed from the list before it is destroyed, so stop does not
        // destroy it twice.
        controllers.remove(0).pause().stop().destroy();
        VodActivity again = startVod(1);
        assertEquals(2, again.sortOrder);
        waitFor(() -> zToA.equals(rowNames(again, 1)));
    }

    @Test
    public void sortOrdersPutTheExpectedFirstAndLastItems() {
        VodActivity vod = startVod(1);
        // code -> {first, last} of the grid's 8 movies (ties keep the grid's order).
        String[][] expected = {
                {"Night Convoy", "Paper Lanterns"},         // 0 server order, favourites first
                {"Grandpa Goes Viral", "The Wrong Wedding"}, // 1 name A to Z
                {"The Wrong Wedding", "Grandpa Goes Viral"}, // 2 name Z to A
                {"Quiet Harbour", "Last Signal"},            // 3 rating, best first
                {"Steel Horizon", "Grandpa Goes Viral"},     // 4 added, newest first
                {"Steel Horizon", "Paper Lanterns"}};        // 5 number
        // Each code is set directly and the adapter refreshed without the menu; only the first and
        // last names are compared.
        for (int code = 0; code < expected.length; code++) {
            vod.sortOrder = code;
            vod.vodGridAdapter.refresh();
            List<String> names = names(vod.vodGridAdapter.shownItems);
            assertEquals("order " + code, expected[code][0], names.get(0));
            assertEquals("order " + code, expected[code][1], names.get(names.size() - 1));
        }
    }

    @Test
    public void longPressTogglesFavouritesAndSavesTheIds() {
        VodActivity vod = startVod(1);
        VodCategory favourites = MainActivity.playlist.getMovieCategories().get(1);
        // The long-click listener is called with a null view, so it works from the position alone;
        // removing Night Convoy leaves only 9999 stored.
        vod.vodGrid.getOnItemLongClickListener().onItemLongClick(vod.vodGrid, null, position(vod, "Night Convoy"), 0);
        // The unknown id stays stored; the emptied row goes.
        assertEquals("9999", PrefsHelper.getPrefs(context).getString("movie_favorites_" + PLAYLIST, null));
        assertFalse(vod.visibleCategories.contains(favourites));

        // The same favourites category instance comes back as the first visible row, and its only
        // item is flagged as a favourite.
        vod.vodGrid.getOnItemLongClickListener().onItemLongClick(vod.vodGrid, null, position(vod, "Steel Horizon"), 0);
        assertEquals("2001,9999", PrefsHelper.getPrefs(context).getString("movie_favorites_" + PLAYLIST, null));
        assertEquals(favourites, vod.visibleCategories.get(0));
        assertEquals(Arrays.asList("Steel Horizon"), names(favourites.getVods()));
        assertTrue(favourites.getVods().get(0).isFavorite());
    }

    @Test
    public void movieInfoShowsDetailsAndProgressPlaysAndOpensTheTrailer() throws Exception {
        MovieInfoActivity info = steelHorizon();
        assertEquals("Steel Horizon", text(info, R.id.movie_name_text));
        assertEquals("A pilot races against time to stop a rogue satellite.", text(info, R.id.movie_desc_text));
        assertEquals("Mira Stone", text(info, R.id.movie_director_text));
        // 40 is the percentage stored for "m_2001" in setUp.
        assertEquals(40, ((ProgressBar) info.findViewById(R.id.movie_progress_bar)).getProgress());

        // Playing also records 2001 as the recent watch and makes Steel Horizon the first item of
        // the playlist's first movie category.
        info.findViewById(R.id.movie_play_button).performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The url joins the server address, the account's user and password, the stream id and its
        // container extension.
        assertEquals(server.url() + "/movie/user/pass/2001.mp4", play.getStringExtra("key_url"));
        assertEquals(2001, play.getIntExtra("key_movie_id", 0));
        assertEquals("2001", PrefsHelper.getPrefs(context).getString("movies_recent_watch_" + PLAYLIST, null));
        assertEquals("Steel Horizon", MainActivity.playlist.getMovieCategories().get(0).getVods().get(0).getName());

        assertEquals(View.VISIBLE, info.findViewById(R.id.trailer_button).getVisibility());
        // The trailer id from the movie's info is passed to YoutubeActivity as
        // "key_youtube_trailer".
        info.findViewById(R.id.trailer_button).performClick();
        Intent trailer = shadowOf(info).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("stand_in_01", trailer.getStringExtra("key_youtube_trailer"));
    }

    @Test
    public void infoOfAMovieTheServerDoesNotKnowKeepsTheScreen() throws Exception {
        // The JSON gives the movie an id the server does not know, and setting lastVod opens its
        // info screen the way a grid click would.
        Movie unknown = ParcelReader.reader.fromJson(Movie.class, "{\"stream_id\":9999,\"name\":\"Gone\",\"container_extension\":\"mp4\"}");
        VodActivity.lastVod = unknown;
        MovieInfoActivity info = start(MovieInfoActivity.class, new Intent());
        // Runs a fixed 40 rounds instead of waitFor, because nothing is meant to change: the
        // failed info request must leave the screen open.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(25);
        }
        assertNull(unknown.getVodInfo());
        assertFalse(info.isFinishing());
        assertEquals("Gone", text(info, R.id.movie_name_text));
        assertEquals("", text(info, R.id.movie_desc_text));

        // An empty answer parses to no JSON at all: still no info, and no seasons for a series.
        new InfoCallback(info, 12).onLoginResult(new LoginResult(0, ""));
        assertNull(unknown.getVodInfo());
        assertTrue(XtreamHelper.getSeriesInfo(MainActivity.playlist, "", info).isEmpty());
    }

    @Test
    public void seriesInfoShowsSeasonsAndEpisodesAndPlaysAnEpisode() throws Exception {
        SeriesInfoActivity info = open(startVod(2), "Dockside Detectives", SeriesInfoActivity.class);
        // currentIndex is the season on show; waiting for 0 waits until the first season is filled
        // from the server's answer.
        waitFor(() -> info.currentIndex == 0);
        Spinner seasons = info.findViewById(R.id.series_season_combo);
        // Two seasons, with 3 episodes in the first and 2 in the second.
        assertEquals(2, seasons.getAdapter().getCount());
        assertEquals(3, info.episodeAdapter.getItemCount());
        RecyclerView episodes = info.findViewById(R.id.series_episodes_view);
        waitFor(() -> episodes.findViewHolderForAdapterPosition(0) != null);
        EpisodeViewHolder first = (EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0);
        // Titles combine the series name, the SxxEyy code and the episode title, joined by " - ".
        assertEquals("Dockside Detectives - S01E01 - Fog", first.title.getText().toString());
        assertEquals(25, first.progress.getProgress());

        first.container.performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The intent carries the episode id and season index, while the recent-watch list records
        // the series id 3001.
        assertEquals(30011, play.getIntExtra("key_episode_id", 0));
        assertEquals(0, play.getIntExtra("key_season_index", -1));
        assertEquals(server.url() + "/series/user/pass/30011.mp4", play.getStringExtra("key_url"));
        assertEquals("3001", PrefsHelper.getPrefs(context).getString("series_recent_watch_" + PLAYLIST, null));

        seasons.setSelection(1);
        waitFor(() -> info.currentIndex == 1);
        assertEquals(2, info.episodeAdapter.getItemCount());
    }

    @Test
    public void downloadsAMovieAfterConfirmingAndAnEpisodeIntoTheAppFiles() throws Exception {
        MovieInfoActivity info = steelHorizon();
        // The first download asks for confirmation; confirming sets "download_flag_alert", so
        // later downloads skip the dialog.
        info.findViewById(R.id.movie_download_button).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertTrue(PrefsHelper.getPrefs(context).getBoolean("download_flag_alert", false));
        // Files are named "m_" plus the movie id plus the extension and go into the app's files
        // directory.
        File movie = new File(context.getFilesDir(), "m_2001.mp4");
        ProgressBar bar = info.findViewById(R.id.movie_download_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        waitFor(() -> bar.getProgress() == 100);
        assertTrue(movie.length() > 0);
        assertEquals("100%", text(info, R.id.movie_download_progress));

        // Confirmed once, so an episode cell starts at once.
        SeriesInfoActivity series = open(startVod(2), "Dockside Detectives", SeriesInfoActivity.class);
        // These cells are separate from the episode list; clicking one downloads that episode to
        // "s_30011.mp4".
        RecyclerView cells = series.findViewById(R.id.series_episode_info_view);
        waitFor(() -> cells.findViewHolderForAdapterPosition(0) != null);
        SeasonViewHolder cell = (SeasonViewHolder) cells.findViewHolderForAdapterPosition(0);
        cell.container.performClick();
        waitFor(() -> cell.progress.getProgress() == 100);
        assertTrue(new File(context.getFilesDir(), "s_30011.mp4").length() > 0);
    }

    @Test
    public void failedDownloadLeavesNoFileAndSaysWhy() throws Exception {
        MovieInfoActivity info = steelHorizon();
        // The movie's address now points at a closed port.
        server.stop();
        // A new server is started so that stop in tearDown has one to stop.
        server = XtreamServer.start(0);
        // With the flag already set, the download starts without a confirmation dialog.
        PrefsHelper.getPrefs(context).edit().putBoolean("download_flag_alert", true).commit();
        info.findViewById(R.id.movie_download_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure toast starts with the movie name and a colon, the partial file is gone and
        // the bar is back at 0.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Steel Horizon: "));
        assertFalse(new File(context.getFilesDir(), "m_2001.mp4").exists());
        assertEquals(0, ((ProgressBar) info.findViewById(R.id.movie_download_bar)).getProgress());
    }

    @Test
    public void trailerScreenLoadsTheTrailerWhenThePlayerIsReady() {
        YoutubeActivity trailer = start(YoutubeActivity.class, new Intent().putExtra("key_youtube_trailer", "stand_in_01"));
        // The player view builds its page once the network is reported up.
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        // Each registered network callback is told that the active network is available.
        for (ConnectivityManager.NetworkCallback up : shadowOf(network).getNetworkCallbacks()) up.onAvailable(network.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView is nested inside the player view; the loop follows first children down until
        // it reaches it.
        View web = trailer.findViewById(R.id.youtube_player_view);
        while (!(web instanceof WebView)) web = ((ViewGroup) web).getChildAt(0);
        // The page's script reports the player ready through the bridge; no page loads here.
        ((YouTubePlayerBridge) shadowOf((WebView) web).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Once ready, the player loads the trailer id from the intent, starting at 0.0, through a
        // javascript: url.
        assertEquals("javascript:loadVideo('stand_in_01',0.0)", shadowOf((WebView) web).getLastLoadedUrl());
    }
}
