/*
 * Plays a movie or series episode, saves how far it was watched, and offers a link to the next
 * episode. onCreate reads the title, cover, URL and ids from the intent extras and builds a stream
 * key: it comes from StringHelper.concat for a movie id, or is "s_" plus the episode id. It then
 * wires the controls and ends with loadVideo, which shows the cover and title, loads the stream
 * and passes the same metadata to a cast session when one is available. While playing, a UiTask
 * runs on a main-looper Handler. onPause writes the position and percentage into
 * MainActivity.episodeProgress and into the "progress" table, keyed by playlist name and stream
 * key.
 */
package com.garvevo.iptvplayer.activities;

import app.login.ClearInputListener;

import tasks.UiTask;

import util.StringHelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.BasePlayerActivity;
import app.ui.FocusHighlightListener;
import ui.PlayerControlListener;
import ui.PlayerSeekListener;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;
import com.garvevo.iptvplayer.xtream.SeriesSeason;
import com.garvevo.iptvplayer.xtream.VodProgress;
import com.squareup.picasso.Picasso;

public class VodPlayerActivity extends BasePlayerActivity {

    public TextView titleView;

    /**
     * streamKey is the key for both MainActivity.episodeProgress and the episode_id column of the
     * progress table.
     */
    public String title, cover, streamKey;
    /**
     * episodeId is above 0 only for a series episode, and the two indexes locate it in
     * SeriesInfoActivity.seasons.
     */
    public int episodeId, seasonIndex, episodeIndex;

    /**
     * Filled as a side effect of hasNextEpisode and left unchanged when it returns false.
     */
    public int nextEpisodeId, nextSeasonIndex, nextEpisodeIndex;

    public SeekBar seekBar;

    public PlayerSeekListener seekBarListener;

    public Handler handler;

    public UiTask progressUpdater;

    public static final int DEFAULT_MODE = 0;

    public TextView currentPositionView;

    public ImageView coverView;

