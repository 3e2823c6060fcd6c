/*
 * A live or radio stream entry read from JSON, with a favourite flag and a stream URL. getUrl
 * builds the URL on first use from the current playlist's server and user info through
 * XtreamHelper.getLiveStreamUrl, and then caches it.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

import com.garvevo.iptvplayer.activities.MainActivity;

public class LiveStream {

    @JsonName("category_id")
    private String categoryId;
    @JsonName("name")
    private String name;
    @JsonName("stream_id")
    private int streamId;
    @JsonName("stream_type")
    private String type;

    public static final String TYPE_LIVE = "live";
    public static final String TYPE_RADIO = "radio_streams";

    @JsonName("stream_icon")
    private String streamIcon;
    @JsonName("epg_channel_id")
    private String epgChannelId;
    @JsonName("tv_archive")
    private int archive;
    private boolean favorite;

    private String url;

    public String getCategoryId() {
        return categoryId;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getName() {
        return name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getType() {
        return type;
    }

    /**
     * The format is used only when no URL is cached yet; later calls return the cached URL
     * whatever format they pass, unless setUrl replaced it. MainActivity.playlist and its login
     * info must be loaded before the first call.
     */
    public String getUrl(String format) {
        if (url == null) {
            final ServerInfo serverInfo = MainActivity.playlist.getLoginInfo().getServerInfo();
            final UserInfo userInfo = MainActivity.playlist.getLoginInfo().getUserInfo();
            url = XtreamHelper.getLiveStreamUrl(serverInfo.getProtocol(), serverInfo.getUrl(),
                    serverInfo.getPortCalculated(), userInfo.getUsername(), userInfo.getPassword(), streamId, format);
        }
        return url;
    }

    public boolean hasArchive() {
        // Only a tv_archive value of exactly 1 counts as having an archive.
        return archive == 1;
    }

    public boolean hasEpg() {
        // Both a null channel id and the literal text "null" count as having no EPG.
        return epgChannelId != null && !epgChannelId.equals("null");
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
