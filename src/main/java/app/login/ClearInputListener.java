package app.login;

import android.view.View;

import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;

/**
 * A click listener whose action depends on mode: the owner and the argument it is given are of
 * the type that mode expects.
 */
public final class ClearInputListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;
    public final Object argument;

    public ClearInputListener(Object owner, int mode, Object argument) {
        this.owner = owner;
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // MODES-BEGIN (each area adds its own cases here)
            case 1:
            case 2: {
                // Download gate of the movie screen (1) and of an episode cell (2): the first
                // download asks for confirmation (ActionClickListener 2/3), later ones start at once.
                tasks.DownloadTask task = (tasks.DownloadTask) argument;
                android.content.Context context = mode == 1 ? (android.content.Context) owner : ((app.ui.SeriesInfoAdapter) owner).activity;
                if (prefs.PrefsHelper.getPrefs(context).getBoolean("download_flag_alert", false)) {
                    task.start();
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.confirmButton.setOnClickListener(new app.ui.ActionClickListener(owner, dialog, task, mode + 1));
                dialog.titleView.setText(task.name);
                dialog.messageView.setText(com.garvevo.iptvplayer.R.string.download);
                dialog.show();
                return;
            }
            case 3: {
                // The guide's channel header plays its channel live; the guide lists the selected
                // category of the live tab.
                android.app.Activity activity = (android.app.Activity) owner;
                android.content.Intent intent = new android.content.Intent(activity, com.garvevo.iptvplayer.activities.LivePlayerActivity.class);
                intent.putExtra("channel_id_key", com.garvevo.iptvplayer.activities.LiveStreamActivity.selectedCategory.getLiveStreams().indexOf(argument));
                intent.putExtra("tv_mode_key", true);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                VodPlayerActivity player = (VodPlayerActivity) owner;
                // Plays the episode hasNextEpisode found, in this player, after saving this one.
                SeriesEpisode next = SeriesInfoActivity.seasons.get(player.nextSeasonIndex).getEpisodes().get(player.nextEpisodeIndex);
                player.saveProgress();
                player.episodeId = player.nextEpisodeId;
                player.episodeIndex = player.nextEpisodeIndex;
                player.seasonIndex = player.nextSeasonIndex;
                player.streamKey = "s_" + player.episodeId;
                if (!player.hasNextEpisode()) {
                    ((View) argument).setVisibility(View.GONE);
                }
                player.loadVideo(next.getTitle(), player.cover, next.getUrl());
                return;
            }
            case 0: {
                // Show/hide toggle of XtreamLoginDialog's password, as on the account screen.
                XtreamLoginDialog dialog = (XtreamLoginDialog) this.owner;
                if (dialog.passwordHidden) {
                    dialog.passwordInput.setTransformationMethod(null);
                    ((android.widget.ImageView) this.argument).setImageResource(2131231386);
                } else {
                    dialog.passwordInput.setTransformationMethod(new android.text.method.PasswordTransformationMethod());
                    ((android.widget.ImageView) this.argument).setImageResource(2131231387);
                }
                dialog.passwordHidden ^= true;
                return;
            }
            // MODES-END
            default:
                return;
        }
    }
}
