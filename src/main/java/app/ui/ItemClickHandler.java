/*
 * Handles a pick in the player's popup lists. Mode 0 applies an aspect ratio from
 * aspectRatioAdapter; any other mode works on trackSelectionList and finds the track kind by which
 * adapter is attached to it. Each path acts only when the choice differs from the stored one, then
 * closes the list if it is still visible.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.garvevo.iptvplayer.activities.MainActivity;

import java.util.Map;

import androidx.media3.common.TrackGroup;

import prefs.PrefsHelper;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode;
    public final BasePlayerActivity activity;

    public ItemClickHandler(BasePlayerActivity basePlayerActivity, int mode) {
        this.mode = mode;
        this.activity = basePlayerActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                BasePlayerActivity basePlayerActivity = this.activity;
                // Items are map entries whose Float value is the ratio; the position indexes the
                // adapter's items list.
                float floatValue = ((Float) ((Map.Entry) basePlayerActivity.aspectRatioAdapter.items.get(i)).getValue()).floatValue();
                if (floatValue != basePlayerActivity.aspectRatio) {
                    basePlayerActivity.aspectRatio = floatValue;
                    String name = MainActivity.playlist.getName();
                    // Saved per playlist under the key prefix plus the playlist's name, so a
                    // playlist named Home stores under aspect_ratio_string_Home.
                    PrefsHelper.getPrefs(basePlayerActivity).edit().putFloat("aspect_ratio_string_" + name, floatValue).apply();
                    basePlayerActivity.aspectRatioAdapter.notifyDataSetChanged();
                    basePlayerActivity.applyAspectRatio(floatValue);
                }
                // Also reached when the same ratio is picked again, so the list closes either way.
                if (basePlayerActivity.aspectRatioList.getVisibility() == View.VISIBLE) {
                    basePlayerActivity.toggleListVisibility(basePlayerActivity.aspectRatioList);
                    return;
                }
                return;
            default:
                BasePlayerActivity basePlayerActivity2 = this.activity;
                // The attached adapter tells which track kind was tapped; audio is checked next,
                // and anything else is treated as subtitles.
                if (basePlayerActivity2.trackSelectionList.getAdapter().equals(basePlayerActivity2.videoTrackAdapter)) {
                    TrackGroup trackGroup = (TrackGroup) basePlayerActivity2.videoTrackAdapter.items.get(i);
                    // Tapping the current track again skips overrideTrack and only closes the
                    // list.
                    if (i != basePlayerActivity2.videoTrackIndex) {
                        basePlayerActivity2.overrideTrack(trackGroup);
                        basePlayerActivity2.videoTrackIndex = i;
                    }
                    if (basePlayerActivity2.trackSelectionList.getVisibility() == View.VISIBLE) {
                        basePlayerActivity2.toggleListVisibility(basePlayerActivity2.trackSelectionList);
                        return;
                    }
                    return;
                } else if (basePlayerActivity2.trackSelectionList.getAdapter().equals(basePlayerActivity2.audioTrackAdapter)) {
                    TrackGroup trackGroup2 = (TrackGroup) basePlayerActivity2.audioTrackAdapter.items.get(i);
                    if (i != basePlayerActivity2.audioTrackIndex) {
                        basePlayerActivity2.overrideTrack(trackGroup2);
                        basePlayerActivity2.audioTrackIndex = i;
                    }
                    if (basePlayerActivity2.trackSelectionList.getVisibility() == View.VISIBLE) {
                        basePlayerActivity2.toggleListVisibility(basePlayerActivity2.trackSelectionList);
                        return;
                    }
                    return;
                } else {
                    // A null entry means no subtitle track: the text view is hidden and no
                    // override is made, but the index still moves to this position.
                    TrackGroup trackGroup3 = (TrackGroup) basePlayerActivity2.subtitleTrackAdapter.items.get(i);
                    if (i != basePlayerActivity2.subtitleTrackIndex) {
                        if (trackGroup3 != null) {
                            // Shows the subtitle view again when a real track follows an earlier
                            // null choice.
                            if (basePlayerActivity2.subtitleText.getVisibility() == View.GONE) {
                                basePlayerActivity2.subtitleText.setVisibility(View.VISIBLE);
                            }
                            basePlayerActivity2.overrideTrack(trackGroup3);
                        } else {
                            basePlayerActivity2.subtitleText.setVisibility(View.GONE);
                        }
                        basePlayerActivity2.subtitleTrackIndex = i;
                        // Only the subtitle path refreshes its adapter and clears the text, so a
                        // line from the old track is not left on screen.
                        basePlayerActivity2.subtitleTrackAdapter.notifyDataSetChanged();
                        basePlayerActivity2.subtitleText.setText((CharSequence) null);
                    }
                    if (basePlayerActivity2.trackSelectionList.getVisibility() == View.VISIBLE) {
                        basePlayerActivity2.toggleListVisibility(basePlayerActivity2.trackSelectionList);
                        return;
                    }
                    return;
                }
        }
    }
}
