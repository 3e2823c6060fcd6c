/*
 * Inflates the two-button options layout and exposes the buttons. It attaches no listeners itself,
 * so nothing happens on a tap until the caller adds them.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;

/**
 * Options for a stream long-clicked inside favourites: reorder it or remove it. The caller sets
 * the buttons' listeners.
 */
public final class FavoriteOptionsDialog extends Dialog {
    public final View reorderButton;
    public final View removeButton;

    public FavoriteOptionsDialog(LiveStreamActivity activity) {
        super(activity);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_favorite_options);
        reorderButton = findViewById(R.id.reorder_button);
        removeButton = findViewById(R.id.remove_button);
    }
}
