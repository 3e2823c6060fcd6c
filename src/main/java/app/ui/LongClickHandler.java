package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.xtream.Vod;

import app.login.ConfirmDialog;

/**
 * Long-click listener. Mode 0 expects a ContentAdapter whose context is a MainActivity, with a
 * String name. Other modes expect a VodGridAdapter and a Vod.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object position;

    public LongClickHandler(RecyclerView.Adapter baseAdapter, Object obj, int i) {
        this.mode = i;
        this.adapter = baseAdapter;
        this.position = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object obj = this.position;
        RecyclerView.Adapter baseAdapter = this.adapter;
        switch (this.mode) {
            case 0:
                ContentAdapter contentAdapter = (ContentAdapter) baseAdapter;
                MainActivity mainActivity = (MainActivity) contentAdapter.context;
                ConfirmDialog confirmDialog = new ConfirmDialog(mainActivity);
                // The confirm action receives the name and this dialog instance.
                ActionClickListener actionClickListener = new ActionClickListener(contentAdapter, (String) obj, confirmDialog, 1);
                confirmDialog.confirmButton.setOnClickListener(actionClickListener);
                String str = mainActivity.getResources().getString(R.string.delete_category);
                confirmDialog.titleView.setText(str);
                String format = mainActivity.getResources().getString(R.string.account_username, (String) obj);
                confirmDialog.messageView.setText(format);
                confirmDialog.show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            default:
                ((VodGridAdapter) baseAdapter).activity.toggleFavorite((Vod) obj);
                return true;
        }
    }
}
