/*
 * Holds a single row container; it is null until the creating code assigns it.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;


    public RowViewHolder(View view) {
        super(view);
    }
}
