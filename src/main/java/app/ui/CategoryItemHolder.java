package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import s1.W_2;

/**
 * Row holder for item_category. ContentAdapter.f fills its fields right after construction.
 */
public final class CategoryItemHolder extends W_2 {
    public RelativeLayout container;
    public TextView titleView;

    public CategoryItemHolder(View view) {
        super(view);
    }
}
