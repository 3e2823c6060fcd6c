/*
 * Runs a full-screen stream player: onCreate builds an ExoPlayer with short buffers and registers
 * this activity as its listener, setupViews wires the controls, track lists, aspect-ratio list,
 * volume and brightness bars and an optional cast session, and loadStream sets streamUrl on the
 * player. Player callbacks drive the UI: buffering and ready states toggle the loading indicator,
 * ready also fills the video, audio and subtitle track adapters via refreshTracks, and cues feed a
 * text view that hides itself after a delay. onResume attaches a fresh PlayerView that onPause
 * detaches again, onStop stops the player and onDestroy releases it. Key events steer focus
 * between the side bars and the controls and restart the auto-hide timer for the controls.
 */
package app.ui;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import app.cast.StreamInfo;
import app.listeners.ItemSelectedListener;
import app.receivers.ActivityReceiver;
import app.util.CommonUtils;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.views.VerticalSeekBar;
import com.google.android.gms.cast.framework.CastButtonFactory;

import com.google.common.collect.ImmutableList;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefsHelper;

/**
 * Base screen for playback. It listens to the player as its Player.Listener and lets subclasses
 * decide what happens on end and on error. Subclasses must call setupViews before onResume runs,
 * since onResume uses playerContainer and castSession.
 */
public abstract class BasePlayerActivity extends BaseListActivity implements Player.Listener {

    /**
     * Created in onCreate, stopped in onStop and released and set to null in onDestroy, which is
     * why onPause, onStop and onDestroy check it for null.
     */
    public ExoPlayer player;

    public Handler uiHandler;
    public PlayerView playerView;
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
     * Saved ratio for the current playlist, where 0 means auto (fit to screen), matching the first
     * entry of the aspect-ratio list built in setupViews.
     */
    public float aspectRatio;

    public String streamUrl;
    /**
     * When true, reaching the idle state makes onPlaybackStateChanged call loadStream, and
     * reaching ready clears it again.
     */
    public boolean pendingLoad;
    public int savedPosition;

    public boolean castAvailable;
    public boolean wasPaused;

    /**
     * Track choices are positions in the lists built by refreshTracks; -1 means nothing chosen
     * yet, and refreshTracks replaces it with a default.
     */
    public int videoTrackIndex = -1;
    public int audioTrackIndex = -1;
    public int subtitleTrackIndex = -1;

    /**
     * Set by onResume after a pause so the next ready state runs refreshTracks again and
     * re-applies the chosen tracks to the stream.
     */
    public boolean resumedFromPause;
    public boolean tracksReady;

