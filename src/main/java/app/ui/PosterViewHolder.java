package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a poster tile; its fields stay null until the creating adapter assigns them.
 */
public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView poster;
    public ImageView badge;
    public TextView title;
    public TextView subtitle;

    public PosterViewHolder(View view) {
        super(view);
    }
}
