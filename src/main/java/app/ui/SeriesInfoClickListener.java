/*
 * Handles two buttons of the series info screen: mode 0 acts as back through the activity's back
 * dispatcher, and any other mode opens YoutubeActivity for the series trailer.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.YoutubeActivity;

import java.util.ArrayList;

public final class SeriesInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final SeriesInfoActivity activity;


    public SeriesInfoClickListener(SeriesInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0:
                ArrayList seasons = SeriesInfoActivity.seasons;
                // Going through the dispatcher runs any registered back callbacks rather than just
                // finishing the activity.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                ArrayList seasons2 = SeriesInfoActivity.seasons;
                SeriesInfoActivity owner = activity;
                Intent intent = new Intent(owner, YoutubeActivity.class);
                // The trailer value travels under key_youtube_trailer, which the receiving screen
                // must read.
                intent.putExtra("key_youtube_trailer", activity.series.getYoutubeTrailer());
                owner.startActivity(intent);
        }
    }
}
