/*
 * Feeds a RecyclerView on the series info screen from a list of SeriesEpisode items. The single
 * type fixed at construction decides both which holder onCreateViewHolder makes and how
 * onBindViewHolder fills it, so one adapter never mixes kinds. items is public so a season change
 * can swap the list and call notifyDataSetChanged. Episode rows read saved progress from the
 * shared MainActivity.episodeProgress map.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;
import com.garvevo.iptvplayer.xtream.VodProgress;

import java.util.List;

import app.login.ClearInputListener;
import com.squareup.picasso.Picasso;
import tasks.DownloadTask;

/**
 * Type 0 binds SeasonViewHolder cells that download their episode when clicked; any other type
 * binds full EpisodeViewHolder rows. Both kinds read SeriesEpisode items.
 */
public final class SeriesInfoAdapter extends RecyclerView.Adapter {
    /**
     * Fixed per adapter; the viewType argument is not consulted, so every position gets the same
     * holder kind.
     */
    public final int type;
    public final SeriesInfoActivity activity;
    /**
     * Replaced wholesale by SeasonSelectListener; after swapping it, call notifyDataSetChanged.
     */
    public List items;
    public final LayoutInflater inflater;


    public SeriesInfoAdapter(SeriesInfoActivity activity, SeriesInfoActivity context, List items, int type) {
        super();
        this.type = type;
        this.activity = activity;
        this.items = items;
        // The inflater comes from the context argument, not from the activity field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getItemCount() {
        // In either mode the count is the list size, so an empty season shows no rows.
        switch(this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.type) {
            case 0: {
                // The cast holds because onCreateViewHolder made a SeasonViewHolder for type 0.
                SeasonViewHolder seasonHolder = (SeasonViewHolder) holder;
                SeriesEpisode episode = (SeriesEpisode) items.get(position);
                String title = episode.getTitle();
                String extension = episode.getExtension();
                String url = episode.getUrl();
                int id = episode.getId();
                ImageView poster = seasonHolder.poster;
                ProgressBar progress = seasonHolder.progress;
                // Built on each bind so a recycled cell always downloads the episode now at its
                // position.
                DownloadTask request = new DownloadTask(activity, title, extension, url, id, 2, poster, null, progress);
                ClearInputListener listener = new ClearInputListener(this, 2, request);
                seasonHolder.container.setOnClickListener(listener);
                return;
            }
            default: {
                EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
                Object[] objArr2 = new Object[1];
                SeriesEpisode episode = (SeriesEpisode) items.get(position);
                // The click listener also gets the holder and mode 4; it is rebuilt on each bind,
                // like the season cell's.
                episodeHolder.container.setOnClickListener(new ActionClickListener(this, episode, episodeHolder, 4));
                objArr2[0] = episode.getNumber();
                // %d needs an integral number, so episode 3 shows as 3; a non-integer value would
                // throw IllegalFormatConversionException.
                String episodeNum = String.format("%d", objArr2);
                episodeHolder.episodeNumber.setText(episodeNum);
                // Progress is looked up under s_ plus the episode id, for example s_1234; the bar
                // is reset to 0 when the key is absent because recycled rows keep their old value.
                String key = "s_" + episode.getId();
                boolean bool = MainActivity.episodeProgress.containsKey(key);
                ProgressBar progress = episodeHolder.progress;
                if(bool) {
                    progress.setProgress(((VodProgress) MainActivity.episodeProgress.get(key)).getProgress());
                } else {
                    progress.setProgress(0);
                }

                String image = episode.getImage();
                ImageView cover = episodeHolder.cover;
                // A null or empty image shows the bundled placeholder resource, again so that a
                // recycled row drops a previous cover.
                if(image != null && episode.getImage().length() > 0) {
                    Picasso.get().load(episode.getImage()).into(cover);
                } else {
                    cover.setImageResource(2131231372);
                }

                episodeHolder.title.setText(episode.getTitle());
                boolean hasRating = episode.hasRating();
                RatingBar ratingBar = episodeHolder.ratingBar;
                if(hasRating) {
                    // The rating string is halved for the bar, so 8.4 sets a rating of 4.2; with
                    // no rating the bar is cleared.
                    ratingBar.setRating(Float.parseFloat(episode.getRating()) / 2.0f);
                } else {
                    ratingBar.setRating(0.0f);
                }

                episodeHolder.plot.setText(episode.getPlot());
                episodeHolder.duration.setText(episode.getDuration());
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own type, matching onBindViewHolder's casts; a mismatch would
        // throw ClassCastException at bind.
        switch(type) {
            case 0: {
                View view = inflater.inflate(2131558481, parent, false);
                SeasonViewHolder seasonHolder = new SeasonViewHolder(view);
                // Views are found once here, so each bind only sets values.
                seasonHolder.container = (LinearLayout) view.findViewById(2131362027);
                seasonHolder.poster = (ImageView) view.findViewById(2131362028);
                seasonHolder.progress = (ProgressBar) view.findViewById(2131362029);
                return seasonHolder;
            }
            default: {
                View view = inflater.inflate(2131558482, parent, false);
                EpisodeViewHolder episodeHolder = new EpisodeViewHolder(view);
                episodeHolder.container = (RelativeLayout) view.findViewById(2131362038);
                episodeHolder.episodeNumber = (TextView) view.findViewById(2131362033);
                episodeHolder.progress = (ProgressBar) view.findViewById(2131362035);
                episodeHolder.cover = (ImageView) view.findViewById(2131362031);
                episodeHolder.title = (TextView) view.findViewById(2131362039);
                episodeHolder.ratingBar = (RatingBar) view.findViewById(2131362036);
                episodeHolder.plot = (TextView) view.findViewById(2131362034);
                episodeHolder.duration = (TextView) view.findViewById(2131362030);
                return episodeHolder;
            }
        }
    }
}
