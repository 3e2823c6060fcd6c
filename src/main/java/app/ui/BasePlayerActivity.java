package app.ui;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import app.cast.StreamInfo;
import app.listeners.ItemSelectedListener;
import app.prefs.PrefsHelper;
import app.receivers.ActivityReceiver;
import app.util.CommonUtils;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.views.VerticalSeekBar;
import com.google.android.gms.internal.cast.o1_2;
import com.google.android.gms.internal.cast.w0_2;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import k0.d0_2;

import u0.b0_2;

/**
 * Base screen for playback. It listens to the player through d0.I_2 and lets subclasses decide
 * what happens on end and on error. Subclasses must call setupViews before onResume runs, since
 * onResume uses playerContainer and castSession.
 */
public abstract class BasePlayerActivity extends BaseListActivity implements d0.I_2 {

    public k0.C_2 player;

    public Handler uiHandler;
    public l1.E_2 playerView;
    public ListView trackSelectionList;
    public ListView optionsList;
    public TrackAdapter videoTrackAdapter, audioTrackAdapter, subtitleTrackAdapter;
    public ImageView videoButton, audioButton, subtitleButton;
    public RelativeLayout playerContainer, controlsLayout;
    public ListView aspectRatioList;
    public ChannelAdapter aspectRatioAdapter;
    public ImageView fullscreenButton;
    public ImageView settingsButton;
    public ProgressBar loadingIndicator;
    public DelayedHideTask hideControlsRunnable;
    public DelayedHideTask hideSubtitleRunnable;
    public Handler subtitleHandler;
    public TextView subtitleText;
    public StreamInfo castSession;

    /**
     * 0 means auto, which fills the whole screen. Any other value is width divided by height.
     */
    public float aspectRatio;

    public String streamUrl;
    public boolean pendingLoad;
    public int savedPosition;

    public boolean castAvailable;
    public boolean wasPaused;

    /**
     * -1 means no choice has been made yet. refreshTracks turns this into 0 for video and audio
     * and 1 for subtitles.
     */
    public int videoTrackIndex = -1;
    public int audioTrackIndex = -1;
    public int subtitleTrackIndex = -1;

    public boolean resumedFromPause;
    public boolean tracksReady;

