/*
 * When a different season is picked in the selector, points the episode adapters at that season's
 * episode list and redraws them; the position indexes the static SeriesInfoActivity.seasons list.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;
import com.garvevo.iptvplayer.xtream.SeriesSeason;

import java.util.List;

public final class SeasonSelectListener implements AdapterView.OnItemSelectedListener {
    public final SeriesInfoActivity activity;
    public final SeriesInfoAdapter adapter;


    public SeasonSelectListener(SeriesInfoActivity activity, SeriesInfoAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        SeriesInfoActivity activity = this.activity;
        // Picking the season already shown does nothing, and currentIndex is updated first so the
        // check holds on the next call.
        if(activity.currentIndex != position) {
            activity.currentIndex = position;
            SeriesInfoAdapter episodeAdapter = activity.episodeAdapter;
            // The selector's order must match seasons, since its position picks the SeriesSeason
            // directly.
            episodeAdapter.items = ((SeriesSeason) SeriesInfoActivity.seasons.get(position)).getEpisodes();
            episodeAdapter.notifyDataSetChanged();
            List<SeriesEpisode> episodes = ((SeriesSeason) SeriesInfoActivity.seasons.get(position)).getEpisodes();
            SeriesInfoAdapter adapter = this.adapter;
            adapter.items = episodes;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
