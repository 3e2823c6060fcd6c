/*
 * Runnable whose run() switches on mode and casts target to the type that mode needs. Mode 24
 * commits a typed channel number in the live player, and modes 25 to 29 put a waiting message on
 * MainActivity's live, VOD or series progress text. It touches views, so it has to run on the main
 * thread; other modes do nothing.
 */
package app.tasks;

import android.view.View;

import app.ui.PlaylistLoadCallback;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.activities.MainActivity;

/**
 * A Runnable posted to the main thread; what it does depends on mode and on the target's type.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 24: {
                LivePlayerActivity player = (LivePlayerActivity) target;
                // The typed number counts from 1; a number outside the list is dropped.
                int number = Integer.parseInt(player.channelNumberInput);
                // With 10 streams, "3" plays index 2, while "0" and "12" are dropped.
                if (number > 0 && number <= player.streams.size()) {
                    player.channelIndex = number - 1;
                    player.playStream(player.streams.get(player.channelIndex));
                }
                // The input and its view are cleared whether or not the channel changed, so the
                // next digit starts a new number.
                player.channelNumberInput = "";
                player.channelNumberView.setVisibility(View.GONE);
                return;
            }
            // Both modes write the same text, so the live categories and the live streams share
            // one message.
            case 25:
            case 26: {
                // Progress text while the live categories or streams download.
                MainActivity activity = ((PlaylistLoadCallback) this.target).activity;
                activity.liveProgressText.setText(activity.getResources().getString(R.string.please_wait));
                return;
            }
            case 27:
            case 28: {
                MainActivity activity = ((PlaylistLoadCallback) this.target).activity;
                activity.vodProgressText.setText(activity.getResources().getString(R.string.please_wait));
                return;
            }
            case 29: {
                MainActivity activity = ((PlaylistLoadCallback) this.target).activity;
                activity.seriesProgressText.setText(activity.getResources().getString(R.string.loading_episodes));
                return;
            }
            default:
                return;
        }
    }
}
