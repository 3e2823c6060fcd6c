/*
 * A movie entry whose cover comes from stream_icon and whose id comes from stream_id. getUrl
 * builds the playback URL on first use through XtreamHelper.getVodUrl, using the container
 * extension, and caches it. Detail data is attached later through setVodInfo.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

import com.garvevo.iptvplayer.activities.MainActivity;

public class Movie extends Vod {

    @JsonName("stream_icon")
    protected String cover;
    @JsonName("added")
    private long added;
    @JsonName("stream_id")
    private int streamId;
    @JsonName("container_extension")
    private String extension;

    private MovieInfo movieInfo;

    private String url;

    public long getAdded() {
        // Scales the stored value by 1000, for example 1600000000 becomes 1600000000000.
        return added * 1000;
    }

    @Override
    public String getCover() {
        return cover;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public int getId() {
        return streamId;
    }

    public String getUrl() {
        // Built once and cached, so later changes to the playlist's login info do not change this
        // movie's URL.
        if (url == null) {
            final ServerInfo serverInfo = MainActivity.playlist.getLoginInfo().getServerInfo();
            final UserInfo userInfo = MainActivity.playlist.getLoginInfo().getUserInfo();
            url = XtreamHelper.getVodUrl(serverInfo.getProtocol(), serverInfo.getUrl(),
                    serverInfo.getPortCalculated(), userInfo.getUsername(), userInfo.getPassword(), streamId, extension);
        }
        return url;
    }

    public MovieInfo getVodInfo() {
        return movieInfo;
    }

    public void setVodInfo(MovieInfo movieInfo) {
        this.movieInfo = movieInfo;
    }
}
