/*
 * Holds the views of one full episode row; SeriesInfoAdapter looks them up when it creates the
 * holder and fills them with an episode's number, progress, cover, title, rating, plot and
 * duration on each bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public TextView plot;
    public TextView duration;
    public RelativeLayout container;
    public TextView episodeNumber;
    public ProgressBar progress;
    public ImageView cover;
    public TextView title;
    public RatingBar ratingBar;


    public EpisodeViewHolder(View view) {
        super(view);
    }
}
