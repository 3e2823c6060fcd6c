/*
 * Handles taps for several unrelated screens, chosen by the action code: 0 switches the
 * live-stream screen between its live and radio category lists, 1 deletes a playlist, 2 and 3
 * confirm a download, 4 plays a series episode, 5 plays a past guide programme through a
 * time-shift URL, and any other code toggles password visibility. The three Object fields are cast
 * inside each case, so their runtime types must match the action the listener was built with; a
 * mismatch throws ClassCastException at click time, not at construction.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import prefs.PrefsHelper;
import tasks.ActivityTask;
import tasks.DownloadTask;
import app.login.ConfirmDialog;
import app.util.CommonUtils;
import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.activities.MovieInfoActivity;
import com.garvevo.iptvplayer.activities.SeriesInfoActivity;
import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.activities.UserInfoActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;
import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.LiveCategory;
import com.garvevo.iptvplayer.xtream.LiveStream;
import com.garvevo.iptvplayer.xtream.SeriesEpisode;
import com.garvevo.iptvplayer.xtream.ServerInfo;
import com.garvevo.iptvplayer.xtream.UserInfo;
import com.garvevo.iptvplayer.xtream.XtreamHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Roles of payload, extra and target depend on action; for action 4, target is a
     * SeriesInfoAdapter, payload the SeriesEpisode and extra its EpisodeViewHolder.
     */
    public final Object payload;
    public final Object extra;
    public final Object target;
    public final int action;

    public ActionClickListener(Object target, Object payload, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Builds the password toggle: action 6 lands in the default case of onClick, where extra is
     * the password TextView and payload the icon ImageView.
     */
    public ActionClickListener(UserInfoActivity target, TextView extra, ImageView payload) {
        this.action = 6;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        Object payload = this.payload;
        Object extra = this.extra;
        Object target = this.target;
        String playlistName;
        switch (action) {
            case 0: {
                LiveStreamActivity activity = (LiveStreamActivity) target;
                int hasStreams;
                if (activity.showingLiveTab) {
                    ((ImageView) payload).setImageResource(2131231462);
                    ((LinearLayout) extra).setVisibility(View.GONE);
                    // hasStreams is 1 when the category at index 1 of the newly shown list has any
                    // streams, otherwise 0, and is handed to selectCategory below.
                    hasStreams = !((LiveCategory) activity.playlist.getRadioCategories().get(1)).getLiveStreams().isEmpty() ? 1 : 0;
                    // Assigning one list to both allItems and shownItems drops any earlier search
                    // filter on the category adapter.
                    activity.categoryAdapter.shownItems = activity.categoryAdapter.allItems = activity.playlist.getRadioCategories();
                    // Both branches flip the flag, so after the click it names the tab now shown.
                    activity.showingLiveTab ^= true;
                } else {
                    ((ImageView) payload).setImageResource(2131231440);
                    ((LinearLayout) extra).setVisibility(View.VISIBLE);
                    hasStreams = !((LiveCategory) activity.playlist.getLiveCategories().get(1)).getLiveStreams().isEmpty() ? 1 : 0;
                    activity.categoryAdapter.shownItems = activity.categoryAdapter.allItems = activity.playlist.getLiveCategories();
                    activity.showingLiveTab ^= true;
                }
                // The search text is cleared after the swap, so no old query is left in the box
                // over the new list.
                activity.categorySearchBox.getText().clear();
                activity.selectCategory(hasStreams);
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) ((ContentAdapter) target).context;
                playlistName = (String) payload;
                // The removal runs on the executor as ActivityTask action 17, while the screen
                // below is updated at once without waiting for it.
                mainActivity.executor.submit(new ActivityTask(mainActivity, 17, playlistName));

                int index;
                // Only the first entry equal to the name is removed, and notifyItemRemoved gets
                // that same index so the list drops exactly one row.
                for (index = 0; index < mainActivity.playlistNames.size(); ++index) {
                    if (((String) mainActivity.playlistNames.get(index)).equals(playlistName)) {
                        mainActivity.playlistNames.remove(index);
                        mainActivity.playlistAdapter.notifyItemRemoved(index);
                        break;
                    }
                }

                // When the deleted playlist was the selected one, the first remaining playlist is
                // loaded; with none left, the stored selection is set to null and the live, VOD
                // and series buttons and options are disabled.
                if (mainActivity.selectedPlaylist.equals(playlistName)) {
                    if (!mainActivity.playlistNames.isEmpty()) {
                        mainActivity.loadPlaylist((String) mainActivity.playlistNames.get(0));
                    } else {
                        PrefsHelper.getPrefs(mainActivity).edit().putString("selected_list", (String) null).apply();
                        mainActivity.liveButton.setEnabled(false);
                        mainActivity.vodButton.setEnabled(false);
                        mainActivity.seriesButton.setEnabled(false);
                        mainActivity.liveOptions.setEnabled(false);
                        mainActivity.vodOptions.setEnabled(false);
                        mainActivity.seriesOptions.setEnabled(false);
                        mainActivity.playlistNameText.setText("");
                        mainActivity.statusText.setText(mainActivity.getResources().getString(2131886198));
                        mainActivity.playlistSelector.setVisibility(View.GONE);
                    }
                }

                ((ConfirmDialog) extra).dismiss();
                break;
            }
            case 2: {
                MovieInfoActivity movieActivity = (MovieInfoActivity) target;
                ((ConfirmDialog) payload).dismiss();
                PrefsHelper.getPrefs(movieActivity).edit().putBoolean("download_flag_alert", true).apply();
                ((DownloadTask) extra).start();
                break;
            }
            // Same as case 2, but the preferences come from the adapter's activity.
            case 3: {
                SeriesInfoAdapter seriesAdapter = (SeriesInfoAdapter) target;
                ((ConfirmDialog) payload).dismiss();
                PrefsHelper.getPrefs(seriesAdapter.activity).edit().putBoolean("download_flag_alert", true).apply();
                ((DownloadTask) extra).start();
                break;
            }
            case 4: {
                SeriesInfoAdapter adapter = (SeriesInfoAdapter) target;
                SeriesEpisode episode = (SeriesEpisode) payload;
                // Playback needs a non-null, non-empty URL; otherwise only a toast is shown.
                if (episode.getUrl() != null && episode.getUrl().length() > 0) {
                    ArrayList seasons = SeriesInfoActivity.seasons;
                    Intent intent = new Intent(adapter.activity, VodPlayerActivity.class);
                    intent.putExtra("key_title", episode.getTitle());
                    intent.putExtra("key_cover", adapter.activity.series.getCover());
                    MainActivity.playlist.addRecentlyWatchedVod(adapter.activity.series);
                    // Integer.valueOf makes remove delete the id by value, not by index; re-adding
                    // it at 0 moves it to the front with one copy. E.g. [7, 3, 9] after watching 9
                    // becomes [9, 7, 3].
                    MainActivity.seriesRecentWatch.remove(Integer.valueOf(adapter.activity.series.getId()));
                    MainActivity.seriesRecentWatch.add(0, Integer.valueOf(adapter.activity.series.getId()));
                    // The reordered list is saved under the playlist name with the
                    // series_recent_watch_ prefix.
                    CommonUtils.saveStreamIds(MainActivity.playlist.getName(), MainActivity.seriesRecentWatch, "series_recent_watch_", adapter.activity);
                    EpisodeViewHolder holder = (EpisodeViewHolder) extra;
                    // The holder's current adapter position is stored as firstIndex and also sent
                    // as the episode index, next to the season index the activity is showing.
                    adapter.activity.firstIndex = holder.getBindingAdapterPosition();
                    intent.putExtra("key_episode_id", episode.getId());
                    intent.putExtra("key_episode_index", holder.getBindingAdapterPosition());
                    intent.putExtra("key_season_index", adapter.activity.currentIndex);
                    intent.putExtra("key_url", episode.getUrl());
                    adapter.activity.startActivity(intent);
                } else {
                    Toast.makeText(adapter.activity, adapter.activity.getResources().getString(2131886216), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                TvGuideActivity guideActivity = (TvGuideActivity) target;
                Intent intent = new Intent(guideActivity, VodPlayerActivity.class);
                EpgListing listing = (EpgListing) payload;
                intent.putExtra("key_title", listing.getTitle());
                LiveStream stream = (LiveStream) extra;
                intent.putExtra("key_cover", stream.getStreamIcon());
                ServerInfo serverInfo = MainActivity.playlist.getLoginInfo().getServerInfo();
                UserInfo userInfo = MainActivity.playlist.getLoginInfo().getUserInfo();
                // the catch-up window starts five minutes early and ends five minutes late
                long start = listing.getStart() - 300000L;
                long end = listing.getEnd() + 300000L;
                // The date part uses the device's configured locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", guideActivity.getResources().getConfiguration().locale);
                StringBuilder builder = new StringBuilder();
                builder.append(dateFormat.format(new Date(start)));
                builder.append(":");
                // Colons in the formatted time become dashes, and yyyy-MM-dd has none, so the one
                // colon left in startText separates date from time.
                builder.append(CommonUtils.formatTime(start, guideActivity).replace(":", "-"));
                String startText = builder.toString();
                // Duration covers the padded window: a 30-minute programme gives (1,800,000 +
                // 600,000) / 60,000 = 40 minutes.
                int durationMinutes = (int) ((end - start) / 60000L);
                // The URL combines the saved login's server and user details with the stream id,
                // the start text and the duration.
                intent.putExtra("key_url", XtreamHelper.getTimeShiftUrl(serverInfo.getProtocol(), serverInfo.getUrl(), serverInfo.getPortCalculated(), userInfo.getUsername(), userInfo.getPassword(), stream.getStreamId(), startText, durationMinutes));
                guideActivity.startActivity(intent);
                break;
            }
            default: {
                UserInfoActivity userActivity = (UserInfoActivity) target;
                // A null transformation shows the text as typed and PasswordTransformationMethod
                // masks it; passwordHidden records the state shown so the next tap flips it.
                if (userActivity.passwordHidden) {
                    ((TextView) extra).setTransformationMethod(null);
                    ((ImageView) payload).setImageResource(2131231386);
                    userActivity.passwordHidden = false;
                } else {
                    ((TextView) extra).setTransformationMethod(new PasswordTransformationMethod());
                    ((ImageView) payload).setImageResource(2131231387);
                    userActivity.passwordHidden = true;
                }
            }
        }

    }
}
