/*
 * Back handler constructed with super(true), so it is enabled from the start and takes every back
 * press until it is disabled. handleOnBackPressed casts the activity according to the mode, and it
 * closes an open overlay before finishing the screen.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garvevo.iptvplayer.activities.VodActivity;

/**
 * The app's back callback: what back does depends on mode and on the activity's type.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public BackCallback(Activity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 1: {
                BasePlayerActivity player = (BasePlayerActivity) activity;
                // Back closes an open list first; with none open it leaves the player.
                if (player.trackSelectionList.getVisibility() == View.VISIBLE || player.aspectRatioList.getVisibility() == View.VISIBLE
                        || player.optionsList.getVisibility() == View.VISIBLE) {
                    // The list toggle is called with null rather than a view.
                    player.toggleListVisibility(null);
                } else {
                    player.finish();
                }
                return;
            }
            case 2: {
                VodActivity vodActivity = (VodActivity) activity;
                // Back closes the sort menu first; with it closed it leaves the screen.
                if (vodActivity.sortList.getVisibility() == View.VISIBLE) {
                    vodActivity.toggleSortMenu();
                } else {
                    vodActivity.finish();
                }
                return;
            }
            default:
                // Any mode other than 1 and 2 swallows the back press: the callback is enabled, so
                // the system default does not run either.
                return;
        }
    }
}
