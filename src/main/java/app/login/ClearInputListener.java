/*
 * Shared click handler for several screens. The owner and argument are stored as plain Objects,
 * and onClick casts them to the types its mode expects, so a mismatched pair throws
 * ClassCastException on the first click. The modes toggle password visibility, put downloads
 * behind a one-time confirmation, start the live player on a channel, or move the VOD player on to
 * the next episode.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import app.ui.ActionClickListener;
import app.ui.SeriesInfoAdapter;

import com.garvevo.iptvplayer.R;
import com.garvevo.iptvplayer.activities.LivePlayerActivity;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;

import prefs.PrefsHelper;

import tasks.DownloadTask;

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
            case 0: {
                // Show/hide toggle of XtreamLoginDialog's password, as on the account screen.
                XtreamLoginDialog dialog = (XtreamLoginDialog) this.owner;
                // While hidden, clearing the transformation shows the text; otherwise a new
                // PasswordTransformationMethod masks it again, and the icon in argument is swapped
                // to match.
                if (dialog.passwordHidden) {
                    dialog.passwordInput.setTransformationMethod(null);
                    ((ImageView) this.argument).setImageResource(2131231386);
                } else {
                    dialog.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    ((ImageView) this.argument).setImageResource(2131231387);
                }
                // The flag flips only after the field is updated, so it always describes what the
                // field shows after this click.
                dialog.passwordHidden ^= true;
                return;
            }
            case 1:
            case 2: {
                // Download gate of the movie screen (1) and of an episode cell (2): the first
                // download asks for confirmation (ActionClickListener 2/3), later ones start at once.
                DownloadTask task = (DownloadTask) argument;
                Context context = mode == 1 ? (Context) owner : ((SeriesInfoAdapter) owner).activity;
                // download_flag_alert defaults to false, so with no stored value the confirmation
                // dialog is shown.
                if (PrefsHelper.getPrefs(context).getBoolean("download_flag_alert", false)) {
                    task.start();
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(context);
                // mode + 1 maps 1 to ActionClickListener mode 2 and 2 to mode 3, passing on the
                // same owner and task.
                dialog.confirmButton.setOnClickListener(new ActionClickListener(owner, dialog, task, mode + 1));
                dialog.titleView.setText(task.name);
                dialog.messageView.setText(R.string.download);
                dialog.show();
                return;
            }
            case 3: {
                // The guide's channel header plays its channel live; the guide lists the selected
                // category of the live tab.
                Activity activity = (Activity) owner;
                Intent intent = new Intent(activity, LivePlayerActivity.class);
                // indexOf gives -1 when argument is not among the selected category's streams, and
                // that -1 is then sent as the channel index.
                intent.putExtra("channel_id_key", LiveStreamActivity.selectedCategory.getLiveStreams().indexOf(argument));
                intent.putExtra("tv_mode_key", true);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                VodPlayerActivity player = (VodPlayerActivity) owner;
                // Plays the episode hasNextEpisode found, in this player, after saving this one.
                SeriesEpisode next = SeriesInfoActivity.seasons.get(player.nextSeasonIndex).getEpisodes().get(player.nextEpisodeIndex);
                // Saved first, while the fields still describe the episode being left.
                player.saveProgress();
                player.episodeId = player.nextEpisodeId;
                player.episodeIndex = player.nextEpisodeIndex;
                player.seasonIndex = player.nextSeasonIndex;
                // With episodeId 42 the key becomes "s_42".
                player.streamKey = "s_" + player.episodeId;
                // Checked after the indices have moved, so it asks whether anything follows the
                // episode about to play; if nothing does, the view in argument is hidden.
                if (!player.hasNextEpisode()) {
                    ((View) argument).setVisibility(View.GONE);
                }
                player.loadVideo(next.getTitle(), player.cover, next.getUrl());
                return;
            }
            default:
                return;
        }
    }
}
