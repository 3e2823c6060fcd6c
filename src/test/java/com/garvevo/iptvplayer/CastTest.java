/*
 * Drives VodPlayerActivity under Robolectric to check its casting. Each test starts a movie from a
 * fresh Xtream server and then reaches into the screen's StreamInfo, session manager and remote
 * client to see what is loaded where. setUp fills MainActivity's static playlist, progress map and
 * database before any activity starts. tearDown winds the activity down before stopping the
 * server. The listener test bypasses the session manager and sends raw binder transactions to the
 * registered listener stub, then checks their effect on StreamInfo and the player.
 */
package com.garvevo.iptvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;

import app.cast.CastSessionImpl;
import app.cast.ConfigRecord;
import app.cast.SessionManagerListenerStub;
import app.cast.StreamInfo;
import app.cast.wrapper.ObjectWrapperStub;
import app.images.ImageInfo;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.chromecast.CastOptionsProvider;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.squareup.picasso.PicassoProvider;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import storage.DatabaseHelper;
import xtream.XtreamServer;

/**
 * Casting from the player screens, on the cast framework stand-in: the cast button,
 * handing the playing stream to a cast session and back, the options provider, session events.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private static final String TITLE_KEY = "com.google.android.gms.cast.metadata.TITLE";

    private XtreamServer server;
    private ActivityController<VodPlayerActivity> controller;

    @Before
    public void setUp() {
        server = XtreamServer.start(0);
        // Picasso.get() takes its context from its provider, which Robolectric does not start on its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The tests start VodPlayerActivity directly, so MainActivity's static state is set by
        // hand before any activity is built.
        MainActivity.playlist = new XtreamPlaylist("cast", "all", "favorites", "history", "watched", "added", "updated", "my list");
        MainActivity.episodeProgress = new HashMap<>();
        MainActivity.database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "cast-test.db", null, 1);
    }

    @After
    public void tearDown() {
        // controller stays null when a test never started a movie; the activity is wound down
        // before the server goes away.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private String movieUrl() {
        // Movie 2001, the same id startMovie passes as key_movie_id.
        return server.url() + "/movie/" + XtreamServer.USER + "/" + XtreamServer.PASSWORD + "/2001.mp4";
    }

    private String coverUrl() {
        return server.url() + "/images/cover_2001.png";
    }

    private VodPlayerActivity startMovie() {
        // The extras give title, cover, stream URL and movie id; the cast checks later find the
        // title and cover in the loaded media metadata.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity.class)
                .putExtra("key_title", "Steel Horizon")
                .putExtra("key_cover", coverUrl())
                .putExtra("key_url", movieUrl())
                .putExtra("key_movie_id", 2001);
        // setup runs the activity through create, start and resume, so the cast button and
        // StreamInfo exist when this returns.
        controller = Robolectric.buildActivity(VodPlayerActivity.class, intent).setup();
        return controller.get();
    }

    /** Job 1: the player screen builds its StreamInfo and sets up the cast button. */
    @Test
    public void playerScreenSetsUpTheCastButton() {
        VodPlayerActivity activity = startMovie();
        assertTrue(activity.castAvailable);
        assertNotNull(activity.castSession);
        // No session yet, so the instructions overlay stays hidden.
        assertNull(activity.castSession.activeSession);
        assertEquals(View.GONE, activity.castSession.castInstructions.getVisibility());
        View button = activity.findViewById(R.id.custom_cast_button);
        assertEquals(View.VISIBLE, button.getVisibility());

        // On the stand-in a click on the set-up button picks a device at once.
        button.performClick();
        assertNotNull(activity.castSession.sessionManager.getCurrentCastSession());
        assertSame(activity.castSession.sessionManager.getCurrentCastSession(), activity.castSession.activeSession);
    }

    /** Job 2: a cast session gets the stream instead of local playback; ending it plays locally again. */
    @Test
    public void castSessionTakesTheStreamAndEndingItResumesLocalPlayback() {
        VodPlayerActivity activity = startMovie();
        StreamInfo cast = activity.castSession;
        // Before any session the local player is set to play.
        assertTrue(activity.player.getPlayWhenReady());

        // Starting a session loads the current stream on the remote client and pauses local
        // playback, as the checks below show.
        cast.sessionManager.startSession();
        assertNotNull(cast.activeSession);
        MediaInfo loaded = cast.remoteClient.getMediaInfo();
        assertEquals(movieUrl(), loaded.contentId);
        // The stream type and content type the screen chose for this .mp4 movie are pinned here.
        assertEquals(1, loaded.streamType);
        assertEquals("video/mp4", loaded.contentType);
        assertEquals("Steel Horizon", loaded.metadata.values.getString(TITLE_KEY));
        assertEquals(Uri.parse(coverUrl()), ((ImageInfo) loaded.metadata.images.get(0)).url);
        assertEquals(View.VISIBLE, cast.castInstructions.getVisibility());
        assertFalse(activity.player.getPlayWhenReady());

        // Another video while casting goes to the session, not to the local player.
        String otherUrl = server.url() + "/movie/" + XtreamServer.USER + "/" + XtreamServer.PASSWORD + "/2002.mkv";
        // No cover is passed, so the metadata carries no images.
        activity.loadVideo("Night Convoy", null, otherUrl);
        loaded = cast.remoteClient.getMediaInfo();
        assertEquals(otherUrl, loaded.contentId);
        assertEquals("Night Convoy", loaded.metadata.values.getString(TITLE_KEY));
        assertTrue(loaded.metadata.images.isEmpty());
        assertFalse(activity.player.getPlayWhenReady());

        // A tap on the player area ends the session.
        activity.findViewById(R.id.playerClickLayout).performClick();
        assertNull(cast.sessionManager.getCurrentCastSession());
        assertNull(cast.activeSession);
        assertNull(cast.remoteClient);
        assertEquals(View.GONE, cast.castInstructions.getVisibility());
        assertTrue(activity.player.getPlayWhenReady());

        // Leaving the screen ends a session too; coming back rebuilds the StreamInfo for the same stream.
        cast.sessionManager.startSession();
        // Pausing alone ends the session; the old StreamInfo is checked because
        // activity.castSession is replaced on resume.
        controller.pause();
        assertNull(cast.sessionManager.getCurrentCastSession());
        controller.resume();
        assertNotSame(cast, activity.castSession);
        assertNull(activity.castSession.activeSession);
        // The rebuilt StreamInfo carries the last loaded URL, not the one from the launch intent.
        assertEquals(otherUrl, activity.castSession.mediaUrl);
    }

    /** Job 3: the manifest names CastOptionsProvider; the cast context a player screen opens holds its options. */
    @Test
    public void castContextReadsTheOptionsProviderFromTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider's class name is read from the application's manifest meta-data under the
        // cast framework's key.
        String provider = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString(CastContext.OPTIONS_PROVIDER_KEY);
        assertEquals(CastOptionsProvider.class.getName(), provider);
        assertNotNull(new CastOptionsProvider().getCastOptions(app));
        assertNull(new CastOptionsProvider().getAdditionalSessionProviders(app));
        // Opening a player screen creates the shared cast context, which then reports the options
        // built by the provider.
        startMovie();
        ConfigRecord options = CastContext.getSharedInstance(app).getCastOptions();
        assertEquals("CC1AD845", options.receiverApplicationId);
        assertTrue(options.mediaOptions.mediaSessionEnabled);
    }

    /** Job 4: session events come over the listener binder and reach the screen's StreamInfo. */
    @Test
    public void sessionEventsReachStreamInfoThroughTheListenerBinder() throws Exception {
        VodPlayerActivity activity = startMovie();
        StreamInfo cast = activity.castSession;
        SessionManagerListenerStub stub = null;
        // Several stubs can be registered; the one whose listener is this screen's StreamInfo is
        // picked.
        for (SessionManagerListenerStub registered : cast.sessionManager.listeners) {
            if (registered.listener == cast) {
                stub = registered;
            }
        }
        assertNotNull(stub);

        CastSessionImpl session = new CastSessionImpl();
        Parcel data = Parcel.obtain();
        // Transaction 3 carries the session as a wrapped binder plus a session id string;
        // afterwards StreamInfo holds that session and the movie is loaded on its remote client.
        data.writeStrongBinder(new ObjectWrapperStub(session));
        data.writeString("session-1");
        assertTrue(stub.transact(3, data, Parcel.obtain(), 0));
        assertSame(session, cast.activeSession);
        assertEquals(movieUrl(), session.getRemoteMediaClient().getMediaInfo().contentId);

        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(11, Parcel.obtain(), reply, 0));
        // readException must come first because the reply opens with an exception marker; only
        // then is the int 12451000 read.
        reply.readException();
        assertEquals(12451000, reply.readInt());
        // An unknown code is not handled, so transact returns false.
        assertFalse(stub.transact(99, Parcel.obtain(), Parcel.obtain(), 0));

        data = Parcel.obtain();
        data.writeStrongBinder(new ObjectWrapperStub(session));
        // Transaction 6 sends the session and an int; it clears the active session and local
        // playback resumes.
        data.writeInt(0);
        assertTrue(stub.transact(6, data, Parcel.obtain(), 0));
        assertNull(cast.activeSession);
        assertTrue(activity.player.getPlayWhenReady());

        // Released on pause: no longer a listener.
        controller.pause();
        // After pause, no registered stub may point at the old StreamInfo.
        for (SessionManagerListenerStub registered : cast.sessionManager.listeners) {
            assertNotSame(cast, registered.listener);
        }
        // Resumed again so tearDown's pause acts on a resumed activity.
        controller.resume();
    }
}
