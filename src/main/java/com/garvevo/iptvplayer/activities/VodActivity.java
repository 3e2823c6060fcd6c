/*
 * Lists movies or series, chosen by the int extra "type" where 2 means series. The screen has rows
 * for non-empty categories and a grid that holds each VOD once. onCreate collects the categories
 * from MainActivity.playlist, reads the saved sort order and wires the search, sort menu, click
 * and back handlers. toggleFavorite keeps the favorites category, the shared favorites id list,
 * its saved copy, the visible rows and their adapters in step. onResume skips its first call and
 * then refreshes or inserts the recently watched row.
 */
package com.garvevo.iptvplayer.activities;

import app.listeners.ItemSelectedListener;

import prefs.PrefsHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.Movie;
import com.garvevo.iptvplayer.xtream.Vod;
import com.garvevo.iptvplayer.xtream.VodCategory;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import search.SearchTextWatcher;

import sort.SortToggleAction;

import app.ui.BackCallback;
import app.ui.BaseListActivity;
import app.ui.CategoryRowHolder;
import app.ui.ChannelAdapter;
import app.ui.ContentAdapter;
import app.ui.ItemLongClickHandler;
import app.ui.VodClickListener;
import ui.VodGridAdapter;
import app.ui.VodItemClickListener;

import app.util.CommonUtils;

// VOD browser: category rows and a grid of movies or series.
// Supports sorting, searching and favorites.
public class VodActivity extends BaseListActivity {
	public static Vod lastVod;
	public RecyclerView categoryList;
	public GridView vodGrid;
	public VodGridAdapter vodGridAdapter;
	public ListView sortList;
	public int vodType;
	public boolean isFirstLoad;
	public ContentAdapter categoryAdapter;
    /**
     * Categories currently shown as rows, in playlist order. toggleFavorite and onResume edit this
     * list in place, each time with a matching adapter notification.
     */
    public ArrayList visibleCategories;
    public ChannelAdapter sortAdapter;
    public BackCallback backCallback;
    /**
     * Sort mode loaded per playlist. At 0, toggleFavorite takes positions from the plain vod list;
     * any other value uses getSortedVods.
     */
    public int sortOrder;
    public SortToggleAction sortComparator;

    /**
     * Adds the VOD to or removes it from the favorites category, which is index 1 of the
     * playlist's category list for its kind. The MainActivity id list is changed in step and saved
     * under that kind's key. Every laid-out row showing the VOD is redrawn, and the favorites row
     * is shown or hidden as needed.
     */
    public final void toggleFavorite(Vod vod) {
        List<VodCategory> categories;
        ArrayList favorites;
        String favoritesKey;
        // Anything that is not a Movie is handled as a series.
        if (vod instanceof Movie) {
            categories = MainActivity.playlist.getMovieCategories();
            favorites = MainActivity.movieFavorites;
            favoritesKey = "movie_favorites_";
        } else {
            categories = MainActivity.playlist.getSeriesCategories();
            favorites = MainActivity.seriesFavorites;
            favoritesKey = "series_favorites_";
        }

        VodCategory favoritesCategory = categories.get(1);
        int categoryPosition = visibleCategories.indexOf(favoritesCategory);
        app.ui.VodGridAdapter favoritesAdapter = null;
        // The favorites row's adapter can only be reached when that row is both visible and laid
        // out; otherwise no item notification is sent for it.
        if (categoryPosition > -1) {
            CategoryRowHolder holder = (CategoryRowHolder) categoryList.findViewHolderForAdapterPosition(categoryPosition);
            if (holder != null) favoritesAdapter = (app.ui.VodGridAdapter) holder.list.getAdapter();
        }

        if (vod.isFavorite()) {
            vod.setFavorite(false);
            // Positions are taken before removeVod.
            int rawPosition = favoritesCategory.getVods().indexOf(vod);
            // With a sort active, the row shows the sorted order, so the position comes from
            // getSortedVods. A VOD third in stored order but first when sorted notifies position
            // 0.
            int actualPosition = sortOrder == 0 ? rawPosition : favoritesCategory.getSortedVods().indexOf(vod);
            favoritesCategory.removeVod(vod);
            // Integer.valueOf selects remove(Object), so the id itself is removed, not the element
            // at index id.
            favorites.remove(Integer.valueOf(vod.getId()));
            if (favoritesAdapter != null) favoritesAdapter.notifyItemRemoved(actualPosition);
        } else {
            vod.setFavorite(true);
            // New favorites go to the front of both the category and the id list, which matches
            // the insert notified at 0.
            favoritesCategory.addVodFirst(vod);
            favorites.add(0, vod.getId());
            if (favoritesAdapter != null) favoritesAdapter.notifyItemInserted(0);
        }

        // Redraws the VOD in every laid-out row, since one VOD can appear in several categories.
        for (int i = 0; i < visibleCategories.size(); ++i) {
            CategoryRowHolder holder = (CategoryRowHolder) categoryList.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            app.ui.VodGridAdapter vodAdapter = (app.ui.VodGridAdapter) holder.list.getAdapter();
            if (vodAdapter == null) continue;
            int vodPosition = vodAdapter.vods.indexOf(vod);
            if (vodPosition != -1) vodAdapter.notifyItemChanged(vodPosition);
        }

        CommonUtils.saveStreamIds(MainActivity.playlist.getName(), favorites, favoritesKey, this);

        if (categoryPosition == -1) {
            // A hidden favorites row is placed after the recently watched row when that row is
            // shown, and at the top otherwise.
            int insertPos = visibleCategories.contains(categories.get(0)) ? 1 : 0;
            visibleCategories.add(insertPos, favoritesCategory);
            categoryAdapter.notifyItemInserted(insertPos);
        } else if (favoritesCategory.getVods().isEmpty()) {
            visibleCategories.remove(categoryPosition);
            categoryAdapter.notifyItemRemoved(categoryPosition);
        }

        // The grid is refreshed as well, since it lists the same VOD objects the categories hold.
        vodGridAdapter.notifyDataSetChanged();
    }

