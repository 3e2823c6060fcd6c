/*
 * Handles the two buttons of the favourite-options dialog on the live-stream screen: action 0
 * enters reorder mode, disabling the stream grid and redrawing it so the selected row shows its
 * move arrows, while any other action calls toggleFavorite for the stream picked by the long
 * press. The dialog is dismissed in both cases.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import dialogs.FavoriteOptionsDialog;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.xtream.LiveCategory;

public final class DialogClickListener implements View.OnClickListener {

    public final LiveStreamActivity activity;
    public final FavoriteOptionsDialog dialog;
    public final int action;

    public DialogClickListener(LiveStreamActivity activity, FavoriteOptionsDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LiveStreamActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                activity.reorderMode = true;
                activity.streamGrid.setEnabled(false);
                activity.gridAdapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            default: {
                LiveCategory category = LiveStreamActivity.selectedCategory;
                activity.toggleFavorite();
                dialog.dismiss();
                return;
            }
        }
    }
}
