/*
 * Drives LivePlayerActivity and VodPlayerActivity under Robolectric on a 640 by 360 mdpi screen.
 * Setup builds an XtreamPlaylist directly from the local server's answers and installs it, with
 * empty histories, an empty progress map and a new database, into MainActivity's statics,
 * selecting the two-channel "News" category. Each test builds its player through startLive or
 * startVod, which store the controller so stop can pause, stop and destroy it before the server
 * stops. Ready states and errors are usually passed to the activity's listener methods by hand;
 * where real playback is needed, waitFor alternates advancing the looper clock with real sleeps so
 * the player's threads can work.
 */
package com.garvevo.iptvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.ui.BasePlayerActivity;

import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;
import com.garvevo.iptvplayer.xtream.SeriesSeason;
import com.garvevo.iptvplayer.xtream.VodProgress;
import com.garvevo.iptvplayer.xtream.XtreamHelper;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.robolectric.shadows.ShadowToast;

import parcel.ParcelReader;
import prefs.PrefsHelper;
import storage.DatabaseHelper;
import xtream.XtreamServer;

/**
 * The player screens through the real activities, with a playlist loaded from the
 * stand-in Xtream server into MainActivity's statics. The player only buffers under Robolectric,
 * so ready states and errors are handed to the activity's listener callbacks directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class PlayerTest {
    /**
     * Appended to preference keys and used as the playlist_name in the progress table.
     */
    private static final String PLAYLIST = "test";

    private XtreamServer server;
    private Context context;
    /**
     * Only the most recent activity is kept, so a test that starts a second one must tear down the
     * first itself.
     */
    private ActivityController<? extends BasePlayerActivity> controller;

    @Before
    public void loadPlaylist() throws Exception {
        server = XtreamServer.start(0);
        context = RuntimeEnvironment.getApplication();
        // Picasso's singleton can be set only once per JVM, so later tests land in the catch.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // Set by an earlier test in this JVM.
        }
        ParcelReader.initialize();
        // The player reads the API address from the preferences under this key.
        String api = XtreamHelper.getPlayerApiUrl(server.url(), XtreamServer.USER, XtreamServer.PASSWORD);
        PrefsHelper.getPrefs(context).edit().putString("player_api" + PLAYLIST, api).commit();
        XtreamPlaylist playlist = new XtreamPlaylist(PLAYLIST, "All", "Favorites", "History", "Watched", "Added", "Updated", "My list");
        // Login info comes first, then the live and radio categories are initialized before the
        // server's categories and streams are loaded into them.
        playlist.setLoginInfo(XtreamHelper.getLoginInfo(get(api)));
        playlist.initializeLive();
        playlist.initializeRadio();
        XtreamHelper.loadLiveCategories(playlist, get(XtreamHelper.getLiveCategoriesUrl(api)));
        XtreamHelper.loadLiveStreams(playlist, get(XtreamHelper.getLiveStreamsUrl(api)),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        MainActivity.playlist = playlist;
        MainActivity.liveHistory = new ArrayList();
        MainActivity.radioHistory = new ArrayList();
        MainActivity.episodeProgress = new HashMap();
        MainActivity.database = new DatabaseHelper(context, "Playlists.db", null, 1);
        // "News": channels 101 and 102.
        LiveStreamActivity.selectedCategory = playlist.getLiveCategories().get(3);
    }

    @After
    public void stop() {
        if (controller != null) {
            // Pausing triggers the activity's saving, so it runs before the server stops.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the player's own threads work until done holds (10 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 10 ms looper time plus 25 ms real sleep; the condition is checked
        // before each round and once more to fail with "timed out".
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String playing(BasePlayerActivity activity) {
        // The address of the item the player is set to play, whatever its state.
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private LivePlayerActivity startLive(int channel) {
        // The channel extra is an index into the selected category; tv mode selects live TV rather
        // than radio.
        Intent intent = new Intent(context, LivePlayerActivity.class)
                .putExtra("channel_id_key", channel).putExtra("tv_mode_key", true);
        ActivityController<LivePlayerActivity> live = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        controller = live;
        return live.get();
    }

    private VodPlayerActivity startVod(Intent extras) {
        // An empty cover extra leaves the cover view hidden, as vodPlaysTheGivenUrlWithTitle
        // checks.
        Intent intent = new Intent(context, VodPlayerActivity.class).putExtras(extras)
                .putExtra("key_title", "Night Train").putExtra("key_cover", "");
        ActivityController<VodPlayerActivity> vod = Robolectric.buildActivity(VodPlayerActivity.class, intent).setup();
        controller = vod;
        return vod.get();
    }

    private VodPlayerActivity startMovie() {
        return startVod(new Intent().putExtra("key_movie_id", 2001)
                .putExtra("key_url", server.url() + "/movie/user/pass/2001.mp4"));
    }

    /** The stream prepared, paused and at its start (the real ready state may have played it through). */
    private void prepared(BasePlayerActivity activity) throws InterruptedException {
        // Pausing first keeps the position from running on while waiting for the duration and
        // tracks.
        activity.player.setPlayWhenReady(false);
        waitFor(() -> activity.player.getDuration() > 0 && activity.tracksReady);
        activity.player.seekTo(0);
    }

    /** The first ready state after a load. */
    private void ready(BasePlayerActivity activity) {
        // Clearing tracksReady makes the next ready call count as the first after a load, so
        // resume and track logic run again.
        activity.tracksReady = false;
        activity.onPlaybackStateChanged(Player.STATE_READY);
    }

    @Test
    public void liveChannelPlaysItsServerUrlAndGoesToHistory() {
        LivePlayerActivity activity = startLive(0);
        // With no saved format the address is the bare /user/pass/id form.
        assertEquals(server.url() + "/user/pass/101", playing(activity));
        assertTrue(activity.player.getPlayWhenReady());
        assertNotEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        // The label shows index plus one.
        assertEquals("1", activity.channelIndexView.getText().toString());
        // History stores the stream id, not the index.
        assertEquals(101, MainActivity.liveHistory.get(0));
        assertEquals(101, MainActivity.playlist.getLiveCategories().get(2).getLiveStreams().get(0).getStreamId());
    }

    @Test
    public void channelKeysMoveAndWrapAround() {
        LivePlayerActivity activity = startLive(0);
        // Two channels: up from 1 wraps to 0, and down from 0 wraps to 1.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_UP));
        assertEquals(1, activity.channelIndex);
        assertEquals(server.url() + "/user/pass/102", playing(activity));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_UP));
        assertEquals(0, activity.channelIndex);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_DOWN));
        assertEquals(1, activity.channelIndex);
        assertEquals("2", activity.channelIndexView.getText().toString());
    }

    @Test
    public void typedDigitsChangeChannelAfterThreeAndAHalfSeconds() {
        LivePlayerActivity activity = startLive(0);
        // A digit shows the typed number but does not switch yet.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2));
        assertEquals(View.VISIBLE, activity.channelNumberView.getVisibility());
        assertEquals("2", activity.channelNumberView.getText().toString());
        assertEquals(0, activity.channelIndex);
        // After 3.5 s of looper time the typed "2" selects index 1 and the input is cleared and
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, activity.channelIndex);
        assertEquals(server.url() + "/user/pass/102", playing(activity));
        assertEquals(View.GONE, activity.channelNumberView.getVisibility());
        assertEquals("", activity.channelNumberInput);
    }

    @Test
    public void channelListPickPlaysThatChannel() {
        LivePlayerActivity activity = startLive(0);
        // The list shows the two channels of "News"; picking row 1 plays 102 and hides the list.
        activity.findViewById(R.id.list_button).performClick();
        assertEquals(View.VISIBLE, activity.optionsList.getVisibility());
        assertEquals(2, activity.optionsList.getAdapter().getCount());
        activity.optionsList.performItemClick(null, 1, 1);
        assertEquals(1, activity.channelIndex);
        assertEquals(server.url() + "/user/pass/102", playing(activity));
        assertEquals(View.GONE, activity.optionsList.getVisibility());
    }

    @Test
    public void failureBeforeFirstSuccessTriesNextFormatAndSuccessIsRemembered() throws Exception {
        LivePlayerActivity activity = startLive(0);
        // A fresh start of the channel, whose saved format "" then fails: the first allowed
        // format ("ts") is loaded next.
        activity.playStream(activity.streams.get(0));
        // An error followed by the idle state is how the activity sees a failed load.
        activity.onPlayerError(new PlaybackException("bad", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS));
        activity.onPlaybackStateChanged(Player.STATE_IDLE);
        assertEquals(server.url() + "/live/user/pass/101.ts", playing(activity));
        // "ts" fails too: "m3u8" is next, and the stand-in server's stream really plays through
        // the player's HLS path.
        activity.onPlayerError(new PlaybackException("bad", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS));
        activity.onPlaybackStateChanged(Player.STATE_IDLE);
        assertEquals(server.url() + "/live/user/pass/101.m3u8", playing(activity));
        waitFor(() -> activity.playbackStarted);
        // The format that played is saved per playlist, so later channels start with it.
        assertEquals("m3u8", PrefsHelper.getPrefs(context).getString("best_url_format_" + PLAYLIST, null));
        assertFalse(activity.pendingLoad);
    }

    /** The play/pause control pauses even while the stream buffers, and a live channel, which
     *  does not end, stays paused. */
    @Test
    public void playPauseControlPausesWhileBufferingAndAPausedChannelStaysPaused() throws Exception {
        LivePlayerActivity activity = startLive(0);
        // Changing channel starts a new load, leaving the player buffering.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_UP));
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        // This button toggles play and pause, even while buffering.
        activity.fullscreenButton.performClick();
        assertFalse(activity.player.getPlayWhenReady());
        activity.fullscreenButton.performClick();
        assertTrue(activity.player.getPlayWhenReady());
        // A position past 1.5 s shows the stream really played before the second pause.
        waitFor(() -> activity.player.getCurrentPosition() > 1500);
        activity.fullscreenButton.performClick();
        // Two seconds on: the live channel has not resumed by itself.
        idleFor(2000);
        assertFalse(activity.player.getPlayWhenReady());
        // The clock runs ahead of the loader here, so the buffer may still be filling.
        waitFor(() -> activity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(server.url() + "/user/pass/102", playing(activity));
    }

    @Test
    public void failureAfterSuccessRetriesSameUrlThreeTimesThenGivesUp() {
        LivePlayerActivity activity = startLive(0);
        // A ready state counts as success, so later errors retry the same address instead of the
        // next format.
        activity.onPlaybackStateChanged(Player.STATE_READY);
        String url = playing(activity);
        for (int i = 0; i < 3; i++) {
            // Each error sets pendingLoad; the idle state that follows reloads the same address.
            activity.onPlayerError(new PlaybackException("lost", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
            assertTrue(activity.pendingLoad);
            activity.onPlaybackStateChanged(Player.STATE_IDLE);
            assertEquals(url, playing(activity));
        }
        // After the three retries the toast text comes from a string resource.
        assertEquals(context.getString(2131886472), ShadowToast.getTextOfLatestToast());
        // A fourth error gives up: no reload is pending, a different message is shown and the
        // loading indicator hides.
        activity.onPlayerError(new PlaybackException("lost", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        assertFalse(activity.pendingLoad);
        assertEquals(context.getString(2131886471), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.loadingIndicator.getVisibility());
    }

    /** A tap with the controls hidden brings them back; while casting, the same tap ends the session. */
    @Test
    public void tapOnThePictureShowsTheControlsAndEndsACastSession() {
        tapBringsTheControlsBack(startLive(0));
        // The controller field is about to be replaced, so the live activity is torn down here.
        controller.pause().stop().destroy();
        BasePlayerActivity activity = startMovie();
        tapBringsTheControlsBack(activity);
        // Starting a cast session pauses the local player.
        activity.castSession.sessionManager.startSession();
        assertFalse(activity.player.getPlayWhenReady());
        // Lets the controls hide again before the tap.
        idleFor(3500);
        tap(activity);
        // The tap ends the session and local playback resumes.
        assertNull(activity.castSession.activeSession);
        assertTrue(activity.player.getPlayWhenReady());
    }

    private static void tapBringsTheControlsBack(BasePlayerActivity activity) {
        // 3.5 s of looper time is enough for the controls to hide by themselves.
        idleFor(3500);
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        tap(activity);
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger down and up on the left of the picture, away from the controls. */
    private static void tap(BasePlayerActivity activity) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at (160, 120) with the same timestamp, then the looper runs the posted
            // handlers.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, 120, 0));
        }
        idle();
    }

    @Test
    public void vodPlaysTheGivenUrlWithTitle() throws Exception {
        VodPlayerActivity activity = startMovie();
        assertEquals(server.url() + "/movie/user/pass/2001.mp4", playing(activity));
        assertTrue(activity.player.getPlayWhenReady());
        // The stand-in's generated stream reaches the ready state, which fills the track lists.
        waitFor(() -> activity.tracksReady);
        // The stream key is "m_" plus the movie id.
        assertEquals("m_2001", activity.streamKey);
        assertEquals("Night Train", activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.coverView.getVisibility());
    }

    @Test
    public void vodSavesProgressOnPauseIntoProgressTable() throws Exception {
        VodPlayerActivity activity = startMovie();
        waitFor(() -> activity.player.getDuration() > 0);
        // Halfway through, so the saved progress is 50 percent.
        activity.player.seekTo(activity.player.getDuration() / 2);
        // Pausing saves the position and percentage to the progress table and to the in-memory
        // map.
        controller.pause();
        Cursor row = MainActivity.database.getReadableDatabase().rawQuery(
                "SELECT position, progress FROM progress WHERE playlist_name=? AND episode_id=?", new String[]{PLAYLIST, "m_2001"});
        assertTrue(row.moveToFirst());
        assertEquals(activity.player.getDuration() / 2, row.getLong(0));
        assertEquals(50, row.getInt(1));
        row.close();
        assertEquals(50, ((VodProgress) MainActivity.episodeProgress.get("m_2001")).getProgress());
        // Resumed so that stop can pause it again.
        controller.resume();
    }

    @Test
    public void vodResumesFromSavedProgressBelow95PercentOnceReady() throws Exception {
        VodPlayerActivity activity = startMovie();
        prepared(activity);
        // Watched past 95 %: the position is left alone.
        MainActivity.episodeProgress.put("m_2001", new VodProgress(990, 99));
        activity.player.seekTo(100);
        ready(activity);
        assertEquals(100, activity.player.getCurrentPosition());
        // At 40 percent the next ready state seeks to the saved 400 ms and sets the seek bar to
        // the duration.
        MainActivity.episodeProgress.put("m_2001", new VodProgress(400, 40));
        ready(activity);
        assertEquals((int) activity.player.getDuration(), activity.seekBar.getMax());
        assertEquals(400, activity.seekBar.getProgress());
        assertEquals(400, activity.player.getCurrentPosition());
    }

    @Test
    public void vodButtonsJumpATenthThroughTheSeekBarWhichFollowsPlayback() throws Exception {
        VodPlayerActivity activity = startMovie();
        prepared(activity);
        ready(activity);
        // The generated stream lasts one second: a tenth is 100 ms.
        activity.findViewById(R.id.control_fwd).performClick();
        // Forward moves 100 ms from 0; rewind moves back to 0.
        assertEquals(100, activity.player.getCurrentPosition());
        activity.findViewById(R.id.control_rew).performClick();
        assertEquals(0, activity.player.getCurrentPosition());
        activity.player.seekTo(300);
        // Playing again restarts the seek bar's updates, which follow the new position once the
        // looper runs.
        activity.onIsPlayingChanged(true);
        idle();
        assertEquals(300, activity.seekBar.getProgress());
    }

    @Test
    public void nextEpisodeBoxPlaysTheFollowingEpisode() {
        SeriesSeason season = new SeriesSeason(1, "Season 1");
        for (int id = 5001; id <= 5002; id++) {
            season.addEpisode(new SeriesEpisode(id, id - 5000, "Episode " + (id - 5000), "mp4", "", "", "", "", "",
                    server.url() + "/series/user/pass/" + id + ".mp4"));
        }
        // The player looks up the following episode in this static season list.
        SeriesInfoActivity.seasons = new ArrayList<>();
        SeriesInfoActivity.seasons.add(season);
        VodPlayerActivity activity = startVod(new Intent().putExtra("key_episode_id", 5001)
                .putExtra("key_url", server.url() + "/series/user/pass/5001.mp4"));
        View next = activity.findViewById(R.id.next_video_layout);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // Series episodes use the key "s_" plus the episode id; the box hides on the last episode.
        assertEquals("s_5002", activity.streamKey);
        assertEquals(server.url() + "/series/user/pass/5002.mp4", playing(activity));
        assertEquals("Episode 2", activity.titleView.getText().toString());
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void aspectPickIsSavedAndFitsTheScreen() {
        VodPlayerActivity activity = startMovie();
        // This button opens the aspect list.
        activity.findViewById(R.id.rewindButton).performClick();
        assertEquals(View.VISIBLE, activity.aspectRatioList.getVisibility());
        // 4:3 on a 640x360 screen: 480 wide would need 480 high, so the height is 360 and the
        // width 360 * 4 / 3.
        activity.aspectRatioList.performItemClick(null, 4, 4);
        // The pick is saved as a float under a per-playlist key.
        assertEquals(4f / 3f, PrefsHelper.getPrefs(context).getFloat("aspect_ratio_string_" + PLAYLIST, 0), 0.0001f);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        assertEquals(480, activity.playerView.getLayoutParams().width);
        assertEquals(360, activity.playerView.getLayoutParams().height);
        assertEquals(View.GONE, activity.aspectRatioList.getVisibility());
    }

    @Test
    public void tracksOfTheLoadedStreamFillTheLists() throws Exception {
        VodPlayerActivity activity = startMovie();
        prepared(activity);
        ready(activity);
        // The generated stream has one audio track, no video and no subtitles.
        assertTrue(activity.audioButton.isEnabled());
        assertFalse(activity.videoButton.isEnabled());
        assertFalse(activity.subtitleButton.isEnabled());
        // Audio index 0 is the only track; -1 means no subtitle is selected.
        assertEquals(0, activity.audioTrackIndex);
        assertEquals(-1, activity.subtitleTrackIndex);
        activity.audioButton.performClick();
        assertEquals(View.VISIBLE, activity.trackSelectionList.getVisibility());
        assertEquals(activity.audioTrackAdapter, activity.trackSelectionList.getAdapter());
        assertEquals(1, activity.trackSelectionList.getAdapter().getCount());
        // Picking the already chosen track closes the list and keeps index 0.
        activity.trackSelectionList.performItemClick(null, 0, 0);
        assertEquals(View.GONE, activity.trackSelectionList.getVisibility());
        assertEquals(0, activity.audioTrackIndex);
    }

    @Test
    public void volumeBarSetsAndFollowsMusicVolume() {
        VodPlayerActivity activity = startMovie();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The bar sets the music stream volume directly.
        activity.volumeBar.applyProgress(3, true);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The volume-changed broadcast makes the bar follow a volume set elsewhere.
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        idle();
        assertEquals(5, activity.volumeBar.getProgress());
    }

    @Test
    public void brightnessBarSetsWindowAndIsSavedOnPause() {
        VodPlayerActivity activity = startMovie();
        activity.brightnessBar.applyProgress(51, true);
        // 51 of 255 is 0.2 window brightness.
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        controller.pause();
        // Saved as the bar's 0 to 255 value on pause; 255 is only the read's default.
        assertEquals(51, PrefsHelper.getPrefs(context).getInt("brightness_" + PLAYLIST, 255));
        controller.resume();
    }

    @Test
    public void backClosesAnOpenListFirstThenLeaves() {
        LivePlayerActivity activity = startLive(0);
        activity.findViewById(R.id.list_button).performClick();
        // The first back closes the open list and keeps the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.optionsList.getVisibility());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitButtonLeavesEvenWithAListOpen() {
        VodPlayerActivity activity = startMovie();
        activity.findViewById(R.id.rewindButton).performClick();
        // This button finishes the activity even with the aspect list open.
        activity.settingsButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
