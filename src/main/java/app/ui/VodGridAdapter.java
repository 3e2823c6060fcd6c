/*
 * Binds each position's Vod from the given list to a PosterViewHolder, which draws the poster, and
 * puts the listeners on the holder's container. activity receives the click and long-click
 * handlers, while context only supplies the LayoutInflater, created once in the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.activities.VodActivity;
import com.garvevo.iptvplayer.xtream.Vod;

import java.util.List;

/**
 * Adapter of one category row of VodActivity: a poster tile per VOD. A tap opens the VOD's info
 * screen and a long press toggles it as a favourite.
 */
public final class VodGridAdapter extends RecyclerView.Adapter {
    public final VodActivity activity;
    public final List vods;
    public final LayoutInflater inflater;

    public VodGridAdapter(VodActivity activity, VodActivity context, List vods) {
        this.activity = activity;
        this.vods = vods;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getItemCount() {
        return vods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterViewHolder posterHolder = (PosterViewHolder) holder;
        Vod vod = (Vod) vods.get(position);
        // Listeners are replaced on every bind, because a recycled holder would otherwise still
        // act on the VOD it showed before.
        posterHolder.container.setOnClickListener(new VodClickListener(activity, vod));
        posterHolder.container.setOnLongClickListener(new LongClickHandler(this, vod, 1));
        posterHolder.bind(vod);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every tile uses the same poster holder.
        return PosterViewHolder.inflate(inflater, parent);
    }
}
