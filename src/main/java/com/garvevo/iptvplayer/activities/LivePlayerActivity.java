/*
 * Plays the live TV or radio channels of the category chosen in LiveStreamActivity, using the
 * stream list that LiveStreamActivity.selectedCategory holds. onCreate reads the starting index
 * and mode, restores the last URL format that worked and builds the views, and onResume starts
 * playback through playStream. playStream updates the recent-history category, the channel header
 * and the EPG, then rebuilds the list of URL formats to try. onPlayerFailed either retries the
 * same URL after playback has worked or moves to the next format, and refreshTracks saves the
 * format once playback starts. Remote-control digits and channel keys switch channels through
 * dispatchKeyEvent.
 */
package com.garvevo.iptvplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.tasks.DelayedTask;
import app.ui.BasePlayerActivity;
import app.ui.ChannelAdapter;
import app.ui.ClickListener;
import app.ui.EpgListener;
import app.ui.ItemClickListener;
import app.util.CommonUtils;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefsHelper;

/**
 * The live stream player activity.
 */
public class LivePlayerActivity extends BasePlayerActivity {
    /**
     * Shares the list object of LiveStreamActivity.selectedCategory, so channelIndex indexes into
     * that category's current order.
     */
    public List<LiveStream> streams;
    public int channelIndex;
    /**
     * True for live TV and false for radio; it picks which categories and which history key are
     * used. It stays false when the intent has no extras.
     */
    public boolean tvMode;
    /**
     * Set by refreshTracks once tracks are available and cleared by each playStream call;
     * onPlayerFailed uses it to choose between retrying and trying another format.
     */
    public boolean playbackStarted;

    /**
     * Digits typed so far on the remote, kept as text; empty means no number entry is in progress.
     */
    public String channelNumberInput;
    public TextView channelNumberView;

    public TextView channelIndexView;
    public ImageView channelLogoView;
    public TextView epgTimeView;
    public TextView epgTitleView;

    public ChannelAdapter channelListAdapter;

    /**
     * Formats still to try for the current channel, rebuilt by playStream; onPlayerFailed removes
     * each one that fails.
     */
    public ArrayList<String> urlFormats;
    public String currentUrlFormat;
    /**
     * Format last written to preferences, compared with currentUrlFormat so the write happens only
     * on a change.
     */
    public String savedUrlFormat;

