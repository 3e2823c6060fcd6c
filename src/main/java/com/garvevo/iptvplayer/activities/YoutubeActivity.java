/*
 * Shows a YouTube trailer: it reads the video key from the "key_youtube_trailer" extra, registers
 * the player view as an observer of the activity lifecycle, and attaches a TrailerPlayerListener
 * built from that key.
 */
package com.garvevo.iptvplayer.activities;

import android.os.Bundle;

import app.ui.BaseListActivity;

import youtube.TrailerPlayerListener;

import com.garvevo.iptvplayer.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubeActivity extends BaseListActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        String key = getIntent().getExtras().getString("key_youtube_trailer");
        final YouTubePlayerView youTubeView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(youTubeView);
        TrailerPlayerListener youTubePlayerListener = new TrailerPlayerListener(key, 2);
        youTubeView.addYouTubePlayerListener(youTubePlayerListener);
    }
}
