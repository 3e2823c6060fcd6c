/*
 * Handles long presses: mode 0 asks whether to delete a playlist name shown by ContentAdapter, and
 * any other mode toggles a Vod as a favorite through a VodGridAdapter's activity.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.xtream.Vod;

import app.login.ConfirmDialog;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public LongClickHandler(RecyclerView.Adapter adapter, Object item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                // The adapter must be a ContentAdapter built for MainActivity, or these casts
                // throw.
                ContentAdapter contentAdapter = (ContentAdapter) adapter;
                MainActivity mainActivity = (MainActivity) contentAdapter.context;
                ConfirmDialog confirmDialog = new ConfirmDialog(mainActivity);
                // Confirming runs ActionClickListener mode 1 with the adapter, the name and the
                // dialog.
                ActionClickListener actionClickListener = new ActionClickListener(contentAdapter, (String) item, confirmDialog, 1);
                confirmDialog.confirmButton.setOnClickListener(actionClickListener);
                confirmDialog.titleView.setText(mainActivity.getResources().getString(R.string.delete_category));
                confirmDialog.messageView.setText(mainActivity.getResources().getString(R.string.account_username, (String) item));
                confirmDialog.show();
                // Returning true consumes the long press, so the view does not also treat it as a
                // click.
                return true;
            default:
                ((VodGridAdapter) adapter).activity.toggleFavorite((Vod) item);
                return true;
        }
    }
}
