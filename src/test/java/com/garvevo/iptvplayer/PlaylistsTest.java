/*
 * Drives MainActivity, its add-playlist dialog and UserInfoActivity under Robolectric against a
 * local XtreamServer that is started again for each test. Each test acts through clicks and text
 * input, then checks toasts, shared preferences keyed by playlist name, the playlists table and
 * the three section buttons. Work the activities start finishes on other threads and posts back to
 * the main looper, so every check that depends on it goes through waitUntil, which idles that
 * looper between polls. The helpers build on each other: addPlaylist calls login, which opens the
 * dialog through openLoginDialog.
 */
package com.garvevo.iptvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.UserInfoActivity;
import com.garvevo.iptvplayer.xtream.XtreamHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.ConfirmDialog;
import app.login.XtreamLoginDialog;
import app.util.CommonUtils;
import prefs.PrefsHelper;
import xtream.XtreamServer;

/**
 * Playlists through the real activities against the stand-in Xtream server: add, load, switch,
 * refresh and delete playlists, the account screen, and the error paths the code checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /**
     * Tests that stop the server early set this to null, so tearDown does not stop it a second
     * time.
     */
    private XtreamServer server;
    /**
     * Drives main's lifecycle; tests pause, resume or destroy it to leave the screen and come
     * back.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Port 0 lets the server take a free port, which is read back through server.url().
        server = XtreamServer.start(0);
        // needsReload is a static field, so it is cleared before the activity is built and a value
        // left set cannot change how the activity starts.
        MainActivity.needsReload = false;
        // setup() runs create, start and resume, so main is showing when each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void addPlaylistStoresSelectsAndLoadsIt() throws Exception {
        XtreamLoginDialog dialog = openLoginDialog();
        dialog.nameInput.setText("Home");
        dialog.usernameInput.setText(XtreamServer.USER);
        dialog.urlInput.setText(server.url());
        // With name, user and url filled in, the login button stays disabled until the password is
        // filled too.
        assertFalse(dialog.loginButton.isEnabled());
        dialog.passwordInput.setText(XtreamServer.PASSWORD);
        assertTrue(dialog.loginButton.isEnabled());

        dialog.loginButton.performClick();
        // The dialog closes only after the login answer has come back through the main looper.
        waitUntil(() -> !dialog.isShowing());

        assertEquals(main.getString(R.string.playlist_added), ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = PrefsHelper.getPrefs(main);
        // The API address is stored under "player_api" plus the playlist name and must equal what
        // XtreamHelper builds from the same url, user and password.
        assertEquals(XtreamHelper.getPlayerApiUrl(server.url(), XtreamServer.USER, XtreamServer.PASSWORD),
                prefs.getString("player_apiHome", null));
        assertEquals(XtreamServer.USER,
                XtreamHelper.getLoginInfo(prefs.getString("login_infoHome", null)).getUserInfo().getUsername());
        assertEquals(List.of("Home"), playlistsInDatabase());
        assertEquals("Home", prefs.getString("selected_list", null));
        // The sections load after the login, and the check waits until all three buttons are
        // enabled.
        waitUntil(this::sectionsEnabled);
        assertEquals("Home", main.playlistNameText.getText().toString());
    }

    @Test
    public void wrongPasswordShowsAuthFailed() throws Exception {
        // login returns when the button is enabled again, which marks the end of the attempt
        // whether it succeeded or failed.
        XtreamLoginDialog dialog = login("Home", server.url(), "wrong");

        assertEquals(main.getString(R.string.login_auth_failed), ShadowToast.getTextOfLatestToast());
        // A rejected login keeps the dialog open for another try and stores no playlist.
        assertTrue(dialog.isShowing());
        assertTrue(playlistsInDatabase().isEmpty());
    }

    @Test
    public void unreachableServerShowsConnectionError() throws Exception {
        // Starting and then stopping a second server gives a url on which nothing listens, so the
        // attempt fails to connect instead of being refused by the server.
        XtreamServer gone = XtreamServer.start(0);
        String url = gone.url();
        gone.stop();

        login("Home", url, XtreamServer.PASSWORD);

        assertEquals(main.getString(R.string.login_error_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(playlistsInDatabase().isEmpty());
    }

    @Test
    public void loadedPlaylistIsCachedAndReadFromCacheOnNextStartEvenWithASlashInItsName() throws Exception {
        addPlaylist("Sky/Sport");
        // Kinds 0 to 5 are the six cache entries for a playlist; each must be longer than two
        // characters, so longer than an empty "[]".
        for (int kind = 0; kind <= 5; kind++) {
            assertTrue(CommonUtils.readCache(kind, "Sky/Sport").length() > 2);
        }
        assertEquals(View.GONE, main.liveProgressLayout.getVisibility());

        // With the server stopped and the first activity destroyed, the second activity has to
        // fill its sections from the cache.
        server.stop();
        server = null;
        controller.pause().stop().destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // main is replaced so that sectionsEnabled polls the new activity's buttons.
        main = second;
        waitUntil(this::sectionsEnabled);

        assertEquals("Sky/Sport", second.playlistNameText.getText().toString());
        assertFalse(MainActivity.playlist.getLiveCategories().get(0).getLiveStreams().isEmpty());
        assertTrue(MainActivity.playlist.getMovieCategories().size() > 3);
        assertTrue(MainActivity.playlist.getSeriesCategories().size() > 3);
    }

    @Test
    public void clickInPlaylistStripSwitchesAndRemembersIt() throws Exception {
        addPlaylist("A");
        addPlaylist("B");
        // The most recently added playlist becomes the selected one.
        assertEquals("B", main.selectedPlaylist);

        playlistRow("A").performClick();

        assertEquals("A", MainActivity.playlist.getName());
        assertEquals("A", main.playlistNameText.getText().toString());
        assertEquals("A", PrefsHelper.getPrefs(main).getString("selected_list", null));
        waitUntil(this::sectionsEnabled);
    }

    @Test
    public void aLoadStillRunningForTheOldPlaylistDoesNotFillTheNewOne() throws Exception {
        addPlaylist("A");
        addPlaylist("B");
        // Taken while B is loaded, to show afterwards that A's late answers did not replace B's
        // movie categories.
        int movieCategories = MainActivity.playlist.getMovieCategories().size();
        // A's saved sections are cleared so that selecting A again must fetch them from the
        // server.
        for (int kind = 0; kind <= 5; kind++) {
            CommonUtils.clearSaved(kind, "A");
        }

        // A's sections go to the server; their answers wait on the main looper while B loads.
        long tasks = main.executor.getCompletedTaskCount();
        playlistRow("A").performClick();
        while (main.executor.getCompletedTaskCount() < tasks + 3) Thread.sleep(10);
        playlistRow("B").performClick();
        // Waits until A's answers have written A's cache for kinds 3 to 5 and B's sections are
        // enabled, so A's results were handled while B was selected.
        waitUntil(() -> CommonUtils.readCache(3, "A") != null && CommonUtils.readCache(4, "A") != null
                && CommonUtils.readCache(5, "A") != null && sectionsEnabled());

        assertEquals("B", MainActivity.playlist.getName());
        assertEquals(movieCategories, MainActivity.playlist.getMovieCategories().size());
    }

    @Test
    public void refreshDownloadsOneSectionAgain() throws Exception {
        addPlaylist("Home");
        // Kind 3 is overwritten with an empty list, so a refreshed cache can be told apart by no
        // longer being "[]".
        CommonUtils.saveSelection("Home", "[]", 3);

        main.findViewById(R.id.live_options).performClick();
        // The button is disabled as soon as the click lands and enabled again when the reload
        // ends.
        assertFalse(main.liveButton.isEnabled());
        waitUntil(() -> main.liveButton.isEnabled());

        assertNotEquals("[]", CommonUtils.readCache(3, "Home"));
        assertTrue(MainActivity.playlist.getLiveCategories().size() > 3);
    }

    @Test
    public void failedSectionLoadShowsErrorAndKeepsRefresh() throws Exception {
        addPlaylist("Home");
        server.stop();
        server = null;

        main.findViewById(R.id.vod_options).performClick();
        // After the failure vodOptions is enabled again so another refresh can be tried, while
        // vodButton stays disabled and the progress layout is hidden.
        waitUntil(() -> main.vodOptions.isEnabled());

        assertEquals(main.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.vodProgressLayout.getVisibility());
        assertFalse(main.vodButton.isEnabled());
    }

    @Test
    public void longClickDeletesPlaylistAndItsData() throws Exception {
        addPlaylist("A");
        addPlaylist("B");

        // A long click opens a ConfirmDialog; deletion happens only on confirm.
        playlistRow("B").performLongClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();

        assertFalse(dialog.isShowing());
        // The in-memory list and selection change at once, while the database row and preferences
        // are removed later, hence the wait.
        assertEquals(List.of("A"), main.playlistNames);
        assertEquals("A", main.selectedPlaylist);
        SharedPreferences prefs = PrefsHelper.getPrefs(main);
        waitUntil(() -> playlistsInDatabase().equals(List.of("A")) && !prefs.contains("login_infoB"));
        assertFalse(prefs.contains("player_apiB"));
        assertNull(CommonUtils.readCache(0, "B"));
        waitUntil(this::sectionsEnabled);
    }

    @Test
    public void accountScreenShowsAccountTogglesPasswordAndLogsInAgain() throws Exception {
        addPlaylist("Home");
        // The selector starts UserInfoActivity; its intent is captured and main is paused, as when
        // the user leaves the screen.
        main.findViewById(R.id.playlist_selector).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller.pause();
        // A login stored from another server address, so the new login must reload the playlist.
        MainActivity.playlist.setLoginInfo(XtreamHelper.getLoginInfo(
                "{\"user_info\":{\"username\":\"user\",\"password\":\"pass\",\"auth\":1},\"server_info\":{\"url\":\"old-host\"}}"));
        UserInfoActivity account = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();

        assertEquals(XtreamServer.USER, ((TextView) account.findViewById(R.id.input_username)).getText().toString());
        TextView password = account.findViewById(R.id.input_password);
        account.findViewById(R.id.btn_hide_password).performClick();
        // A null transformation shows the password in plain text; a second click masks it again.
        assertNull(password.getTransformationMethod());
        account.findViewById(R.id.btn_hide_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        account.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> account.loginButton.isEnabled());

        assertEquals(account.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", account.urlText.getText().toString());
        assertEquals("127.0.0.1", XtreamHelper.getLoginInfo(PrefsHelper.getPrefs(account)
                .getString("login_infoHome", null)).getServerInfo().getUrl());
        assertTrue(MainActivity.needsReload);

        account.findViewById(R.id.btn_back).performClick();
        assertTrue(account.isFinishing());
        // Resuming reads needsReload, clears it and disables the sections while the playlist
        // reloads.
        controller.resume();
        assertFalse(MainActivity.needsReload);
        assertFalse(main.liveButton.isEnabled());
        waitUntil(this::sectionsEnabled);
        assertEquals(View.VISIBLE, main.contentLayout.getVisibility());
    }

    private XtreamLoginDialog openLoginDialog() {
        // The add-playlist dialog opens from the view with id exit_button; the latest dialog shown
        // is taken as it.
        main.findViewById(R.id.exit_button).performClick();
        return (XtreamLoginDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills the add-playlist dialog, presses login and waits for the result. */
    private XtreamLoginDialog login(String name, String url, String password) throws Exception {
        XtreamLoginDialog dialog = openLoginDialog();
        dialog.nameInput.setText(name);
        dialog.usernameInput.setText(XtreamServer.USER);
        dialog.passwordInput.setText(password);
        dialog.urlInput.setText(url);
        dialog.loginButton.performClick();
        waitUntil(() -> dialog.loginButton.isEnabled());
        return dialog;
    }

    private void addPlaylist(String name) throws Exception {
        login(name, server.url(), XtreamServer.PASSWORD);
        waitUntil(this::sectionsEnabled);
    }

    private boolean sectionsEnabled() {
        // Only true when all three sections have finished loading.
        return main.liveButton.isEnabled() && main.vodButton.isEnabled() && main.seriesButton.isEnabled();
    }

    /** The clickable row of a playlist in the strip, after laying the strip out. */
    private View playlistRow(String name) {
        RecyclerView list = main.findViewById(R.id.playlist_list);
        // Measures and lays the strip out by hand at 1280 by 200, because RecyclerView creates its
        // child rows only in a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 200);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by their title text; the container is returned because that is the
            // view the tests click and long-click.
            if (((TextView) row.findViewById(R.id.category_title)).getText().toString().equals(name)) {
                return row.findViewById(R.id.category_container);
            }
        }
        throw new AssertionError(name + " is not in the playlist strip");
    }

    private List<String> playlistsInDatabase() {
        List<String> names = new ArrayList<>();
        // Reads the table through MainActivity's static database helper, in the order the query
        // returns; try-with-resources closes the cursor.
        try (Cursor cursor = MainActivity.database.getReadableDatabase().rawQuery("SELECT playlist_name FROM playlists", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /** Runs the main looper until the condition holds (background tasks post to it), at most 10 s. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs what is queued on the main looper now; background threads may post more
            // later, so the loop sleeps and checks again.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once 10 s have passed without the condition holding.
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
