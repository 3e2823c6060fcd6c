/*
 * Holds one category row's views for ContentAdapter mode 0, which fills both public fields right
 * after creating the holder.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryItemHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView titleView;

    public CategoryItemHolder(View view) {
        super(view);
    }
}
