/*
 * A live-TV category read from category_id and category_name, which collects its live streams
 * through addLiveStream. Both constructors create an empty list, so getLiveStreams never returns
 * null; it returns the internal list itself, so changes to it change the category.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

import java.util.ArrayList;
import java.util.List;

public class LiveCategory {
    @JsonName("category_id")
    private String categoryId;
    @JsonName("category_name")
    private String name;
    private final List<LiveStream> liveStreams;

    public LiveCategory() {
        liveStreams = new ArrayList<>();
    }

    public LiveCategory(String categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
        liveStreams = new ArrayList<>();
    }

    public void addLiveStream(LiveStream liveStream) {
        liveStreams.add(liveStream);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<LiveStream> getLiveStreams() {
        return liveStreams;
    }

    public String getName() {
        return name;
    }
}
