/*
 * Holds the views of a compact episode cell: a clickable container, a poster and a download
 * progress bar, which SeriesInfoAdapter assigns.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView poster;
        public ProgressBar progress;


        public SeasonViewHolder(View view) {
            super(view);
        }
}
