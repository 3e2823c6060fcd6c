package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.xtream.Vod;
import com.squareup.picasso.Picasso;

/**
 * Holder for a poster tile of a VOD (category rows and the grid of VodActivity): poster, name,
 * rating and a favourite mark.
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

    /**
     * Inflates a tile and looks its views up once.
     */
    public static PosterViewHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_vod, parent, false);
        PosterViewHolder holder = new PosterViewHolder(view);
        holder.container = view.findViewById(R.id.vod_container);
        holder.poster = view.findViewById(R.id.vod_poster);
        holder.badge = view.findViewById(R.id.vod_favorite);
        holder.title = view.findViewById(R.id.vod_title);
        holder.subtitle = view.findViewById(R.id.vod_rating);
        return holder;
    }

    public final void bind(Vod vod) {
        title.setText(vod.getName());
        subtitle.setText(vod.getRating());
        // A recycled tile gets the bundled cover when this VOD has none.
        if (vod.getCover() == null || vod.getCover().isEmpty()) {
            poster.setImageResource(R.drawable.cover);
        } else {
            Picasso.get().load(vod.getCover()).into(poster);
        }
        badge.setVisibility(vod.isFavorite() ? View.VISIBLE : View.GONE);
    }
}