    public VerticalSeekBar volumeBar;
    public VerticalSeekBar brightnessBar;
    public int brightness;
    public int screenWidth, screenHeight;
    public BackCallback backCallback;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_player_layout);

        // Window size in pixels, measured once here and used by applyAspectRatio to size the
        // player view.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        if(!CommonUtils.isValid(MainActivity.playlist.getLoginInfo())) {
            Toast.makeText(this, getResources().getString(R.string.player_error_message), Toast.LENGTH_LONG).show();
        }

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // With PREFER, extension renderers are tried ahead of the platform decoders for each track
        // type.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        // Buffer targets in milliseconds: at least 1000 and at most 5000 buffered, playback starts
        // with 500 buffered, or with 1000 after a rebuffer, keeping live-stream start-up short.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(1000, 5000, 500, 1000).build();

        player = new ExoPlayer.Builder(this).setRenderersFactory(renderersFactory).setLoadControl(loadControl).build();
        player.addListener(this);

        try {
            String playlistName = MainActivity.playlist.getName();
            // The ratio is stored per playlist name; any exception while reading it, such as a
            // missing playlist, falls back to 0, the auto mode.
            SharedPreferences aspect = PrefsHelper.getPrefs(BasePlayerActivity.this);
            aspectRatio = aspect.getFloat("aspect_ratio_string_" + playlistName, 0);
        } catch (Exception e) {
            aspectRatio = 0;
        }

        backCallback = new BackCallback(this, 1);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    public final void setupViews(int streamType, String mimeType) {

        playerContainer = findViewById(R.id.playerContainer);

        RelativeLayout castInstructions = findViewById(R.id.castInstructions);
        try {
            // Any exception from building the cast session, for example when casting is
            // unavailable on the device, turns casting off, and the cast button is then hidden
            // below.
            castSession = new StreamInfo(this, player, castInstructions, streamType, mimeType);
            castAvailable = true;
        } catch (Exception e) {
            castAvailable = false;
        }

        MediaRouteButton browseButton = findViewById(R.id.custom_cast_button);
        if (castAvailable) {
            RelativeLayout playerClickLayout = findViewById(R.id.playerClickLayout);
            playerClickLayout.setOnClickListener(new ControlClickListener(this, 0));

            CastButtonFactory.setUpMediaRouteButton(this, browseButton);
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
        videoTrackAdapter = new TrackAdapter(this, 2);
        audioTrackAdapter = new TrackAdapter(this, 1);
        subtitleTrackAdapter = new TrackAdapter(this, 3);

        // Each entry pairs a label with a width-to-height ratio; the first entry uses 0, the value
        // applyAspectRatio treats as fit-to-screen.
        List<AbstractMap.SimpleEntry<String, Float>> aspectRatios = new ArrayList<>();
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

        // Both handlers post to the main looper, so the delayed hide tasks run on the UI thread
        // and may touch views.
        uiHandler = new Handler(Looper.getMainLooper());
        controlsLayout = findViewById(R.id.playerControlsLayout);
        hideControlsRunnable = new DelayedHideTask(this, 0);

        volumeBar = findViewById(R.id.volumeBar);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The volume bar uses the media stream's own scale, so one bar step equals one system
        // volume step.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBar.setMax(maxVolume);
        volumeBar.setProgress(currentVolume);
        volumeBar.setOnSeekBarChangeListener(new VolumeBrightnessListener(this, audioManager, 1));

        View brightnessIcon = findViewById(R.id.brightnessIcon);
        brightnessBar = findViewById(R.id.brightnessBar);
        // Brightness uses the 0 to 255 range; dispatchKeyEvent moves it in steps of 5.
        brightnessBar.setMax(255);
        brightnessBar.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, 0));
        brightnessBar.setOnSeekBarChangeListener(new VolumeBrightnessListener(this, brightnessIcon, 2));

        subtitleText = findViewById(R.id.subtitleText);
        subtitleHandler = new Handler(Looper.getMainLooper());
        hideSubtitleRunnable = new DelayedHideTask(this, 1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new view is created on every resume because onPause removes the old one and detaches
        // it from the player. Index 0 places it beneath the controls in the container.
        playerView = new PlayerView(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        playerView.setLayoutParams(params);
        playerView.setKeepScreenOn(true);
        playerView.setUseController(false);
        if (playerView.getSubtitleView() != null) {
            playerView.getSubtitleView().setVisibility(View.GONE);
        }

        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, 1));
        playerView.setOnTouchListener(new TouchHandler(this, 0));

        // The view is attached to the player before it is added to the container so rendering
        // starts as soon as it is laid out.
        playerView.setPlayer(player);
        playerContainer.addView(playerView, 0);

        if (wasPaused) {

            if (castAvailable) {
                // onPause released the previous cast session, so a new one is built from the old
                // object when returning from a pause.
                castSession = new StreamInfo(castSession);
            }

            resumedFromPause = true;
            wasPaused = false;
        }

        // Registered on each resume and unregistered in onPause, so the two calls always come in
        // pairs.
        this.registerReceiver(this.volumeChangedReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public final ActivityReceiver volumeChangedReceiver = new ActivityReceiver(this, 6);

    @Override
    public void onPause() {
        // The view is detached from both the container and the player here, and onResume builds a
        // new one.
        playerContainer.removeView(playerView);
        playerView.setPlayer(null);

        if(castAvailable) {
            castSession.sessionManager.endCurrentSession(true);
            castSession.release();
        }
        super.onPause();

        wasPaused = true;

        String playlistName = MainActivity.playlist.getName();
        SharedPreferences brightness = PrefsHelper.getPrefs(BasePlayerActivity.this);
        // The current brightness is saved under a key made from the playlist name, so each
        // playlist keeps its own value.
        brightness.edit().putInt("brightness_" + playlistName, this.brightness).apply();

        this.unregisterReceiver(volumeChangedReceiver);

        if(player!=null) {
            // Playback is paused rather than stopped, so the player keeps its media until onStop.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if(player!=null) {
            // stop() frees the media resources but keeps the player usable; a later prepare can
            // load it again, while release in onDestroy ends it for good.
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(player!=null){
            player.release();
            player = null;
        }
    }

    public abstract void onPlaybackEnded();

    public abstract void onPlayerFailed();

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // The numbers are the Player state constants: 1 idle, 2 buffering, 3 ready, 4 ended.
        switch(playbackState) {
            case 3:
                // Ready again: a load flagged by an earlier error has been done.
                pendingLoad = false;

                fullscreenButton.setImageResource(R.drawable.ic_fullscreen);

                if (loadingIndicator.getVisibility() == View.VISIBLE) {
                    toggleLoading();
                }

                // Tracks are read only on the first ready state after a load, or again after a
                // resume, so later rebuffering does not reset the lists.
                if (!tracksReady || resumedFromPause) {
                    refreshTracks();
                }
                break;
            case 2:
                // Both branches check visibility first because toggleLoading flips the current
                // state; calling it unconditionally would hide the indicator during buffering.
                if (loadingIndicator.getVisibility() == View.GONE) {
                    toggleLoading();
                }
                break;
            case 4:
                onPlaybackEnded();
                break;
            case 1:
                if (pendingLoad) {
                    loadStream();
                }
                break;
        }
    }

    /**
     * Sorts the current track groups into video, audio and subtitle lists, re-applies the stored
     * choice for each type, and hands the lists to the adapters. For groups [video, audio, audio,
     * text] it builds video of size 1, audio of size 2 and subtitles [null, text] of size 2, so
     * all three buttons are enabled.
     */
    public void refreshTracks() {
        resumedFromPause = false;
        tracksReady = true;

        // Resets speed and pitch to normal for each new stream.
        player.setPlaybackParameters(new PlaybackParameters(1.0f, 1.0f));

        List<TrackGroup> videoTracks = new ArrayList<>();
        List<TrackGroup> audioTracks = new ArrayList<>();
        List<TrackGroup> subtitleTracks = new ArrayList<>();
        // Index 0 of the subtitle list stands for "subtitles off"
        subtitleTracks.add(null);
        List<Tracks.Group> trackGroups = player.getCurrentTracks().getGroups();

        for (int i = 0; i < trackGroups.size(); i++) {
            TrackGroup trackGroup = trackGroups.get(i).getMediaTrackGroup();

            // Group types follow the media track type constants: 1 audio, 2 video, 3 text. Groups
            // of any other type are ignored.
            switch (trackGroup.type) {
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
            // Position 0 keeps the player's default selection and gets no override; a stored
            // position that no longer fits the new list is reset to 0.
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
            // A stored value of -1, 1 or one beyond the list resets the choice to 1 without an
            // override; 0 hides the subtitle text view, and any other valid position shows it and
            // selects that group.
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

    /**
     * Must run after setupViews, since it clears the track adapters and buttons set up there. The
     * track lists stay empty until the next ready state calls refreshTracks.
     */
    public final void loadStream() {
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

        // Replaces the player's playlist with the stream, from its default position
        player.setMediaItems(ImmutableList.of(MediaItem.fromUri(streamUrl)), true);
        player.prepare();

        // Local playback starts only while nothing is being cast
        if (!castAvailable || castSession.activeSession == null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Fills the screen width and derives the height, falling back to the full height when the
     * result is too tall. On a 1920x1080 screen, 16:9 gives 1920x1080, 21:9 gives 1920x822, and
     * 4:3 gives a height of 1440, too tall, so it becomes 1440x1080.
     */
    public final void applyAspectRatio(float aspectRatio) {
        if(aspectRatio == 0) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            playerView.getLayoutParams().width = screenWidth;
            playerView.getLayoutParams().height = screenHeight;
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

            int playerViewWidth;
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

    /**
     * Selects the first format of the group; setOverrideForType replaces any earlier override for
     * the same track type, so each type carries at most one override.
     */
    public final void overrideTrack(TrackGroup trackGroup) {
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        TrackSelectionParameters.Builder parametersBuilder = parameters.buildUpon();
        parametersBuilder.setOverrideForType(new TrackSelectionOverride(trackGroup, ImmutableList.of(0)));
        TrackSelectionParameters newParameters = parametersBuilder.build();
        player.setTrackSelectionParameters(newParameters);
    }

    /**
     * Each call restarts the 3500 ms auto-hide timer: a visible layout has its pending hide
     * removed before a new one is posted.
     */
    public final void showControls() {
        if(controlsLayout.getVisibility() == View.VISIBLE) {
            uiHandler.removeCallbacks(hideControlsRunnable);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
        }

        uiHandler.postDelayed(hideControlsRunnable, 3500L);
    }

    /**
     * Keeps the loading indicator and the fullscreen button mutually exclusive on screen; callers
     * check the indicator first so they flip it only in the intended direction.
     */
    public final void toggleLoading() {
        if(loadingIndicator.getVisibility() == View.VISIBLE) {
            loadingIndicator.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.GONE);
        }
    }

    /**
     * Closing an open list brings back the controls; opening a list first hides the aspect-ratio,
     * options and track lists, so among these only the requested one is shown. Passing null just
     * hides all three.
     */
    public final void toggleListVisibility(ListView view) {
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

    /**
     * Toggles the list only when the same adapter is requested again (closing it) or the list is
     * hidden (opening it). Going from the audio adapter to the subtitle adapter while the list is
     * open only swaps its content and keeps it open.
     */
    public final void showTrackAdapter(TrackAdapter view) {
        boolean toggleVisibility = (trackSelectionList.getAdapter()!= null &&
                trackSelectionList.getAdapter().equals(view)) || trackSelectionList.getVisibility() == View.GONE;
        trackSelectionList.setAdapter(view);
        if (toggleVisibility){
            toggleListVisibility(trackSelectionList);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The fullscreen button doubles as the play state icon: one image while playing, the other
        // while paused.
        if (playWhenReady) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        onPlayerFailed();
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        // Only the first cue's text is shown; each new cue restarts the 4500 ms hide timer, and an
        // empty group leaves the current text until that timer fires.
        if (!cueGroup.cues.isEmpty()) {
            subtitleHandler.removeCallbacks(hideSubtitleRunnable);
            subtitleText.setText(cueGroup.cues.get(0).text);
            subtitleHandler.postDelayed(hideSubtitleRunnable, 4500L);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Focus is pulled into the controls on every key event so D-pad navigation always starts
        // there.
        if (!controlsLayout.hasFocus()) {
            controlsLayout.requestFocus();
        }

        // Only key-down D-pad events on a focused side bar are handled here; other keys and key-up
        // events go on to the normal dispatch below.
        if ((volumeBar.isFocused() || brightnessBar.isFocused()) &&
                (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) &&
                event.getAction() == KeyEvent.ACTION_DOWN) {

            if (brightnessBar.isFocused()) {

                // Moving right from the brightness bar goes to the fullscreen button when shown,
                // otherwise straight to the volume bar.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (fullscreenButton.getVisibility() == View.VISIBLE) {
                        fullscreenButton.requestFocus();
                    } else {
                        volumeBar.requestFocus();
                    }
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {

                    // At either end of the range the event is not consumed and falls through to
                    // the normal dispatch.
                    if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && brightnessBar.getProgress() < brightnessBar.getMax()) ||
                            (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && brightnessBar.getProgress() > 0)) {
                        int delta = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) ? 5 : -5;
                        brightnessBar.applyProgress(brightnessBar.getProgress() + delta, true);
                        return true;
                    }

                } else {
                    // This branch receives DPAD_LEFT only, which moves focus to the settings
                    // button.
                    settingsButton.requestFocus();
                    return true;
                }

            } else {

                // Mirrors the brightness handling: left goes to the fullscreen button or the
                // brightness bar, and the volume moves one system step per key press.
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
                    // This branch receives DPAD_RIGHT only.
                    settingsButton.requestFocus();
                    return true;
                }
            }
        }

        // Releasing any D-pad key shows the controls and restarts their hide timer, then the event
        // still reaches the default dispatch.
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