    public VerticalSeekBar volumeBar;
    public VerticalSeekBar brightnessBar;
    public int brightness;
    public int screenWidth, screenHeight;
    public androidx.fragment.app.v_2 fullscreenHelper;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_player_layout);

        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        if(!CommonUtils.isValid(MainActivity.playlist.getLoginInfo())) {
            Toast.makeText(this, getResources().getString(R.string.player_error_message), Toast.LENGTH_LONG).show();
        }

        k0.m_2 renderersFactory = new k0.m_2(this);
        renderersFactory.c_2 = 2;
        k0.p_2 mediaSourceFactory = new k0.p_2(this);
        // Each configuration step on the factory is guarded by this check. Once u is set true
        // below, any further setter would fail it, so all configuration has to come before that
        // line.
        g0.l_2.h(!mediaSourceFactory.u);
        mediaSourceFactory.c_2 = new k0.o_2(renderersFactory, 1);

        // Validates the buffer durations handed to the load control below
        k0.k_2.a(500, 0, "bufferForPlaybackMs", "0");
        k0.k_2.a(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        k0.k_2.a(1000, 500, "minBufferMs", "bufferForPlaybackMs");
        k0.k_2.a(1000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        k0.k_2.a(5000, 1000, "maxBufferMs", "minBufferMs");

        k0.k_2 loadControl = new k0.k_2(new y0.e_2(), 1000, 5000, 500, 1000);
        g0.l_2.h(!mediaSourceFactory.u);
        mediaSourceFactory.f = new k0.o_2(loadControl, 0);
        g0.l_2.h(!mediaSourceFactory.u);
        mediaSourceFactory.u = true;
        int sdkVersion = g0.v_2.a;

        player = new k0.C_2(mediaSourceFactory);
        player.l.a(this);

        try {
            String playlistName = MainActivity.playlist.getName();
            SharedPreferences aspect = PrefsHelper.getPrefs(BasePlayerActivity.this);
            // The ratio is stored per playlist name. Any exception here, including a missing
            // playlist, falls back to 0 (auto).
            aspectRatio = aspect.getFloat("aspect_ratio_string_" + playlistName, 0);
        } catch (Exception e) {
            aspectRatio = 0;
        }

        fullscreenHelper = new androidx.fragment.app.v_2(this, 1);
        this.I().a(this, fullscreenHelper);
    }

    public final void setupViews(int playlistType, String playlistId) {

        playerContainer = findViewById(R.id.playerContainer);

        RelativeLayout castInstructions = findViewById(R.id.castInstructions);
        try {
            castSession = new StreamInfo(this, player, castInstructions, playlistType, playlistId);
            castAvailable = true;
        } catch (Exception e) {
            castAvailable = false;
        }

        MediaRouteButton browseButton = findViewById(R.id.custom_cast_button);
        if (castAvailable) {
            RelativeLayout playerClickLayout = findViewById(R.id.playerClickLayout);
            playerClickLayout.setOnClickListener(new ControlClickListener(this, 0));

            ArrayList castButtons = B2.a_2.a;
            L2.s_2.b();

            // Attaches the cast route selector to the button and registers it with the cast framework
            if (browseButton != null) {
                L2.s_2.b();
                F2.b_2 castLogger = B2.b_2.k;
                L2.s_2.b();
                n1.v_2 selector = null;
                B2.b_2 castContext;
                try {
                    castContext = B2.b_2.a(this);
                } catch (RuntimeException e) {
                    Object[] logArgs = {e};
                    F2.b_2 logger = B2.b_2.k;
                    Log.e(logger.a,
                            logger.d("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                            logArgs));
                    // When the module fails to load, the route selector is skipped, but the button
                    // is still registered below.
                    castContext = null;
                }

                if (castContext != null) {
                    L2.s_2.b();
                    try {
                        V2.a_2 castContextProxy = (B2.l_2) castContext.b;
                        Parcel parcel = castContextProxy.g0(castContextProxy.T(), 1);
                        Bundle mediaRouteSelectorBundle = (Bundle) com.google.android.gms.internal.cast.B_2.a(parcel, Bundle.CREATOR);
                        // The parcel is recycled once the bundle is read. On RemoteException,
                        // selector stays null and the button keeps its own selector.
                        parcel.recycle();

                        selector = n1.v_2.b(mediaRouteSelectorBundle);
                    } catch (RemoteException remoteException) {
                        Object[] logArgs = {"getMergedSelectorAsBundle", B2.n_2.class.getSimpleName()};
                        B2.b_2.k.a(remoteException, "Unable to call %s on %s.", logArgs);
                    }

                    if (selector != null) {
                        browseButton.setRouteSelector(selector);
                    }

                }

                synchronized (B2.a_2.b) {
                    // Held weakly, so this list does not keep the button or the activity alive.
                    B2.a_2.a.add(new WeakReference(browseButton));
                }

            }
            o1_2.a(w0_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
        } else {
            browseButton.setVisibility(View.GONE);
        }

        fullscreenButton = findViewById(R.id.playerFullscreenButton);
        fullscreenButton.setOnClickListener(new ControlClickListener(this, 1));

        loadingIndicator = findViewById(R.id.playerLoading);

        settingsButton = findViewById(R.id.playerSettingsButton);
        settingsButton.setOnClickListener(new ControlClickListener(this, 2));

        ImageView rewindBtn = findViewById(R.id.rewindButton);
        rewindBtn.setOnClickListener(new ControlClickListener(this, 3));

        videoButton = findViewById(R.id.playerVideoButton);
        videoButton.setOnClickListener(new ControlClickListener(this, 4));

        audioButton = findViewById(R.id.playerAudioButton);
        audioButton.setOnClickListener(new ControlClickListener(this, 5));

        subtitleButton = findViewById(R.id.playerSubtitleButton);
        subtitleButton.setOnClickListener(new ControlClickListener(this, 6));

        trackSelectionList = findViewById(R.id.trackSelectionList);
        trackSelectionList.setOnItemSelectedListener(new ItemSelectedListener());
        trackSelectionList.setOnItemClickListener(new ItemClickHandler(this, 1));
        // The second argument matches the type codes in refreshTracks: 1 audio, 2 video, 3
        // subtitles.
        videoTrackAdapter = new TrackAdapter(this, 2);
        audioTrackAdapter = new TrackAdapter(this, 1);
        subtitleTrackAdapter = new TrackAdapter(this, 3);

        List<AbstractMap.SimpleEntry<String, Float>> aspectRatios = new ArrayList<>();
        // 0 is the auto entry, handled specially by applyAspectRatio. The others are width/height,
        // for example 16:9 ≈ 1.778.
        aspectRatios.add(new AbstractMap.SimpleEntry<>(getResources().getString(R.string.auto_aspect_ratio), (float) 0));
        aspectRatios.add(new AbstractMap.SimpleEntry<>("16:9", 16f / 9f));
        aspectRatios.add(new AbstractMap.SimpleEntry<>("16:10", 16f / 10f));
        aspectRatios.add(new AbstractMap.SimpleEntry<>("21:9", 21f / 9f));
        aspectRatios.add(new AbstractMap.SimpleEntry<>("4:3", 4f / 3f));
        aspectRatios.add(new AbstractMap.SimpleEntry<>("1:1", 1f / 1f));

        aspectRatioList = findViewById(R.id.aspectRatioList);
        aspectRatioList.setOnItemClickListener(new ItemClickHandler(this, 0));
        aspectRatioAdapter = new ChannelAdapter(this, aspectRatios, 1);
        aspectRatioList.setAdapter(aspectRatioAdapter);

        optionsList = findViewById(R.id.optionsList);

        uiHandler = new Handler(Looper.getMainLooper());
        controlsLayout = findViewById(R.id.playerControlsLayout);
        hideControlsRunnable = new DelayedHideTask(this, 0);

        volumeBar = findViewById(R.id.volumeBar);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The bar spans the full STREAM_MUSIC range, and D-pad presses move it one volume step.
        volumeBar.setMax(maxVolume);
        volumeBar.setProgress(currentVolume);
        volumeBar.setOnSeekBarChangeListener(new androidx.mediarouter.app.p_2(this, audioManager, 1));

        View brightnessIcon = findViewById(R.id.brightnessIcon);
        brightnessBar = findViewById(R.id.brightnessBar);
        // Brightness runs from 0 to 255. D-pad presses move it by 5, so 51 presses cover the
        // range.
        brightnessBar.setMax(255);
        brightnessBar.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, 0));
        brightnessBar.setOnSeekBarChangeListener(new androidx.mediarouter.app.p_2(this, brightnessIcon, 2));

        subtitleText = findViewById(R.id.subtitleText);
        subtitleHandler = new Handler(Looper.getMainLooper());
        hideSubtitleRunnable = new DelayedHideTask(this, 1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new view is created on every resume because onPause removes the old one. Index 0
        // places it beneath the controls in the container.
        playerView = new l1.E_2(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        playerView.setLayoutParams(params);
        playerView.setKeepScreenOn(true);
        // The built-in controller and subtitle view are off. controlsLayout and subtitleText are
        // used instead.
        playerView.setUseController(false);
        if (playerView.getSubtitleView() != null) {
            playerView.getSubtitleView().setVisibility(View.GONE);
        }

        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, 1));
        playerView.setOnTouchListener(new TouchHandler(this, 0));

        playerView.setPlayer(player);
        playerContainer.addView(playerView, 0);

        // onPause released the cast session, so it is rebuilt from the old one. resumedFromPause
        // makes the next ready state rerun refreshTracks.
        if (wasPaused) {

            if (castAvailable) {
                castSession = new StreamInfo(castSession);
            }

            resumedFromPause = true;
            wasPaused = false;
        }

        // Registered here and unregistered in onPause. The pair must stay balanced, since
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        this.registerReceiver(this.volumeChangedReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public final ActivityReceiver volumeChangedReceiver = new ActivityReceiver(this, 6);

    @Override
    public void onPause() {
        playerContainer.removeView(playerView);

        if(castAvailable) {
            castSession.sessionManager.b(true);
            castSession.release();
        }
        super.onPause();

        wasPaused = true;

        String playlistName = MainActivity.playlist.getName();
        SharedPreferences brightness = PrefsHelper.getPrefs(BasePlayerActivity.this);
        // Saved per playlist name, like the aspect ratio.
        brightness.edit().putInt("brightness_" + playlistName, this.brightness).apply();

        this.unregisterReceiver(volumeChangedReceiver);

        if(player!=null) {
            // Same sequence as the end of loadStream, but with false. A focus result of -1 is
            // passed on with reason 2, otherwise 1.
            player.Y();
            int playbackState = player.D();
            int audioFocusState = player.B.c(playbackState, false);
            player.V(audioFocusState, audioFocusState == -1 ? 2 : 1, false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if(player!=null) {
            player.Y();

            player.B.c(1, player.C());

            player.T(null);

            Object previousMetadata = f0.c.b;
            D3.Y_2 previousTracks = D3.Y_2.s;
            long previousTime = player.g0_3.s;
            // Replaces the stored cue group with one built from an empty list, so no old cue
            // remains.
            player.a0 = new f0.c(previousTracks);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        k0.C_2 exoPlayer = player;
        if(exoPlayer!=null){
            // Releases the player and everything attached to it
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.5.1] [")
                    .append(g0.v_2.e).append("] [");
            HashSet registeredModules = d0.x_2.a;
            String registeredModulesString;
            synchronized (d0.x_2.class) {
                registeredModulesString = d0.x_2.b;
            }
            g0.l_2.q("ExoPlayerImpl", builder.append(registeredModulesString).append("]").toString());
            exoPlayer.Y();
            exoPlayer.A.d();
            k0.e_2 audioFocusManager = exoPlayer.B;
            audioFocusManager.c = null;
            audioFocusManager.a();
            audioFocusManager.b(0);
            k0.H_2 internalPlayer = exoPlayer.k;
            boolean released;
            synchronized (internalPlayer) {
                // Release is only requested while the internal player is not yet released and its
                // thread is alive. Otherwise it counts as already released.
                if (!internalPlayer.Q && internalPlayer.y.getThread().isAlive()) {
                    internalPlayer.w.e(7);
                    internalPlayer.n0(new k0.o_2(internalPlayer, 2), internalPlayer.J);
                    released = internalPlayer.Q;
                } else {
                    released = true;
                }
            }
            // If the internal release has not completed, listeners (this activity among them) get
            // event 10 before they are cleared on the next call.
            if (!released) {
                exoPlayer.l.e(10, new C0.m_2(23));
            }
            exoPlayer.l.d();
            exoPlayer.i.a.removeCallbacksAndMessages(null);
            y0.d_2 bandwidthMeter = exoPlayer.t;
            l0.e_2 analyticsCollector = exoPlayer.r;
            // The list is a CopyOnWriteArrayList, so removing entries while the loop runs is
            // allowed because the loop walks a snapshot. Each matching entry is flagged through c
            // before it is removed.
            CopyOnWriteArrayList bandwidthListeners = (CopyOnWriteArrayList) ((y0.h_2) bandwidthMeter).b.p;
            for (y0.c bandwidthListener : (CopyOnWriteArrayList<y0.c>) bandwidthListeners) {
                if (bandwidthListener.b == analyticsCollector) {
                    bandwidthListener.c = true;
                    bandwidthListeners.remove(bandwidthListener);
                }
            }
            k0.Y_2 playbackInfo = exoPlayer.g0_3;
            if (playbackInfo.p) {
                exoPlayer.g0_3 = playbackInfo.a();
            }
            k0.Y_2 idleInfo = exoPlayer.g0_3.g(1);
            exoPlayer.g0_3 = idleInfo;
            k0.Y_2 resetInfo = idleInfo.b(idleInfo.b);
            exoPlayer.g0_3 = resetInfo;
            resetInfo.q = resetInfo.s;
            exoPlayer.g0_3.r = 0L;
            l0.e_2 collector = exoPlayer.r;
            g0.s_2 collectorHandler = collector.v;
            g0.l_2.i(collectorHandler);
            collectorHandler.c(new A0.l_2(collector, 9));
            x0.q_2 trackSelector = (x0.q_2) exoPlayer.h;
            Object lock = trackSelector.c_2;
            synchronized (lock) {
                // android.media.Spatializer exists only from API level 32, so the listener can
                // only have been registered there. Clearing c and d makes a later pass skip this
                // block.
                if (g0.v_2.a >= 32) {
                    B0.c spatializerWrapper = trackSelector.h;
                    if (spatializerWrapper != null) {
                        x0.l_2 spatializerListener = (x0.l_2) spatializerWrapper.d;
                        if (spatializerListener != null && (Handler) spatializerWrapper.c != null) {
                            ((Spatializer) spatializerWrapper.b).removeOnSpatializerStateChangedListener(spatializerListener);
                            ((Handler) spatializerWrapper.c).removeCallbacksAndMessages(null);
                            spatializerWrapper.c = null;
                            spatializerWrapper.d = null;
                        }
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b = null;
            exoPlayer.M();
            Surface surface = exoPlayer.Q;
            if (surface != null) {
                surface.release();
                exoPlayer.Q = null;
            }
            exoPlayer.a0 = f0.c.b;
            // Clearing the field makes a second onDestroy a no-op.
            player = null;
        }
    }

    public abstract void onPlaybackEnded();

    public abstract void onPlayerFailed();

    @Override
    public final void d(int playbackState) {
        switch(playbackState) {
            case 3:

                fullscreenButton.setImageResource(R.drawable.ic_fullscreen);

                // toggleLoading flips visibility, so the current state is checked first to avoid
                // inverting it.
                if (loadingIndicator.getVisibility() == View.VISIBLE) {
                    toggleLoading();
                }

                // Tracks are rebuilt on the first ready state after a load and again after a
                // resume, which reapplies the saved indices.
                if (!tracksReady || resumedFromPause) {
                    refreshTracks();
                }
                break;
            case 2:
                if (loadingIndicator.getVisibility() == View.GONE) {
                    toggleLoading();
                }
                break;
            case 4:
                onPlaybackEnded();
                break;
            case 1:
                // Only reloads when a subclass has flagged a pending load.
                if (pendingLoad) {
                    loadStream();
                }
                break;
        }
    }

    public void refreshTracks() {
        resumedFromPause = false;
        tracksReady = true;

        player.P(new d0.F_2(1.0f, 1.0f));

        List<d0.Q_2> videoTracks = new ArrayList<>();
        List<d0.Q_2> audioTracks = new ArrayList<>();
        List<d0.Q_2> subtitleTracks = new ArrayList<>();
        // Index 0 of the subtitle list stands for "subtitles off"
        subtitleTracks.add(null);
        List trackGroups = player.z().a;

        for (int i = 0; i < trackGroups.size(); i++) {
            d0.Q_2 trackGroup = ((d0.W_2) trackGroups.get(i)).b;

            switch (trackGroup.c_2) {
                case 1:
                    audioTracks.add(trackGroup);
                    break;

                case 2:
                    videoTracks.add(trackGroup);
                    break;

                case 3:
                    subtitleTracks.add(trackGroup);
                    break;
            }
        }

        if (!videoTracks.isEmpty()) {
            videoButton.setEnabled(true);
            // Index 0 is left to the player's own choice and gets no override. A saved index
            // outside the new list is reset to 0, for example 2 when only two tracks remain.
            if (videoTrackIndex > 0 && videoTrackIndex < videoTracks.size()) {
                overrideTrack(videoTracks.get(videoTrackIndex));
            } else {
                videoTrackIndex = 0;
            }

            videoTrackAdapter.items = videoTracks;
            videoTrackAdapter.notifyDataSetChanged();
        }

        if (!audioTracks.isEmpty()) {
            audioButton.setEnabled(true);
            if (audioTrackIndex > 0 && audioTrackIndex < audioTracks.size()) {
                overrideTrack(audioTracks.get(audioTrackIndex));
            } else {
                audioTrackIndex = 0;
            }

            audioTrackAdapter.items = audioTracks;
            audioTrackAdapter.notifyDataSetChanged();
        }

        if (subtitleTracks.size() > 1) {
            subtitleButton.setEnabled(true);
            // Subtitle index rules: -1 (never chosen) or 1 resets to 1 and applies no override. 0
            // means off and hides subtitleText. Indices of 2 or more apply an override only while
            // they are within the list.
            if (subtitleTrackIndex != -1 && subtitleTrackIndex != 1 && subtitleTrackIndex < subtitleTracks.size()) {
                if (subtitleTrackIndex == 0) {
                    subtitleText.setVisibility(View.GONE);
                } else {
                    subtitleText.setVisibility(View.VISIBLE);
                    overrideTrack(subtitleTracks.get(subtitleTrackIndex));
                }
            } else {
                subtitleTrackIndex = 1;
            }

            subtitleTrackAdapter.items = subtitleTracks;
            subtitleTrackAdapter.notifyDataSetChanged();
        }
    }

    public final void loadStream() {
        // Track buttons stay disabled and adapters empty until the next ready state calls
        // refreshTracks.
        tracksReady = false;

        videoButton.setEnabled(false);
        audioButton.setEnabled(false);
        subtitleButton.setEnabled(false);
        videoTrackAdapter.items = null;
        audioTrackAdapter.items = null;
        subtitleTrackAdapter.items = null;
        subtitleText.setText(null);
        if (trackSelectionList.getVisibility() == View.VISIBLE) {
            trackSelectionList.setVisibility(View.GONE);
        }
        showControls();

        // Builds the media item for the stream URL
        Uri uri = Uri.parse(streamUrl);
        int mediaItemFieldValue = d0.w_2.g;
        C0.u_2 clippingBuilder = new C0.u_2();
        D3.E_2 emptyListFactory = D3.G_2.p;
        D3.Y_2 emptyHeaders = D3.Y_2.s;
        List streamKeys = Collections.emptyList();
        D3.Y_2 emptySubtitles = D3.Y_2.s;
        d0.r_2 liveBuilder = new d0.r_2();
        d0.u_2 requestMetadata = d0.u_2.a;
        // -9223372036854775807 is Long.MIN_VALUE + 1. The same marker is passed here and for the
        // start position below.
        d0.t_2 localConfiguration = uri != null ? new d0.t_2(uri, null, null, streamKeys, emptySubtitles, -9223372036854775807L) : null;
        d0.w_2 mediaItem = new d0.w_2("", new d0.q_2(clippingBuilder), localConfiguration, new d0.s_2(liveBuilder), d0.z_2.B, requestMetadata);

        // Replaces the player's playlist with the new media item
        k0.C_2 exoPlayer = player;
        D3.Y_2 mediaItems = D3.G_2.p(mediaItem);
        exoPlayer.Y();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.r; i++) {
            d0.w_2 item = (d0.w_2) mediaItems.get(i);
            mediaSources.add(exoPlayer.q.b(item));
        }
        exoPlayer.Y();
        exoPlayer.A(exoPlayer.g0_3);
        exoPlayer.w();
        exoPlayer.H++;
        ArrayList holders = exoPlayer.o;
        // All old holders are removed from the end, and the shuffle order is rebuilt without their
        // indices. Entries at or above size are shifted down by size. For example, with size 2,
        // [3,0,2,1] becomes [1,0].
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removing from the end keeps the remaining indices valid and avoids shifting.
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            b0_2 oldShuffleOrder = exoPlayer.L;
            int[] shuffled = oldShuffleOrder.b;
            int[] newShuffled = new int[shuffled.length - size];
            int removedCount = 0;
            for (int i = 0; i < shuffled.length; i++) {
                int index = shuffled[i];
                if (index >= 0 && index < size) {
                    removedCount++;
                } else {
                    int target = i - removedCount;
                    if (index >= 0) {
                        index -= size;
                    }
                    newShuffled[target] = index;
                }
            }
            exoPlayer.L = new b0_2(newShuffled, new Random(oldShuffleOrder.a.nextLong()));
        }
        ArrayList newHolders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            k0.X_2 holder = new k0.X_2((u0.a_2) mediaSources.get(i), exoPlayer.p);
            newHolders.add(holder);
            holders.add(i, new k0.B_2(holder.b, holder.a));
        }
        exoPlayer.L = exoPlayer.L.a(newHolders.size());
        d0_2 timeline = new d0_2(holders, exoPlayer.L);
        boolean emptyTimeline = timeline.p();
        int windowCount = timeline.d;
        if (!emptyTimeline && -1 >= windowCount) {
            throw new b3.a_2();
        }
        int startIndex = timeline.a(exoPlayer.G);
        k0.Y_2 newInfo = exoPlayer.H(exoPlayer.g0_3, timeline, exoPlayer.I(timeline, startIndex, -9223372036854775807L));
        int newState = newInfo.e;
        // State codes match those handled in d(). A valid start index moves the player to 2
        // (loading) when it lies within the timeline, otherwise to 4 (ended). State 1 is kept as
        // is.
        if (startIndex != -1 && newState != 1) {
            if (!timeline.p() && startIndex < windowCount) {
                newState = 2;
            } else {
                newState = 4;
            }
        }
        k0.Y_2 updatedInfo = newInfo.g(newState);
        long startPositionUs = g0.v_2.M(-9223372036854775807L);
        b0_2 shuffleOrder = exoPlayer.L;
        exoPlayer.k.w.a(17, new k0.E_2(newHolders, shuffleOrder, startIndex, startPositionUs)).b();
        exoPlayer.W(updatedInfo, 0, !exoPlayer.g0_3.b.a.equals(updatedInfo.b.a) && !exoPlayer.g0_3.a.p(), 4, exoPlayer.x(updatedInfo), -1, false);
        player.K();

        // Local playback starts only while nothing is being cast
        if (!castAvailable || castSession.activeSession == null) {
            // Same sequence as onPause, but with true.
            player.Y();
            int playbackState = player.D();
            int audioFocusState = player.B.c(playbackState, true);
            player.V(audioFocusState, audioFocusState == -1 ? 2 : 1, true);
        }
    }

    public final void applyAspectRatio(float aspectRatio) {
        if(aspectRatio == 0) {
            playerView.setResizeMode(0);
            playerView.getLayoutParams().width = screenWidth;
            playerView.getLayoutParams().height = screenHeight;
        } else {
            playerView.setResizeMode(3);

            int playerViewWidth;
            // Fits the ratio inside the screen. For a 1920x1080 screen and 4:3, height 1440
            // exceeds 1080, so the view becomes 1440x1080. For 21:9 it becomes 1920x822.
            int playerViewHeight = (int) (screenWidth / aspectRatio);

            if (playerViewHeight <= screenHeight) {
                playerViewWidth = screenWidth;
            } else {
                playerViewHeight = screenHeight;
                playerViewWidth = (int) (screenHeight * aspectRatio);
            }

            playerView.getLayoutParams().width = playerViewWidth;
            playerView.getLayoutParams().height = playerViewHeight;
        }
    }

    public final void overrideTrack(d0.Q_2 trackGroup) {
        x0.k_2 parameters = player.F();
        x0.j_2 parametersBuilder = new x0.j_2(parameters);
        // Always selects track 0 within the given group.
        parametersBuilder.f(new d0.S_2(trackGroup, D3.G_2.p(0)));
        x0.k_2 newParameters = new x0.k_2(parametersBuilder);
        player.R(newParameters);
    }

    public final void showControls() {
        if(controlsLayout.getVisibility() == View.VISIBLE) {
            // Removing the pending hide first keeps exactly one 3.5 s timer, restarted on each
            // call.
            uiHandler.removeCallbacks(hideControlsRunnable);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
        }

        uiHandler.postDelayed(hideControlsRunnable, 3500L);
    }

    public final void toggleLoading() {
        // The loading indicator and the fullscreen button are always shown opposite to each other.
        if(loadingIndicator.getVisibility() == View.VISIBLE) {
            loadingIndicator.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.GONE);
        }
    }

    public final void toggleListVisibility(ListView view) {
        // At most one of the three lists is visible at a time. Passing null hides them all.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            showControls();
        } else {
            aspectRatioList.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            trackSelectionList.setVisibility(View.GONE);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showTrackAdapter(TrackAdapter view) {
        // Selecting the adapter already shown closes the list, and a hidden list opens. A
        // different adapter while the list is open only swaps content.
        boolean toggleVisibility = (trackSelectionList.getAdapter()!= null &&
                trackSelectionList.getAdapter().equals(view)) || trackSelectionList.getVisibility() == View.GONE;
        trackSelectionList.setAdapter(view);
        if (toggleVisibility){
            toggleListVisibility(trackSelectionList);
        }
    }

    @Override
    public final void D(int isFullscreen, boolean fullscreen) {
        if (fullscreen) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
        }
    }

    @Override
    public final void n(d0.E_2 error) {
        onPlayerFailed();
    }

    @Override
    public final void j(f0.c cueGroup) {
        // Only the first cue's text is shown. Empty groups are ignored, so the text stays until
        // the 4.5 s hide task runs, and each new cue restarts that timer.
        if (!cueGroup.a.isEmpty()) {
            subtitleHandler.removeCallbacks(hideSubtitleRunnable);
            subtitleText.setText(((f0.b_2) cueGroup.a.get(0)).a);
            subtitleHandler.postDelayed(hideSubtitleRunnable, 4500L);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Every key event pulls focus into the controls.
        if (!controlsLayout.hasFocus()) {
            controlsLayout.requestFocus();
        }

        // On the bars, left/right move focus and up/down adjust the bar. At a bar's limit, up/down
        // are not consumed and pass to super.
        if ((volumeBar.isFocused() || brightnessBar.isFocused()) &&
                (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) &&
                event.getAction() == KeyEvent.ACTION_DOWN) {

            if (brightnessBar.isFocused()) {

                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (fullscreenButton.getVisibility() == View.VISIBLE) {
                        fullscreenButton.requestFocus();
                    } else {
                        volumeBar.requestFocus();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {

                    if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && brightnessBar.getProgress() < brightnessBar.getMax()) ||
                            (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && brightnessBar.getProgress() > 0)) {
                        int delta = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) ? 5 : -5;
                        brightnessBar.applyProgress(brightnessBar.getProgress() + delta, true);
                        return true;
                    }

                } else {
                    settingsButton.requestFocus();
                    return true;
                }

            } else {

                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (fullscreenButton.getVisibility() == View.VISIBLE) {
                        fullscreenButton.requestFocus();
                    } else {
                        brightnessBar.requestFocus();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {

                    if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && volumeBar.getProgress() < volumeBar.getMax()) ||
                            (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && volumeBar.getProgress() > 0)) {
                        int delta = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) ? 1 : -1;
                        volumeBar.applyProgress(volumeBar.getProgress() + delta, true);
                        return true;
                    }
                } else {
                    settingsButton.requestFocus();
                    return true;
                }
            }
        }

        // Releasing any D-pad key shows the controls and restarts their hide timer.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    showControls();
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

}