    public final void toggleSortMenu() {
        // Showing the menu also brings it to the front and gives it focus, so D-pad input lands on
        // it.
        if (sortList.getVisibility() == View.VISIBLE) {
            sortList.setVisibility(View.GONE);
        } else {
            sortList.setVisibility(View.VISIBLE);
            sortList.bringToFront();
            sortList.requestFocus();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vod);
        // getExtras() must not be null here, so the activity has to be started with the "type"
        // extra.
        vodType = getIntent().getExtras().getInt("type");
        isFirstLoad = true;

        String playlistName = MainActivity.playlist.getName();
        // The sort mode is stored per playlist under "sort_" plus its name and defaults to 0.
        sortOrder = PrefsHelper.getPrefs(this).getInt("sort_" + playlistName, 0);

        ((RelativeLayout) findViewById(R.id.btn_back)).setOnClickListener(new VodClickListener(this, 0));

        EditText searchInput = findViewById(R.id.search_input);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));

        List<VodCategory> sourceCategories;
        if (vodType == 2) {
            searchInput.setHint(getResources().getString(2131886511));
            sourceCategories = MainActivity.playlist.getSeriesCategories();
        } else {
            searchInput.setHint(getResources().getString(2131886510));
            sourceCategories = MainActivity.playlist.getMovieCategories();
        }

        visibleCategories = new ArrayList<>();
        ArrayList allVods = new ArrayList<>();
        // Ids already added are skipped, so a VOD found in several categories appears in the grid
        // once, at its first category's place.
        HashSet seenIds = new HashSet();

        // Non-empty categories are shown; the grid lists every VOD once
        for (VodCategory category : sourceCategories) {
            if (category.getVods().size() > 0) {
                visibleCategories.add(category);
                for (Vod vod : category.getVods()) {
                    if (!seenIds.contains(vod.getId())) {
                        allVods.add(vod);
                        seenIds.add(vod.getId());
                    }
                }
            }
        }

        categoryList = findViewById(R.id.category_recycler);
        categoryAdapter = new ContentAdapter(this, this, visibleCategories);
        categoryList.setAdapter(categoryAdapter);
        // With a view cache of 0, rows that scroll back into view are bound again.
        categoryList.setItemViewCacheSize(0);

        vodGrid = findViewById(R.id.vod_grid);
        vodGridAdapter = new VodGridAdapter(this, allVods);
        vodGrid.setAdapter(vodGridAdapter);
        vodGrid.setOnItemClickListener(new VodItemClickListener(this, 0));
        vodGrid.setOnItemLongClickListener(new ItemLongClickHandler(this, 1));
        vodGrid.setOnItemSelectedListener(new ItemSelectedListener());

        ((RelativeLayout) findViewById(R.id.btn_sort)).setOnClickListener(new VodClickListener(this, 1));

        sortList = findViewById(R.id.sort_list);
        sortList.setOnItemClickListener(new VodItemClickListener(this, 1));
        // Each entry pairs a label with its mode value; the list order is not the value order,
        // since mode 3 comes last.
        List<AbstractMap.SimpleEntry> sortEntries = new ArrayList<>();
        sortEntries.add(new AbstractMap.SimpleEntry(getResources().getString(2131886475), 0));
        sortEntries.add(new AbstractMap.SimpleEntry(getResources().getString(2131886512), 1));
        sortEntries.add(new AbstractMap.SimpleEntry(getResources().getString(2131886516), 2));
        sortEntries.add(new AbstractMap.SimpleEntry(getResources().getString(2131886513), 4));
        sortEntries.add(new AbstractMap.SimpleEntry(getResources().getString(2131886514), 5));
        sortEntries.add(new AbstractMap.SimpleEntry(getResources().getString(2131886515), 3));
        sortAdapter = new ChannelAdapter(this, sortEntries, 2);
        sortList.setAdapter(sortAdapter);

        sortComparator = new SortToggleAction(this, 1);
        backCallback = new BackCallback(this, 2);

        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
	}

	// Refreshes the recently watched row when returning to this screen
	@Override
	public final void onResume() {
		super.onResume();

		// On the first resume the lists are fresh from onCreate, so nothing is refreshed.
		if (!isFirstLoad) {
			List recentlyWatched;
			VodCategory recentCategory;
			if (vodType == 2) {
				recentlyWatched = MainActivity.seriesRecentWatch;
				recentCategory = MainActivity.playlist.getSeriesCategories().get(0);
			} else {
				recentlyWatched = MainActivity.movieRecentWatch;
				recentCategory = MainActivity.playlist.getMovieCategories().get(0);
			}

			// If anything has been watched, the recently watched category (index 0 of the playlist
			// list) is redrawn when it already heads the rows, and inserted at the top otherwise.
			// A non-empty row list is required for that check.
			if (recentlyWatched.size() > 0 && visibleCategories.size() > 0) {
				if (visibleCategories.get(0).equals(recentCategory)) {
					categoryAdapter.notifyItemChanged(0);
				} else {
					visibleCategories.add(0, recentCategory);
					categoryAdapter.notifyItemInserted(0);
				}
			}
		}

		// Cleared after the first resume so every later resume refreshes the recently watched row.
		isFirstLoad = false;
	}
}
