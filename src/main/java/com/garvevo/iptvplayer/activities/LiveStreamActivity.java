/*
 * Shows live or radio categories in a list and the chosen category's streams in a grid, with
 * search boxes, filter buttons and favorite handling. selectCategory publishes the choice through
 * the static selectedCategory, which LivePlayerActivity reads to get its channel list. Favorites
 * are category index 1 and are mirrored by an id list in MainActivity that is saved after each
 * change. In reorder mode the D-pad swaps the selected stream with a neighbour in both the
 * category list and the id list, and the key-down events are consumed so the grid's own focus does
 * not move.
 */
package com.garvevo.iptvplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.util.CommonUtils;

import app.listeners.ItemSelectedListener;

import app.ui.ActionClickListener;
import app.ui.BaseListActivity;
import app.ui.ButtonClickListener;
import app.ui.ItemClickListener;
import app.ui.ItemLongClickHandler;
import app.ui.LiveListAdapter;
import app.ui.SearchTextWatcher;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.XtreamPlaylist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Category list and stream grid for live streams and radios
 */
public class LiveStreamActivity extends BaseListActivity {
    public XtreamPlaylist playlist;
    /**
     * Chooses live categories and favorite keys when true, and radio ones when false; onCreate
     * starts it as true.
     */
    public boolean showingLiveTab;

    public EditText categorySearchBox;
    public EditText streamSearchBox;

    public LiveListAdapter categoryAdapter;

    /**
     * Holds the category chosen in this screen; the static selectedCategory below holds the same
     * value so other activities can read it.
     */
    public LiveCategory currentCategory;

    public LiveListAdapter gridAdapter;
    public GridView streamGrid;
    /**
     * Grid index of the stream being moved in reorder mode; moveSelectionBy keeps it in step with
     * each swap.
     */
    public int selectedPosition;
    /**
     * While true, D-pad keys reorder the selected stream instead of moving focus, and DPAD_CENTER
     * turns it off.
     */
    public boolean reorderMode;
    /**
     * Stream acted on by toggleFavorite and by reorder mode; it must be set before toggleFavorite
     * runs.
     */
    public LiveStream selectedStream;

