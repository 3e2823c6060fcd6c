/*
 * Holds one Xtream playlist's catalog: live, radio, movie and series categories, each kept both as
 * an ordered list and as a map keyed by category id, plus EPG containers keyed by an EPG key. The
 * initialize methods must run before anything is added, since they create the lists and put the
 * built-in categories at fixed indexes (live and radio: all 0, favorites 1, history 2; VOD:
 * watched 0, favorites 1). Live category ids are mirrored into the radio lists by addLiveCategory.
 * EPG data is fetched in the background by downloadEpg into containers that prepareEpg must have
 * created first.
 */
package com.garvevo.iptvplayer.xtream;

import callbacks.EpgDownloader;

import epg.EpgListener;

import app.util.CommonUtils;

import tasks.LoginTask;

import android.content.Context;
import android.os.AsyncTask;

import com.garvevo.iptvplayer.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XtreamPlaylist {
    public static final String ALL = "all";
    /**
     * Index of the aggregate category in the live and radio lists. The add methods use the literal
     * indexes 0, 1 and 2 instead of these constants, so reordering the initialize methods would
     * break them.
     */
    public static final int ALL_ID = 0;
    public static final String FAVORITES = "favorites";
    public static final int FAVORITES_LIVE_ID = 1;
    public static final String HISTORY = "history";
    public static final int HISTORY_LIVE_ID = 2;
    public static final String RECENTLY_ADDED = "added";
    public static final String RECENTLY_UPDATED = "updated";
    public static final String RECENTLY_WATCHED = "watched";
    /**
     * VOD lists hold recently watched at index 0 and favorites at index 1, the order in which
     * initializeMovies and initializeSeries add them.
     */
    public static final int VODS_FAVORITES_ID = 1;
    public static final int VODS_RECENTLY_WATCHED_ID = 0;
    private List<LiveCategory> liveCategories;
    private HashMap<String, LiveCategory> liveCategoriesHash;
    private LoginInfo loginInfo;
    private List<VodCategory> movieCategories;
    private HashMap<String, VodCategory> movieCategoriesHash;
    private final String name;
    private List<LiveCategory> radioCategories;
    private HashMap<String, LiveCategory> radioCategoriesHash;
    private List<VodCategory> seriesCategories;
    private HashMap<String, VodCategory> seriesCategoriesHash;
    private final String all;
    private final String favorites;
    private final String history;
    private final String recentlyWatched;
    private final String recentlyAdded;
    private final String recentlyUpdated;
    private final String myList;
    /**
     * One container per EPG key, created by prepareEpg; the lookup methods below return null or
     * false for keys that were never prepared.
     */
    public final HashMap<String, EpgContainer> epgListings;

    /**
     * The strings after name are display names for the built-in categories. No category list
     * exists until the matching initialize method runs.
     */
    public XtreamPlaylist(String name, String all, String favorites, String history, String recentlyWatched, String recentlyAdded, String recentlyUpdated, String myList) {
        this.name = name;
        this.all = all;
        this.history = history;
        this.favorites = favorites;
        this.recentlyWatched = recentlyWatched;
        this.recentlyAdded = recentlyAdded;
        this.recentlyUpdated = recentlyUpdated;
        this.myList = myList;
        this.epgListings = new HashMap<>();
    }

    public void addEpgListener(String epgKey, EpgListener epgListener) {
        // Needs prepareEpg to have run for this key; otherwise get returns null and the call
        // throws.
        this.epgListings.get(epgKey).addEpgListener(epgListener);
    }

    public void addFavoriteLiveStream(LiveStream liveStream) {
        // Index 1 is the favorites category created second by initializeLive.
        this.liveCategories.get(1).addLiveStream(liveStream);
        liveStream.setFavorite(true);
    }

    public void addFavoriteRadioStream(LiveStream liveStream) {
        this.radioCategories.get(1).addLiveStream(liveStream);
        liveStream.setFavorite(true);
    }

    public void addHistoryLiveStream(LiveStream liveStream) {
        this.liveCategories.get(2).addLiveStream(liveStream);
    }

    public void addHistoryRadioStream(LiveStream liveStream) {
        this.radioCategories.get(2).addLiveStream(liveStream);
    }

    /**
     * Every live category is copied into the radio lists under the same id and name, so both lists
     * grow in step and a radio stream can be filed under a live category id.
     */
    public void addLiveCategory(LiveCategory liveCategory) {
        this.liveCategories.add(liveCategory);
        this.liveCategoriesHash.put(liveCategory.getCategoryId(), liveCategory);
        LiveCategory radioCategory = new LiveCategory(liveCategory.getCategoryId(), liveCategory.getName());
        this.radioCategories.add(radioCategory);
        this.radioCategoriesHash.put(radioCategory.getCategoryId(), radioCategory);
    }

    public void addLiveStream(LiveStream liveStream, String categoryId) {
        // Each stream also goes into the "all" category at index 0, even when categoryId is
        // unknown and the second add is skipped.
        this.liveCategories.get(0).addLiveStream(liveStream);
        if (this.liveCategoriesHash.containsKey(categoryId)) {
            this.liveCategoriesHash.get(categoryId).addLiveStream(liveStream);
        }
    }

    public void addMovie(Movie movie, String categoryId) {
        // Movies with an unknown category id are dropped; unlike live streams, there is no
        // aggregate category to catch them.
        if (this.movieCategoriesHash.containsKey(categoryId)) {
            this.movieCategoriesHash.get(categoryId).addVod(movie);
        }
    }

    public void addMovieCategory(VodCategory vodCategory) {
        this.movieCategories.add(vodCategory);
        this.movieCategoriesHash.put(vodCategory.getCategoryId(), vodCategory);
    }

    public void addRadioStream(LiveStream liveStream, String categoryId) {
        this.radioCategories.get(0).addLiveStream(liveStream);
        if (this.radioCategoriesHash.containsKey(categoryId)) {
            this.radioCategoriesHash.get(categoryId).addLiveStream(liveStream);
        }
    }

    public void addRecentlyWatchedVod(Vod vod) {
        // Series go to the series "watched" category and every other Vod to the movie one, both
        // through addVodFirst at index 0.
        if (vod instanceof Series) {
            this.seriesCategories.get(0).addVodFirst(vod);
        } else {
            this.movieCategories.get(0).addVodFirst(vod);
        }
    }

    public void addSeries(Series series, String categoryId) {
        if (this.seriesCategoriesHash.containsKey(categoryId)) {
            this.seriesCategoriesHash.get(categoryId).addVod(series);
        }
    }

    public void addSeriesCategory(VodCategory vodCategory) {
        this.seriesCategories.add(vodCategory);
        this.seriesCategoriesHash.put(vodCategory.getCategoryId(), vodCategory);
    }

    public void downloadEpg(String epgKey, int streamId, boolean simpleDataTable, Context context) {
        // The task passes its downloaded result to an EpgDownloader bound to this playlist and
        // epgKey.
        AsyncTask task = new LoginTask(new EpgDownloader(this, epgKey, 29, false));
        // The base URL comes from the name of MainActivity.playlist, not from this instance's
        // name.
        String playlistUrl = CommonUtils.getBaseUrl(context, MainActivity.playlist.getName());
        // The flag picks which of the two XtreamHelper URLs is fetched for the stream; both use
        // the same thread-pool executor, so downloads can run in parallel.
        if (simpleDataTable) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{XtreamHelper.getSimpleDataTableUrl(playlistUrl, streamId)});
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{XtreamHelper.getEpgListingsUrl(playlistUrl, streamId)});
        }
    }

    /**
     * Returns null for an unprepared key, so callers must check it before use.
     */
    public EpgListing getCurrentEpgListing(String epgKey) {
        if (!this.epgListings.containsKey(epgKey)) {
            return null;
        }
        return this.epgListings.get(epgKey).getCurrentEpgListing();
    }

    public List<EpgListing> getEpgListings(String epgKey) {
        if (this.epgListings.containsKey(epgKey)) {
            return this.epgListings.get(epgKey).getEpgListings();
        }
        return null;
    }

    /**
     * Returns the live list itself, so changes made by callers show up here.
     */
    public List<LiveCategory> getLiveCategories() {
        return this.liveCategories;
    }

    public LoginInfo getLoginInfo() {
        return this.loginInfo;
    }

    public List<VodCategory> getMovieCategories() {
        return this.movieCategories;
    }

    public String getName() {
        return this.name;
    }

    public List<LiveCategory> getRadioCategories() {
        return this.radioCategories;
    }

    public List<VodCategory> getSeriesCategories() {
        return this.seriesCategories;
    }

    /**
     * Replaces any earlier live data, then adds all, favorites and history in that order so they
     * sit at indexes 0 to 2. The same objects go into the map under their ids.
     */
    public void initializeLive() {
        this.liveCategories = new ArrayList();
        this.liveCategoriesHash = new HashMap<>();
        LiveCategory allCategory = new LiveCategory("all", this.all);
        LiveCategory favoritesCategory = new LiveCategory("favorites", this.favorites);
        LiveCategory historyCategory = new LiveCategory("history", this.history);
        this.liveCategories.add(allCategory);
        this.liveCategories.add(favoritesCategory);
        this.liveCategories.add(historyCategory);
        this.liveCategoriesHash.put("all", allCategory);
        this.liveCategoriesHash.put("favorites", favoritesCategory);
        this.liveCategoriesHash.put("history", historyCategory);
    }

    /**
     * Goes through addMovieCategory so the built-in entries land in both the list and the map; the
     * favorites id is shown with the myList label.
     */
    public void initializeMovies() {
        this.movieCategories = new ArrayList();
        this.movieCategoriesHash = new HashMap<>();
        addMovieCategory(new VodCategory("watched", this.recentlyWatched));
        addMovieCategory(new VodCategory("favorites", this.myList));
        addMovieCategory(new VodCategory("added", this.recentlyAdded));
    }

    /**
     * Same layout as initializeLive; it must also run before addLiveCategory, which writes to the
     * radio structures.
     */
    public void initializeRadio() {
        this.radioCategories = new ArrayList();
        this.radioCategoriesHash = new HashMap<>();
        LiveCategory allCategory = new LiveCategory("all", this.all);
        LiveCategory favoritesCategory = new LiveCategory("favorites", this.favorites);
        LiveCategory historyCategory = new LiveCategory("history", this.history);
        this.radioCategories.add(allCategory);
        this.radioCategories.add(favoritesCategory);
        this.radioCategories.add(historyCategory);
        this.radioCategoriesHash.put("all", allCategory);
        this.radioCategoriesHash.put("favorites", favoritesCategory);
        this.radioCategoriesHash.put("history", historyCategory);
    }

    /**
     * Like initializeMovies, but the third built-in category is "updated" rather than "added".
     */
    public void initializeSeries() {
        this.seriesCategories = new ArrayList();
        this.seriesCategoriesHash = new HashMap<>();
        addSeriesCategory(new VodCategory("watched", this.recentlyWatched));
        addSeriesCategory(new VodCategory("favorites", this.myList));
        addSeriesCategory(new VodCategory("updated", this.recentlyUpdated));
    }

    public boolean isDownloadedEpg(String epgKey) {
        if (!this.epgListings.containsKey(epgKey)) {
            return false;
        }
        return this.epgListings.get(epgKey).isDownloaded();
    }

    public boolean isDownloadingEpg(String epgKey) {
        if (!this.epgListings.containsKey(epgKey)) {
            return false;
        }
        return this.epgListings.get(epgKey).isDownloading();
    }

    public void prepareEpg(String epgKey) {
        // Replaces any container already stored under this key, discarding its listings and
        // listeners.
        this.epgListings.put(epgKey, new EpgContainer());
    }

    public void removeEmptyLiveCategories() {
        // The first three categories (all, favorites, history) are always kept
        for (int i = this.liveCategories.size() - 1; i > 2; i--) {
            if (this.liveCategories.get(i).getLiveStreams().isEmpty()) {
                this.liveCategories.remove(i);
            }
            // The radio list is checked on its own, so a category can remain in one list after it
            // has been removed from the other.
            if (this.radioCategories.get(i).getLiveStreams().isEmpty()) {
                this.radioCategories.remove(i);
            }
        }
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
