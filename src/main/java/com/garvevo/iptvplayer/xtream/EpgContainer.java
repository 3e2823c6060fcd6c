/*
 * Holds a channel's EPG listings and their download state, and notifies waiting listeners once. A
 * new container starts as downloading and not downloaded. setEpgListings stores the list, flips
 * both flags, gives each registered listener the listing that covers the current time, and then
 * clears the listeners. mergeDuplicates joins adjacent entries that repeat the same programme.
 */
package com.garvevo.iptvplayer.xtream;

import epg.EpgListener;

import json.JsonName;

import java.util.ArrayList;
import java.util.List;

public class EpgContainer {
    @JsonName("epg_listings")
    private List<EpgListing> epgListings;

    private final List<EpgListener> epgListeners;

    private boolean downloaded, downloading;

    public EpgContainer() {
        epgListings = new ArrayList<>();
        epgListeners = new ArrayList<>();
        downloaded = false;
        downloading = true;
    }

    public void addEpgListener(EpgListener l) {
        epgListeners.add(l);
    }

    /**
     * Finds the first listing whose range contains the current system time in milliseconds. The
     * start is inclusive and the end exclusive. It returns null when the list is null, empty or
     * has no match.
     */
    public EpgListing getCurrentEpgListing() {
        if (epgListings != null && !epgListings.isEmpty()) {
            for (EpgListing listing : epgListings) {
                long currentTime = System.currentTimeMillis();
                if (currentTime >= listing.getStart() && currentTime < listing.getEnd())
                    return listing;
            }
        }
        return null;
    }

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Walks backwards so that removing index i never shifts entries still to be visited. Two
     * neighbours merge when their title and description match ignoring case and the first one ends
     * inside the second's range. For example, 10–11 and 11–12 become a single 10–12 entry. Titles
     * and descriptions must not be null.
     */
    public void mergeDuplicates() {
        for (int i = epgListings.size() - 1; i > 0; i--) {
            final EpgListing listing1 = epgListings.get(i - 1);
            final EpgListing listing2 = epgListings.get(i);
            if (listing1.getTitle().equalsIgnoreCase(listing2.getTitle()) &&
                    listing1.getDescription().equalsIgnoreCase(listing2.getDescription())) {
                if (listing1.getEnd() >= listing2.getStart() && listing1.getEnd() <= listing2.getEnd()) {
                    listing1.setEnd(listing2.getEnd());
                    epgListings.remove(i);
                }
            }
        }
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
        setDownloaded(true);
        setDownloading(false);
        for (EpgListener listener : epgListeners) {
            listener.onEpgLoaded(getCurrentEpgListing());
        }
        // Clearing means each listener is notified at most once; listeners added after this wait
        // for the next call.
        epgListeners.clear();
    }
}
