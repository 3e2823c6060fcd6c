package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks of the live screens: the host is the activity that mode expects.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseListActivity host;
    public final int mode;

    public ItemClickListener(BaseListActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            // MODES-BEGIN (each area adds its own cases here)
            // MODES-END
            default:
                return;
        }
    }
}