    /**
     * Posts the progress task to the main-thread handler while playing, or removes any pending run
     * of it.
     */
    @Override
    public final void onIsPlayingChanged(boolean start) {
        if (start) {
            handler.post(progressUpdater);
        } else {
            handler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public final void onPlaybackEnded() {
        // Playback stopped before the end: reload the stream and resume at the same position
        if (player.getCurrentPosition() != player.getDuration()) {
            // The position is read before loadStream so the seek afterwards can restore it.
            long pos = player.getCurrentPosition();
            loadStream();
            player.seekTo(pos);
        }
    }

    @Override
    public final void onPlayerFailed() {
        // savedPosition acts as a retry count here: at 0, 1 and 2 it requests a reload and
        // increments, and once it reaches 3 the error toast is shown instead.
        if (savedPosition < 3) {
            pendingLoad = true;
            Toast.makeText(VodPlayerActivity.this, getResources().getString(R.string.reconnecting), Toast.LENGTH_SHORT).show();
            savedPosition++;
        } else {
            pendingLoad = false;
            Toast.makeText(VodPlayerActivity.this, getResources().getString(R.string.playback_error), Toast.LENGTH_SHORT).show();
        }
        if (!pendingLoad) {
            fullscreenButton.setImageResource(R.drawable.ic_play);
            // toggleLoading is called only while the indicator is visible, so this step hides it
            // rather than showing it.
            if (loadingIndicator.getVisibility() == View.VISIBLE)
                toggleLoading();
        }
    }

    @Override
    public final void refreshTracks() {
        // The seek bar range is the duration cast to int, so progress values share the player's
        // position units.
        seekBar.setMax((int) player.getDuration());
        // A stored position is restored only below 95 percent, so items watched almost to the end
        // keep the seek bar where the player is.
        if (MainActivity.episodeProgress.containsKey(streamKey)
                && ((VodProgress) MainActivity.episodeProgress.get(streamKey)).getProgress() < 95) {
            seekBar.setProgress((int) ((VodProgress) MainActivity.episodeProgress.get(streamKey)).getPosition());
        }
        super.refreshTracks();
    }

    /**
     * Moves the current position by a fraction of the duration. For example, with a duration of
     * 600000, a position of 100000 and a fraction of 0.1, the result is 160000. A forward jump
     * that would reach or pass the end keeps the current position. A backward jump is clamped at
     * 0, and a fraction of 0 returns the current position.
     */
    public final long getPositionForFraction(float fraction) {
        long current = player.getCurrentPosition();
        long increment = (long) (player.getDuration() * fraction);
        long position = current + increment;
        if (fraction > 0) {
            if (position < player.getDuration()) {
                position = Math.min(position, player.getDuration());
            } else {
                position = current;
            }
        } else {
            position = Math.max(position, 0);
        }
        return position;
    }

    public final void saveProgress() {
        // A zero or negative duration skips saving entirely, which also keeps the percentage below
        // from dividing by zero.
        if (player.getDuration() > 0) {
            if (episodeId > 0) {
                SeriesInfoActivity.lastIndex = episodeIndex;
            }
            long position = player.getCurrentPosition();
            // Integer percentage, for example position 300000 of 1200000 gives 25.
            int progress = (int) (100 * position / player.getDuration());
            boolean found;
            SQLiteDatabase db;
            ContentValues args;
            String playlistName = MainActivity.playlist.getName();
            // This local shadows the field; the episode_id column stores the stream key, such as
            // "s_42", not the numeric id.
            String episodeId = streamKey;
            // Presence must be checked before the put below, because after it the key is always
            // present; found decides between an update and an insert.
            if (MainActivity.episodeProgress.containsKey(streamKey))
                found = true;
            else
                found = false;
            MainActivity.episodeProgress.put(streamKey, new VodProgress(position, progress));
            if (found) {
                db = MainActivity.database.getWritableDatabase();
                args = new ContentValues();
                args.put("playlist_name", playlistName);
                args.put("episode_id", episodeId);
                args.put("position", position);
                args.put("progress", progress);
                db.update("progress", args, "playlist_name=? and episode_id=?", new String[]{playlistName, episodeId});
            } else {
                db = MainActivity.database.getWritableDatabase();
                args = new ContentValues();
                args.put("playlist_name", playlistName);
                args.put("episode_id", episodeId);
                args.put("position", position);
                args.put("progress", progress);
                db.insert("progress", null, args);
            }
        }
    }

    public final void loadVideo(String title, String cover, String url) {
        this.title = title;
        this.cover = cover;
        this.streamUrl = url;
        // A null or empty cover hides the image view instead of loading it.
        if (cover != null && !cover.isEmpty()) {
            Picasso.get().load(this.cover).into(coverView);
        } else
            coverView.setVisibility(View.GONE);
        titleView.setText(this.title);
        loadStream();
        if (castAvailable) {
            castSession.title = title;
            castSession.iconUrl = cover;
            castSession.mediaUrl = url;
            // The cast session is loaded from position 0 only when a session is already active;
            // otherwise only its metadata is updated.
            if (castSession.activeSession != null)
                castSession.load(0L);
        }
    }

    /**
     * Looks for the episode after the current one in the same season, or else the first episode of
     * the next season. The next season must hold at least one episode, or get(0) throws. It
     * returns false for the last episode of the last season.
     */
    public final boolean hasNextEpisode() {
        SeriesSeason season = SeriesInfoActivity.seasons.get(seasonIndex);
        if (episodeIndex < season.getEpisodes().size() - 1) {
            final SeriesEpisode episode = season.getEpisodes().get(episodeIndex + 1);
            nextEpisodeIndex = episodeIndex + 1;
            nextEpisodeId = episode.getId();
            nextSeasonIndex = seasonIndex;
            return true;
        } else if (seasonIndex < SeriesInfoActivity.seasons.size() - 1) {
            nextEpisodeId = SeriesInfoActivity.seasons.get(seasonIndex + 1).getEpisodes().get(0).getId();
            nextEpisodeIndex = 0;
            nextSeasonIndex = seasonIndex + 1;
            return true;
        }
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // While the seek bar has focus, left and right on the D-pad are consumed here, on both key
        // down and key up, so they never reach the default focus navigation.
        if (seekBar.isFocused() && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                long position = player.getCurrentPosition();
                // Each press moves 10000 position units, for example from 65000 to 75000 on right;
                // the new value goes through seekBar.setProgress, not directly to the player.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)
                    position += 10000;
                else
                    position -= 10000;
                seekBar.setProgress((int) position);
                showControls();
            }
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getExtras().getString("key_title");
        cover = getIntent().getExtras().getString("key_cover");
        streamUrl = getIntent().getExtras().getString("key_url");
        int movieId = getIntent().getExtras().getInt("key_movie_id");
        if (movieId > 0) {
            streamKey = StringHelper.concat(movieId, "m_");
        }
        episodeId = getIntent().getExtras().getInt("key_episode_id");
        // When both ids are present, the episode key replaces the movie key because it is assigned
        // later.
        if (episodeId > 0) {
            streamKey = "s_" + episodeId;
        }
        episodeIndex = getIntent().getExtras().getInt("key_episode_index");
        seasonIndex = getIntent().getExtras().getInt("key_season_index");
        setupViews(1, "video/mp4");
        LinearLayout nbLayout = findViewById(R.id.bottom_layout);
        nbLayout.setVisibility(View.VISIBLE);

        coverView = findViewById(R.id.cover);
        titleView = findViewById(R.id.title);
        ImageView control_next = findViewById(R.id.control_next);
        ImageView control_rew = findViewById(R.id.control_rew);
        ImageView control_fwd = findViewById(R.id.control_fwd);
        control_next.setOnClickListener(new PlayerControlListener(VodPlayerActivity.this, 0));
        control_rew.setOnClickListener(new PlayerControlListener(VodPlayerActivity.this, 1));
        control_fwd.setOnClickListener(new PlayerControlListener(VodPlayerActivity.this, 2));
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(seekBarListener = new PlayerSeekListener(this));
        currentPositionView = findViewById(R.id.current_position);
        handler = new Handler(Looper.getMainLooper());
        progressUpdater = new UiTask(this, 22);
        LinearLayout nextVideo = findViewById(R.id.next_video_layout);
        // Only episodes touch the next-video layout; for movies its visibility is left as the
        // layout defines it.
        if (episodeId > 0) {
            if (hasNextEpisode()) {
                nextVideo.setVisibility(View.VISIBLE);
                TextView nextVideoLabel = findViewById(R.id.next_video_label);
                nextVideo.setOnFocusChangeListener(new FocusHighlightListener(VodPlayerActivity.this, 1, nextVideoLabel));
                nextVideo.setOnClickListener(new ClearInputListener(VodPlayerActivity.this, 5, nextVideo));
            } else {
                nextVideo.setVisibility(View.GONE);
            }
        }
        // Called last because it uses coverView and titleView, which are looked up above.
        loadVideo(title, cover, streamUrl);
    }

    @Override
    public final void onDestroy() {
        // Removes any queued progress task so it cannot run after the activity is destroyed.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Progress is saved on every pause, before the superclass pause.
        saveProgress();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadStream();
    }
}
