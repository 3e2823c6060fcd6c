/*
 * Handles long presses on the live and VOD grids. For live streams it records the pressed stream
 * and position; if the selected category is the one at index 1 of the shown tab, it opens a dialog
 * offering reorder or removal, and in any other category it toggles the favourite at once. For VOD
 * it toggles the pressed item's favourite.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import dialogs.FavoriteOptionsDialog;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.Vod;

public final class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {

    public final int mode;
    public final BaseListActivity host;

    public ItemLongClickHandler(BaseListActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                final LiveStreamActivity activity = (LiveStreamActivity) host;

                LiveCategory category;
                if (activity.showingLiveTab) {
                    category = (LiveCategory) activity.playlist.getLiveCategories().get(1);
                } else {
                    category = (LiveCategory) activity.playlist.getRadioCategories().get(1);
                }

                // position indexes shownItems, the filtered list, so it matches the row the user
                // pressed.
                activity.selectedStream = (LiveStream) activity.gridAdapter.shownItems.get(position);
                activity.selectedPosition = position;
                if (LiveStreamActivity.selectedCategory.equals(category)) {
                    FavoriteOptionsDialog dialog = new FavoriteOptionsDialog(activity);
                    dialog.reorderButton.setOnClickListener(new DialogClickListener(activity, dialog, 0));
                    dialog.removeButton.setOnClickListener(new DialogClickListener(activity, dialog, 1));
                    dialog.show();
                } else {
                    activity.toggleFavorite();
                }
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
            default: {
                VodActivity activity = (VodActivity) this.host;
                Vod vod = (Vod) activity.vodGridAdapter.shownItems.get(position);
                activity.toggleFavorite(vod);
                return true;
            }
        }
    }
}
