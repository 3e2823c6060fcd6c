/*
 * One EPG programme entry, filled from the JSON names given in @JsonName. It keeps the raw start
 * and end strings as well as the numeric start_timestamp and stop_timestamp. EpgContainer compares
 * the numeric values with the current time and merges entries by title and description. Every
 * field is final except the end.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

public class EpgListing {

    @JsonName("id")
    private final String id;
    @JsonName("epg_id")
    private final String epgId;
    @JsonName("title")
    private final String title;

    @JsonName("start")
    private final String startString;

    @JsonName("end")
    private final String endString;

    @JsonName("description")
    private final String description;

    @JsonName("channel_id")
    private final String channelId;

    @JsonName("start_timestamp")
    private final long start;

    /**
     * Not final, because EpgContainer.mergeDuplicates extends it through setEnd.
     */
    @JsonName("stop_timestamp")
    private long end;

    @JsonName("has_archive")
    private final boolean archive;

    /**
     * Stores every argument unchanged with no checks, so null titles or descriptions reach the
     * case-insensitive comparisons in EpgContainer.
     */
    public EpgListing(String id, String epgId, String title, String startString, String endString, String description, String channelId, long start, long end, boolean archive) {
        this.id = id;
        this.epgId = epgId;
        this.title = title;
        this.startString = startString;
        this.endString = endString;
        this.description = description;
        this.channelId = channelId;
        this.start = start;
        this.end = end;
        this.archive = archive;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public long getEnd() {
        return end;
    }

    public String getEndString() {
        return endString;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getId() {
        return id;
    }

    public long getStart() {
        return start;
    }

    public String getStartString() {
        return startString;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasArchive() {
        return archive;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
