/*
 * Drives the live TV and radio screens under Robolectric with the real activities. Setup starts a
 * local XtreamServer, fetches its login answer over HTTP and writes the preferences MainActivity
 * reads at start, then launches MainActivity and, through its live button, LiveStreamActivity.
 * Tests share state through the statics MainActivity.playlist and
 * LiveStreamActivity.selectedCategory and through the saved preferences, which is where favourites
 * are checked. Searches and EPG downloads finish on other threads and post back to the main
 * looper, so waitFor idles that looper between checks. The TV guide is reached only by the intent
 * LiveStreamActivity starts, so guide tests always go through openGuide.
 */
package com.garvevo.iptvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.tvguide.EpgItem;
import app.tvguide.TvGuideView;
import app.ui.RowViewHolder;
import app.util.CommonUtils;

import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.XtreamHelper;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;
import com.squareup.picasso.PicassoProvider;

import dialogs.FavoriteOptionsDialog;
import guide.GuideController;
import prefs.PrefsHelper;
import xtream.XtreamServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Live TV and radio: browse, search, favourites, opening a channel, EPG and the TV guide,
 * through the real activities with a playlist loaded by MainActivity from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Playlist name appended to every preference key, so "player_api" + NAME is "player_apihome";
     * it is also the value of "selected_list".
     */
    private static final String NAME = "home";
    /**
     * Started fresh for each test and stopped in stopServer, so no test sees another's server.
     */
    private XtreamServer server;
    /**
     * The app's own preferences, so values the activities save can be read back here.
     */
    private SharedPreferences prefs;
    private LiveStreamActivity live;

    @Before
    public void openLiveWithAPlaylist() throws Exception {
        // Robolectric creates the manifest's providers only on demand; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Port 0 lets the system pick a free port, so every address must come from server.url()
        // rather than a fixed one.
        server = XtreamServer.start(0);
        String api = XtreamHelper.getPlayerApiUrl(server.url(), XtreamServer.USER, XtreamServer.PASSWORD);
        String login;
        // A real request, so the stored login text is exactly what the server returns;
        // try-with-resources closes the stream even if reading fails.
        try (InputStream in = new URL(api).openStream()) {
            login = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // What the add-playlist dialog stores, so MainActivity loads this playlist at start.
        prefs = PrefsHelper.getPrefs(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the values are in place before MainActivity is created
        // on the next line.
        prefs.edit().putString("player_api" + NAME, api).putString("login_info" + NAME, login)
                .putString("selected_list", NAME).commit();
        // startMain returns only once the playlist has loaded, and openLive then follows the
        // intent the live button starts.
        live = openLive(startMain());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void browseShowsCategoriesAndChannelsAndSwapsToRadio() {
        // The playlist MainActivity loaded is held in a static, so this test reads the same object
        // the activity shows.
        XtreamPlaylist playlist = MainActivity.playlist;
        // No favourites yet: "all" is selected.
        assertSame(playlist.getLiveCategories().get(0), LiveStreamActivity.selectedCategory);
        assertEquals(5, live.gridAdapter.getCount());
        // A null convertView makes the adapter inflate and bind a new row, as the grid would.
        View row = live.gridAdapter.getView(0, null, live.streamGrid);
        assertEquals("1", text(row, 2131362123));
        assertEquals("Harbour News 24", text(row, 2131362122));

        // clickCategory fails the test if no category has this name.
        clickCategory(live, "Sport");
        assertEquals(2, live.gridAdapter.getCount());
        assertEquals("Field Sports", ((LiveStream) live.gridAdapter.getItem(0)).getName());

        // The filter button swaps the screen to radio: the category adapter is handed the
        // playlist's radio list itself and the guide button is hidden.
        live.findViewById(R.id.stream_filter_button).performClick();
        assertFalse(live.showingLiveTab);
        assertSame(playlist.getRadioCategories(), live.categoryAdapter.allItems);
        assertEquals(3, live.gridAdapter.getCount());
        assertEquals(View.GONE, live.findViewById(R.id.category_filter).getVisibility());

        // The live tab button on the radio screen finishes the activity rather than swapping back.
        live.findViewById(R.id.live_tab).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void searchNarrowsCategoriesAndChannels() {
        // Filtering runs asynchronously, so the count is polled; "SPO" matching "Sport" shows the
        // match ignores case.
        live.categorySearchBox.setText("SPO");
        waitFor(() -> live.categoryAdapter.getCount() == 1);
        assertEquals("Sport", ((LiveCategory) live.categoryAdapter.getItem(0)).getName());
        // A click on a filtered row selects that category.
        clickRow(live.findViewById(R.id.category_list), 0);
        assertEquals("Sport", LiveStreamActivity.selectedCategory.getName());

        // The stream search filters within the category just selected, leaving one channel.
        live.streamSearchBox.setText("motor");
        waitFor(() -> live.gridAdapter.getCount() == 1);
        assertEquals("Motor World", ((LiveStream) live.gridAdapter.getItem(0)).getName());
    }

    @Test
    public void searchMatchingNothingShowsNothingAndClearingShowsTheCategoryAgain() {
        live.streamSearchBox.setText("no such channel");
        waitFor(() -> live.gridAdapter.getCount() == 0);
        // An empty query restores the full category of five.
        live.streamSearchBox.setText("");
        waitFor(() -> live.gridAdapter.getCount() == 5);
        // The category's own list again, so favourite moves show in the grid.
        assertSame(live.gridAdapter.allItems, live.gridAdapter.shownItems);
    }

    @Test
    public void longClickAddsFavouritesWhichAreSavedAndReadBackAfterARestart() {
        // A long click outside the favourites category toggles the channel; favourites are saved
        // as comma-separated stream ids under a per-playlist key.
        longClick(live, 2);
        assertEquals("201", prefs.getString("favorites_" + NAME, null));
        assertTrue(((LiveStream) live.gridAdapter.getItem(2)).isFavorite());
        // Radio favourites are kept under their own key, separate from the live ones.
        live.findViewById(R.id.stream_filter_button).performClick();
        longClick(live, 0);
        assertEquals("901", prefs.getString("radio_favorites_" + NAME, null));

        // A restart loads the playlist again and opens on the favourites.
        LiveStreamActivity again = openLive(startMain());
        // Index 0 is "all" and index 1 the favourites category; with favourites saved it is
        // selected on opening instead of "all", and it holds only the live favourite.
        LiveCategory favourites = MainActivity.playlist.getLiveCategories().get(1);
        assertSame(favourites, LiveStreamActivity.selectedCategory);
        assertEquals(1, favourites.getLiveStreams().size());
        assertEquals(201, favourites.getLiveStreams().get(0).getStreamId());
        assertEquals(1, again.gridAdapter.getCount());
    }

    @Test
    public void favouriteOptionsReorderByDpadAndTouchAndRemove() {
        // Rows 0 and 1 hold streams 101 and 102, saved in that order.
        longClick(live, 0);
        longClick(live, 1);
        clickCategory(live, MainActivity.playlist.getLiveCategories().get(1).getName());
        assertEquals(2, live.gridAdapter.getCount());

        // Inside the favourites category a long click opens the options dialog instead of
        // toggling; getLatestDialog returns the most recently shown one.
        longClick(live, 0);
        FavoriteOptionsDialog dialog = (FavoriteOptionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.reorderButton.performClick();
        // Reorder mode disables the grid so the d-pad keys reach the activity's dispatchKeyEvent.
        assertTrue(live.reorderMode);
        assertFalse(live.streamGrid.isEnabled());
        // D-pad right on key up moves the first favourite one place right, so "101,102" becomes
        // "102,101" in both the preferences and the grid.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("102,101", prefs.getString("favorites_" + NAME, null));
        assertEquals(102, ((LiveStream) live.gridAdapter.getItem(0)).getStreamId());

        // Touch: the left zone moves the stream back, the centre ends reordering.
        shadowOf(live.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        // Row 1 now holds 101; measuring and laying it out at 200 by 100 px gives it a width, so x
        // 10 falls in the left zone and x 100 in the centre.
        View row = live.gridAdapter.getView(1, null, live.streamGrid);
        row.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 200, 100);
        // The left zone moves 101 back to the front: "101,102".
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        assertEquals("101,102", prefs.getString("favorites_" + NAME, null));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        assertFalse(live.reorderMode);
        assertTrue(live.streamGrid.isEnabled());

        // Row 0 is 101 again; removing it leaves only 102.
        longClick(live, 0);
        ((FavoriteOptionsDialog) ShadowDialog.getLatestDialog()).removeButton.performClick();
        assertEquals("102", prefs.getString("favorites_" + NAME, null));
        assertEquals(1, live.gridAdapter.getCount());
    }

    @Test
    public void channelClickOpensThePlayerOnThatChannelOfItsCategory() {
        live.streamSearchBox.setText("motor");
        waitFor(() -> live.gridAdapter.getCount() == 1);
        // With no favourites the selected category is still "all", in which Motor World is the
        // fourth channel.
        clickRow(live.streamGrid, 0);
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The index in the category the player reads, not the row of the search result.
        assertEquals(3, intent.getIntExtra("channel_id_key", -1));
        // The tv mode flag is true from the live tab and false from the radio tab, as the second
        // click shows.
        assertTrue(intent.getBooleanExtra("tv_mode_key", false));

        live.findViewById(R.id.stream_filter_button).performClick();
        // On the radio tab row 1 of the grid is passed as index 1.
        clickRow(live.streamGrid, 1);
        intent = shadowOf(live).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("channel_id_key", -1));
        assertFalse(intent.getBooleanExtra("tv_mode_key", true));
    }

    @Test
    public void epgIsFetchedOncePerChannelAndEveryWaitingRowAndListenerGetsItOnce() {
        XtreamPlaylist playlist = MainActivity.playlist;
        // The test works on the first radio channel's EPG.
        live.findViewById(R.id.stream_filter_button).performClick();
        String key = ((LiveStream) live.gridAdapter.getItem(0)).getEpgChannelId();
        // Binding a row starts the download for the row's EPG channel id when none is running or
        // done.
        View first = live.gridAdapter.getView(0, null, live.streamGrid);
        assertTrue(playlist.isDownloadingEpg(key));
        // The container for this key, stored when the first download started; the second bind must
        // find and reuse it.
        Object container = playlist.epgListings.get(key);
        View second = live.gridAdapter.getView(0, null, live.streamGrid);
        // The second row waits for the same download instead of starting another.
        assertSame(container, playlist.epgListings.get(key));
        // A one-element array, so the lambda can count calls.
        int[] calls = {0};
        playlist.addEpgListener(key, listing -> calls[0]++);

        waitFor(() -> playlist.isDownloadedEpg(key));
        String now = playlist.getCurrentEpgListing(key).getTitle();
        // Both rows waiting on the one download are filled with the current programme's title when
        // it ends.
        assertEquals(now, text(first, 2131362172));
        assertEquals(now, text(second, 2131362172));
        assertFalse(text(second, 2131362173).isEmpty());
        assertEquals(1, calls[0]);
        // Feeding the container its listings again must not call the listener a second time.
        playlist.epgListings.get(key).setEpgListings(playlist.getEpgListings(key));
        assertEquals(1, calls[0]);
    }

    @Test
    public void failedEpgDownloadLetsTheNextRowAskAgain() {
        // The same playlist object keeps its state across the failed and the repeated request.
        XtreamPlaylist playlist = MainActivity.playlist;
        // The server stops answering (nothing listens on port 1).
        prefs.edit().putString("player_api" + NAME, XtreamHelper.getPlayerApiUrl("http://127.0.0.1:1", "user", "pass")).commit();
        live.findViewById(R.id.stream_filter_button).performClick();
        String key = ((LiveStream) live.gridAdapter.getItem(0)).getEpgChannelId();
        live.gridAdapter.getView(0, null, live.streamGrid);
        // After the failure the key is neither downloading nor downloaded, so the next bind starts
        // a new download.
        waitFor(() -> !playlist.isDownloadingEpg(key));
        assertFalse(playlist.isDownloadedEpg(key));
        live.gridAdapter.getView(0, null, live.streamGrid);
        assertTrue(playlist.isDownloadingEpg(key));
    }

    @Test
    public void tvGuideShowsProgrammesCentredOnNowAndPlaysLiveAndArchive() {
        // On the live tab the category filter button opens the TV guide.
        TvGuideActivity guide = openGuide(live);
        // Row 0 exists only after the guide's list has laid out and its holder holds a
        // TvGuideView.
        waitFor(() -> guideRow(guide, 0) != null);
        TvGuideView row = guideRow(guide, 0);
        // Centred on now: the middle of the visible timeline is within minutes of now.
        int pxPerMinute = CommonUtils.dpToPx(4f, guide);
        // Minutes are pixels divided by the 4 dp per minute, truncated; at mdpi 4 px a minute, so
        // a sum of 4800 px is 1200 minutes after startTime.
        long centre = guide.startTime + (guide.timelineScroll.getScrollX() + guide.rowHeight / 2) / pxPerMinute * 60000L;
        assertTrue(Math.abs(centre - System.currentTimeMillis()) < 10 * 60000L);

        // D-pad right from the channel column focuses the programme row, centre shows the details.
        guide.focusedRow = 0;
        assertTrue(guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(row.isFocused());
        assertNotNull(row.focusedItem);
        // Centre on key up makes the focused programme the active one and shows its title and the
        // channel panel.
        row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertSame(row.focusedItem, row.activeItem);
        assertEquals(row.focusedItem.listing.getTitle(), guide.dateLabel.getText().toString());
        assertEquals(View.VISIBLE, guide.channelInfoLayout.getVisibility());

        // A touch on an ended programme of the archive channel offers its catch-up.
        EpgItem past = null;
        // Keeps the last programme in the row that has already ended, the most recent past one.
        for (Object item : row.items) {
            if (((EpgItem) item).listing.getEnd() < System.currentTimeMillis()) {
                past = (EpgItem) item;
            }
        }
        // One pixel inside its left edge, at y 1, so the touch lands on that programme.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, past.left + 1, 1, 0));
        assertEquals(past.listing.getTitle(), guide.dateLabel.getText().toString());
        // The footer, offering catch-up, is shown for an ended programme of a channel with an
        // archive.
        assertEquals(View.VISIBLE, guide.footerLayout.getVisibility());
        guide.footerLayout.performClick();
        Intent archive = shadowOf(guide).getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), archive.getComponent().getClassName());
        String url = archive.getStringExtra("key_url");
        // The catch-up address is built from the server's timeshift path for stream 101.
        assertTrue(url, url.startsWith(server.url() + "/streaming/timeshift.php?") && url.contains("stream=101"));

        // The header opens the live player on the guide's channel, index 0 of the category.
        guide.headerLayout.performClick();
        Intent channel = shadowOf(guide).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals(0, channel.getIntExtra("channel_id_key", -1));
        assertTrue(channel.getBooleanExtra("tv_mode_key", false));

        guide.findViewById(R.id.btn_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideTimelineHasHalfHourMarksAndPlacesListingsByTheMinute() {
        // Opened for its timeline and list controller; no rows need to be drawn here.
        TvGuideActivity guide = openGuide(live);
        // Four days of half-hour marks, the first at the half hour after the start.
        assertEquals(192, guide.timeHeaderLayout.getChildCount());
        // Rounds startTime down to the half hour and adds 30 minutes, so a start of 10:12 gives
        // 10:30 and a start of exactly 10:00 also gives 10:30.
        long firstMark = guide.startTime - guide.startTime % 1800000L + 1800000L;
        assertEquals(CommonUtils.formatTime(firstMark, guide), ((TextView) guide.timeHeaderLayout.getChildAt(0)).getText().toString());

        long start = guide.startTime;
        GuideController controller = (GuideController) guide.programList.getAdapter();
        LiveStream stream = LiveStreamActivity.selectedCategory.getLiveStreams().get(1);
        // Built directly with three listings: one ending exactly at startTime, one an hour to an
        // hour and a half in, and one starting exactly at endTime.
        TvGuideView row = new TvGuideView(guide, controller, Arrays.asList(
                listing(start - 3600000L, start), listing(start + 3600000L, start + 5400000L),
                listing(guide.endTime, guide.endTime + 3600000L)), stream);
        // Only the listing inside the window is kept: 60 minutes in, 30 minutes long, 4 dp a minute.
        assertEquals(1, row.items.size());
        EpgItem item = (EpgItem) row.items.get(0);
        // 60 minutes times 4 dp a minute is 240 dp from the left; 30 minutes is 120 dp wide.
        assertEquals(CommonUtils.dpToPx(240f, guide), item.left);
        assertEquals(CommonUtils.dpToPx(120f, guide), item.width);
    }

    private MainActivity startMain() {
        // setup runs create, start and resume; the live button is enabled only once the playlist
        // load has posted back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.liveButton.isEnabled());
        return main;
    }

    private static LiveStreamActivity openLive(MainActivity main) {
        // The click records the started intent in the shadow, which is then used to build the next
        // activity.
        main.liveButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LiveStreamActivity.class, intent).setup().get();
    }

    private static TvGuideActivity openGuide(LiveStreamActivity live) {
        live.findViewById(R.id.category_filter).performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(TvGuideActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TvGuideActivity.class, intent).setup().get();
    }

    private static TvGuideView guideRow(TvGuideActivity guide, int position) {
        // Null until the list has bound position 0 and its container has a child, so waitFor can
        // poll it.
        RowViewHolder holder = (RowViewHolder) guide.programList.findViewHolderForAdapterPosition(position);
        return holder != null && holder.container.getChildCount() > 0 ? (TvGuideView) holder.container.getChildAt(0) : null;
    }

    private static void clickCategory(LiveStreamActivity live, String name) {
        AdapterView<?> list = live.findViewById(R.id.category_list);
        // Looks through the adapter's current items, so a filtered list is searched as shown.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((LiveCategory) list.getAdapter().getItem(i)).getName())) {
                clickRow(list, i);
                return;
            }
        }
        fail("no category " + name);
    }

    private static void clickRow(AdapterView<?> list, int position) {
        // Passes a null view; the adapter's item id is the only identity given.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
    }

    private static void longClick(LiveStreamActivity live, int position) {
        // Calls the listener directly with a null view, so no long-press timing is needed.
        live.streamGrid.getOnItemLongClickListener().onItemLongClick(live.streamGrid, null, position, live.gridAdapter.getItemId(position));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static EpgListing listing(long start, long end) {
        // Only the start and end times vary; the other fields are fixed values the guide tests
        // don't read.
        return new EpgListing("1", "1", "Programme", "", "", "About it", "c", start, end, false);
    }

    /** Runs the main looper until the condition holds (background tasks post to it), 10 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        // 500 rounds of 20 ms is about 10 s; the looper is idled before each check so results
        // already posted count without a wait.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}
