/*
 * Updates MainActivity's loading UI for live, VOD and series. Most modes set one kind's progress
 * text to please_wait; modes 4, 5 and 7 end a load by hiding the progress layout, re-enabling
 * controls and clearing the matching loadPending flag.
 */
package app.ui;

import android.view.View;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.MainActivity;

public final class UiUpdateTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public UiUpdateTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            // Modes 0 and 6 set the VOD text, mode 1 and any mode above 7 set the series text, and
            // modes 2 and 3 set the live text.
            case 0:
                mainActivity.vodProgressText.setText(mainActivity.getResources().getString(R.string.please_wait));
                return;
            case 1:
                mainActivity.seriesProgressText.setText(mainActivity.getResources().getString(R.string.please_wait));
                return;
            case 2:
                mainActivity.liveProgressText.setText(mainActivity.getResources().getString(R.string.please_wait));
                return;
            case 3:
                mainActivity.liveProgressText.setText(mainActivity.getResources().getString(R.string.please_wait));
                return;
            case 4:
                // Ends a live load. It hides the progress, re-enables the live controls, shows the
                // playlist strip that a reload hides, and clears loadPendingLive.
                mainActivity.liveProgressLayout.setVisibility(View.GONE);
                mainActivity.contentLayout.setVisibility(View.VISIBLE);
                mainActivity.liveButton.setEnabled(true);
                mainActivity.liveOptions.setEnabled(true);
                mainActivity.loadPendingLive = false;
                return;
            case 5:
                mainActivity.vodProgressLayout.setVisibility(View.GONE);
                // The VOD button is enabled only with more than 3 movie categories: 3 leaves it
                // disabled and 4 enables it. The options control is enabled either way.
                if (MainActivity.playlist.getMovieCategories().size() > 3) {
                    mainActivity.vodButton.setEnabled(true);
                }
                mainActivity.vodOptions.setEnabled(true);
                // Clearing the flag marks the VOD load as finished.
                mainActivity.loadPendingVod = false;
                return;
            case 6:
                mainActivity.vodProgressText.setText(mainActivity.getResources().getString(R.string.please_wait));
                return;
            case 7:
                mainActivity.seriesProgressLayout.setVisibility(View.GONE);
                // Series follows the same rule: more than 3 series categories enables
                // seriesButton.
                if (MainActivity.playlist.getSeriesCategories().size() > 3) {
                    mainActivity.seriesButton.setEnabled(true);
                }
                mainActivity.seriesOptions.setEnabled(true);
                mainActivity.loadPendingSeries = false;
                return;
            default:
                mainActivity.seriesProgressText.setText(mainActivity.getResources().getString(R.string.please_wait));
                return;
        }
    }
}
