/*
 * Keeps references only; it inflates and finds nothing itself, so a row's views are whatever the
 * creating adapter stores in the three public fields.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one category row of VodActivity: its title, its item count and the horizontal list of
 * its VODs; the fields stay null until ContentAdapter assigns them.
 */
public final class CategoryRowHolder extends RecyclerView.ViewHolder {
    public RecyclerView list;
    public TextView title;
    public TextView count;

    public CategoryRowHolder(View view) {
        super(view);
    }
}