    public static LiveCategory selectedCategory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);

        playlist = MainActivity.playlist;
        showingLiveTab = true;

        (findViewById(R.id.live_tab)).setOnClickListener(new ButtonClickListener(this, 0));

        // One listener instance serves both the category list and the stream grid.
        ItemSelectedListener itemSelectedListener = new ItemSelectedListener();

        //Category list
        ListView categoryList = findViewById(R.id.category_list);
        categoryList.setOnItemClickListener(new ItemClickListener(this, 0));
        categoryList.setOnItemSelectedListener(itemSelectedListener);

        categoryAdapter = new LiveListAdapter(this, playlist.getLiveCategories());
        categoryList.setAdapter(categoryAdapter);

        // Opens on favorites, which is index 1, unless it has no streams.
        int defaultSelection = 1;
        //If favorites are empty
        if (((LiveCategory) playlist.getLiveCategories().get(1)).getLiveStreams().isEmpty()) {
            defaultSelection = 0; //Select first category
        }

        //Categories search box
        categorySearchBox = findViewById(R.id.category_search);
        categorySearchBox.addTextChangedListener(new SearchTextWatcher(this, 0));

        //Categories filter button
        LinearLayout categoryFilterButton = findViewById(R.id.category_filter);
        categoryFilterButton.setOnClickListener(new ButtonClickListener(this, 1));

        //Stream grid
        streamGrid = findViewById(R.id.stream_grid);
        streamGrid.setOnItemSelectedListener(itemSelectedListener);
        streamGrid.setOnItemClickListener(new ItemClickListener(this, 1));
        streamGrid.setOnItemLongClickListener(new ItemLongClickHandler(this, 0));

        gridAdapter = new LiveListAdapter(this);

        //Streams search box
        streamSearchBox = findViewById(R.id.stream_search);
        streamSearchBox.addTextChangedListener(new SearchTextWatcher(this, 1));

        //Streams filter button
        ImageView streamFilterImage = findViewById(R.id.stream_filter_image);
        RelativeLayout streamFilterButton = findViewById(R.id.stream_filter_button);
        streamFilterButton.setOnClickListener(new ActionClickListener(this, streamFilterImage, categoryFilterButton, 0));

        // Fills the grid adapter's items before the adapter is attached to the grid.
        selectCategory(defaultSelection);
        streamGrid.setAdapter(gridAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes both views on return, because the player activity may have reordered the
        // recent-history category. The null checks cover a resume before the adapters exist.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public final void selectCategory(int position) {
        List<LiveCategory> categories;

        if (showingLiveTab) {
            categories = playlist.getLiveCategories();
        } else {
            categories = playlist.getRadioCategories();
        }

        // Indexes the list for the current tab, so position must be valid for that tab's
        // categories.
        currentCategory = categories.get(position);
        selectedCategory = currentCategory;

        // Setting shownItems to the full list removes any earlier search filter on the grid.
        gridAdapter.allItems = selectedCategory.getLiveStreams();
        gridAdapter.shownItems = gridAdapter.allItems;
        gridAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();

        // Empties the stream search box so its text matches the unfiltered grid.
        streamSearchBox.getText().clear();
    }

    public final void toggleFavorite() {
        String favoritesKey;
        ArrayList favorites;

        if (showingLiveTab) {
            favorites = MainActivity.favorites;
            favoritesKey = "favorites_";
        } else {
            favorites = MainActivity.radioFavorites;
            favoritesKey = "radio_favorites_";
        }

        List<LiveStream> favoriteStreams;

        if (showingLiveTab) {
            // Category index 1 is the favorites category for each tab, and its stream list is
            // changed in step with the saved id list.
            favoriteStreams = ((LiveCategory) playlist.getLiveCategories().get(1)).getLiveStreams();
        } else {
            favoriteStreams = ((LiveCategory) playlist.getRadioCategories().get(1)).getLiveStreams();
        }

        if (selectedStream.isFavorite()) {
            favoriteStreams.remove(selectedStream);
            // Integer.valueOf makes remove look for the id by value; an int argument would remove
            // by list index instead.
            favorites.remove(Integer.valueOf(selectedStream.getStreamId()));
            selectedStream.setFavorite(false);
        } else {
            favoriteStreams.add(selectedStream);
            favorites.add(selectedStream.getStreamId());
            selectedStream.setFavorite(true);
        }
        // Saves the id list under the tab's key prefix and the playlist name after every toggle.
        CommonUtils.saveStreamIds(MainActivity.playlist.getName(), favorites, favoritesKey, this);

        categoryAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    public final void moveSelectionBy(int position) {
        String favoritesKey;
        ArrayList favorites;

        if (showingLiveTab) {
            favorites = MainActivity.favorites;
            favoritesKey = "favorites_";
        } else {
            favorites = MainActivity.radioFavorites;
            favoritesKey = "radio_favorites_";
        }

        // Swaps the same two indexes in the category's streams and in the favorites id list, so
        // both must be in the same order. The target index is not checked here; callers check it.
        // With 4 columns, moving down from 5 swaps 5 and 9 and leaves selectedPosition at 9.
        Collections.swap(selectedCategory.getLiveStreams(), selectedPosition, selectedPosition + position);
        Collections.swap(favorites, selectedPosition, selectedPosition + position);
        CommonUtils.saveStreamIds(MainActivity.playlist.getName(), favorites, favoritesKey, this);

        selectedPosition += position;

        gridAdapter.notifyDataSetChanged();
        // Scrolls so the moved item sits about halfway down the grid.
        streamGrid.setSelectionFromTop(selectedPosition, streamGrid.getHeight() / 2);
    }

    public final void moveSelectionDown() {
        // Moves only if a full row exists below. With 10 streams and 4 columns, positions 0 to 5
        // may move down, and 6 would target 10, which is outside the list.
        if (selectedPosition < selectedCategory.getLiveStreams().size() - streamGrid.getNumColumns()) {
            moveSelectionBy(streamGrid.getNumColumns());
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        //Disallow navigation while in move mode
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // In reorder mode each D-pad release moves the stream if the target is in range, and
            // the key is consumed either way. With 4 columns, UP from position 2 does nothing.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (reorderMode) {
                        moveSelectionDown();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (reorderMode) {
                        if (selectedPosition >= streamGrid.getNumColumns()) {
                            moveSelectionBy(-streamGrid.getNumColumns());
                        }
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (reorderMode) {
                        if (selectedPosition < selectedCategory.getLiveStreams().size() - 1) {
                            moveSelectionBy(1);
                        }
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (reorderMode) {
                        if (selectedPosition > 0) {
                            moveSelectionBy(-1);
                        }
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Leaves reorder mode, clears the selection and enables the grid again.
                    if (reorderMode) { //Disable move mode
                        reorderMode = false;
                        selectedStream = null;
                        gridAdapter.notifyDataSetChanged();
                        streamGrid.setEnabled(true);
                        return true;
                    }
                break;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Key-down D-pad events are swallowed in reorder mode so the grid does not move focus
            // while the release events reorder the stream.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (reorderMode) {
                        return true;
                    }
                    break;
            }
        }

        // Outside reorder mode, and for all other keys, the base class handles the event.
        return super.dispatchKeyEvent(event);
    }
}