    @Override
    public final void onPlayerFailed() {
        // Starts by assuming another attempt will follow, and each branch clears it when there is
        // nothing left to try.
        pendingLoad = true;
        if (playbackStarted) {
            // Once playback has worked, the same URL gets up to three retries, using the inherited
            // savedPosition as the counter: values 0, 1 and 2 retry, and 3 gives up.
            if (savedPosition < 3) {
                Toast.makeText(this, getResources().getString(2131886472), Toast.LENGTH_SHORT).show();
                savedPosition++;
            } else {
                pendingLoad = false;
                Toast.makeText(this, getResources().getString(2131886471), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Before playback has ever worked, the failing format is dropped and the next is
            // tried. With allowed formats ["m3u8","ts"] the list is ["m3u8","ts",""]; if "ts"
            // fails the list becomes ["m3u8",""] and "m3u8" is tried next, then "", then the
            // player gives up. If currentUrlFormat was not in the list, remove changes nothing and
            // the first entry is tried.
            urlFormats.remove(currentUrlFormat);
            if (!urlFormats.isEmpty()) {
                currentUrlFormat = urlFormats.get(0);
                LiveStream stream = streams.get(channelIndex);
                // Clears the stream's stored URL before asking for a URL in the new format.
                stream.setUrl(null);
                streamUrl = stream.getUrl(currentUrlFormat);
            } else {
                pendingLoad = false;
                Toast.makeText(this, getResources().getString(2131886471), Toast.LENGTH_SHORT).show();
            }
        }
        // With nothing left to try, the fullscreen button image is reset and the loading indicator
        // is hidden if it is showing.
        if (!pendingLoad) {
            fullscreenButton.setImageResource(2131231389);
            if (loadingIndicator.getVisibility() == View.VISIBLE) {
                toggleLoading();
            }
        }
    }

    @Override
    public final void refreshTracks() {
        super.refreshTracks();
        playbackStarted = true;
        // Runs each time tracks refresh, but writes the per-playlist preference only when a format
        // other than the saved one has worked.
        if (!currentUrlFormat.equals(savedUrlFormat)) {
            PrefsHelper.getPrefs(this).edit().putString("best_url_format_" + MainActivity.playlist.getName(), currentUrlFormat).apply();
            savedUrlFormat = currentUrlFormat;
        }
    }

    @Override
    public final void onPlaybackEnded() {
        // The position is read before loadStream and sought back to afterwards.
        long position = player.getCurrentPosition();
        loadStream();
        player.seekTo(position);
    }

    public final void playStream(final LiveStream stream) {
        // A new channel starts in format-fallback mode until refreshTracks reports success.
        playbackStarted = false;
        optionsList.setSelection(channelIndex);

        LiveCategory recentCategory;
        // Category index 2 of the live or radio list is the recent-history category.
        if (tvMode) {
            recentCategory = (LiveCategory) MainActivity.playlist.getLiveCategories().get(2);
        } else {
            recentCategory = (LiveCategory) MainActivity.playlist.getRadioCategories().get(2);
        }

        // Skipped while browsing the recent category itself, because moving the stream to the
        // front would reorder the same list that streams and channelIndex use.
        if (!LiveStreamActivity.selectedCategory.equals(recentCategory)) {
            String historyKey;
            ArrayList recent;
            if (tvMode) {
                recent = MainActivity.liveHistory;
                historyKey = "live_history_";
            } else {
                recent = MainActivity.radioHistory;
                historyKey = "radio_history_";
            }
            // This local list shadows the streams field.
            List<LiveStream> streams = recentCategory.getLiveStreams();
            // Removes an earlier entry first so the stream appears once. Integer.valueOf makes
            // remove match the id by value instead of treating it as a list index.
            if (streams.contains(stream)) {
                streams.remove(stream);
                recent.remove(Integer.valueOf(stream.getStreamId()));
            }
            // The category list and the saved id list are changed in the same way, keeping them in
            // parallel order before the ids are persisted.
            streams.add(0, stream);
            recent.add(0, stream.getStreamId());
            CommonUtils.saveStreamIds(MainActivity.playlist.getName(), recent, historyKey, this);
        }

        // Shows the 1-based channel number, so index 0 displays "1".
        channelIndexView.setText(String.format("%d", channelIndex + 1));

        if (stream.getStreamIcon() != null && !stream.getStreamIcon().isEmpty()) {
            Picasso.get().load(stream.getStreamIcon()).into(channelLogoView);
        } else {
            channelLogoView.setImageResource(2131231276);
        }

        // Clears the previous channel's EPG text before this channel's EPG state is known.
        epgTimeView.setVisibility(View.VISIBLE);
        epgTimeView.setText("");
        epgTitleView.setText("");

        // Three EPG cases: a download already in progress only gets a listener; a guide not yet
        // downloaded is prepared, listened to and downloaded; a downloaded guide is shown at once,
        // with the time hidden and a fallback title when no current programme exists.
        if (stream.hasEpg()) {
            if (MainActivity.playlist.isDownloadingEpg(stream.getEpgChannelId())) {
                MainActivity.playlist.addEpgListener(stream.getEpgChannelId(), new EpgListener(this));
            } else if (!MainActivity.playlist.isDownloadedEpg(stream.getEpgChannelId())) {
                MainActivity.playlist.prepareEpg(stream.getEpgChannelId());
                MainActivity.playlist.addEpgListener(stream.getEpgChannelId(), new EpgListener(this));
                MainActivity.playlist.downloadEpg(stream.getEpgChannelId(), stream.getStreamId(), true, this);
            } else {
                EpgListing programme = MainActivity.playlist.getCurrentEpgListing(stream.getEpgChannelId());
                if (programme != null) {
                    epgTitleView.setText(programme.getTitle());
                    CommonUtils.showEpgTime(programme, epgTimeView, this);
                } else {
                    epgTimeView.setVisibility(View.GONE);
                    epgTitleView.setText(getResources().getString(2131886456));
                }
            }

        } else {
            epgTimeView.setVisibility(View.GONE);
            epgTitleView.setText(getResources().getString(2131886456));
        }

        // The format list is rebuilt for every channel; the allowed formats come first and an
        // empty format is appended as the last fallback.
        urlFormats.clear();
        if (MainActivity.playlist.getLoginInfo().getUserInfo().getAllowedFormats() != null) {
            urlFormats.addAll(MainActivity.playlist.getLoginInfo().getUserInfo().getAllowedFormats());
        }
        urlFormats.add("");

        // Loads with the saved best format first. onPlayerFailed then works down urlFormats if it
        // fails.
        streamUrl = stream.getUrl(currentUrlFormat);
        loadStream();

        // Updates the cast session metadata on every channel change, but reloads from position 0
        // only when a remote client is attached.
        if (castAvailable) {
            castSession.title = stream.getName();
            castSession.iconUrl = stream.getStreamIcon();
            castSession.mediaUrl = streamUrl;
            if (castSession.remoteClient != null) {
                castSession.load(0L);
            }
        }
    }

    public final void appendChannelDigit(int digit) {
        // The first digit of an entry shows the number view and schedules a DelayedTask 3500 ms
        // later. Later digits only append, so pressing 1 then 2 shows "12".
        if (channelNumberInput.isEmpty()) {
            channelNumberView.setVisibility(View.VISIBLE);
            (new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask(this, 24), 3500L);
        }

        channelNumberInput += digit;
        channelNumberView.setText(channelNumberInput);
    }

    public final void nextChannel() {
        // Wraps at both ends. With 5 channels, next from index 4 goes to 0, and previous from 0
        // goes to 4.
        if (channelIndex == streams.size() - 1) {
            channelIndex = 0;
        } else {
            ++channelIndex;
        }

        playStream(streams.get(channelIndex));
    }

    public final void previousChannel() {
        if (channelIndex == 0) {
            channelIndex = streams.size() - 1;
        } else {
            --channelIndex;
        }

        playStream(streams.get(channelIndex));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on key release and consumes the digit and channel keys. Every other event,
        // including their key-down, goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_0:
                    appendChannelDigit(0);
                    return true;
                case KeyEvent.KEYCODE_1:
                    appendChannelDigit(1);
                    return true;
                case KeyEvent.KEYCODE_2:
                    appendChannelDigit(2);
                    return true;
                case KeyEvent.KEYCODE_3:
                    appendChannelDigit(3);
                    return true;
                case KeyEvent.KEYCODE_4:
                    appendChannelDigit(4);
                    return true;
                case KeyEvent.KEYCODE_5:
                    appendChannelDigit(5);
                    return true;
                case KeyEvent.KEYCODE_6:
                    appendChannelDigit(6);
                    return true;
                case KeyEvent.KEYCODE_7:
                    appendChannelDigit(7);
                    return true;
                case KeyEvent.KEYCODE_8:
                    appendChannelDigit(8);
                    return true;
                case KeyEvent.KEYCODE_9:
                    appendChannelDigit(9);
                    return true;
                case KeyEvent.KEYCODE_CHANNEL_UP:
                    nextChannel();
                    return true;
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    previousChannel();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Without extras, channelIndex keeps 0 and tvMode keeps false.
            channelIndex = intent.getExtras().getInt("channel_id_key");
            tvMode = intent.getExtras().getBoolean("tv_mode_key");
        }
        streams = LiveStreamActivity.selectedCategory.getLiveStreams();

        // Both fields start equal, so refreshTracks saves only when a different format
        // succeeds. An empty string is the default.
        savedUrlFormat = currentUrlFormat = PrefsHelper.getPrefs(this).getString("best_url_format_" + MainActivity.playlist.getName(), "");


        // Builds the player views with an HLS MIME type before the layout lookups below use them.
        setupViews(2, "application/x-mpegURL");

        ((LinearLayout) findViewById(R.id.gradient_header)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.info_text)).setVisibility(View.VISIBLE);

        // Must be non-null before appendChannelDigit calls isEmpty on it.
        channelNumberInput = "";
        channelNumberView = findViewById(R.id.channel_number);

        controlsLayout = findViewById(R.id.controls_layout);

        channelIndexView = findViewById(R.id.channel_index);
        channelLogoView = findViewById(R.id.channel_icon);
        epgTimeView = findViewById(R.id.epg_time);
        epgTitleView = findViewById(R.id.epg_title);

        ImageView listButton = findViewById(R.id.list_button);
        listButton.setVisibility(View.VISIBLE);
        listButton.setOnClickListener(new ClickListener(this, 0));

        // The adapter is given the same streams list, so the channel list shows the category's
        // current order.
        channelListAdapter = new ChannelAdapter(this, streams, 0);
        optionsList.setAdapter(channelListAdapter);
        optionsList.setOnItemClickListener(new ItemClickListener(this, 2));

        ((LinearLayout) findViewById(R.id.bottom_layout)).setVisibility(View.VISIBLE);

        (findViewById(R.id.controls_holder)).setOnClickListener(new ClickListener(this, 1));

        (findViewById(R.id.channel_info_holder)).setOnClickListener(new ClickListener(this, 2));

        // Created here because onResume calls playStream, which clears and fills this list, after
        // onCreate.
        urlFormats = new ArrayList<>();
    }

    @Override
    public final void onResume() {
        // Starts or restarts the current channel each time the activity comes to the foreground,
        // and before the base class's onResume runs.
        playStream(streams.get(channelIndex));

        super.onResume();
    }
}
