/*
 * Runs a delayed player UI step on BasePlayerActivity: mode 0 hides the controls layout, and any
 * other mode clears the subtitle text.
 */
package app.ui;

import android.view.View;

public final class DelayedHideTask implements Runnable {
    public final int mode;
    public final BasePlayerActivity activity;

    public DelayedHideTask(BasePlayerActivity basePlayerActivity, int mode) {
        this.mode = mode;
        this.activity = basePlayerActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BasePlayerActivity basePlayerActivity = this.activity;
                // The controls stay up while any of the track, aspect ratio or options lists is
                // not GONE, so an open picker is not hidden from the user.
                if (basePlayerActivity.trackSelectionList.getVisibility() == View.GONE && basePlayerActivity.aspectRatioList.getVisibility() == View.GONE && basePlayerActivity.optionsList.getVisibility() == View.GONE) {
                    basePlayerActivity.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                BasePlayerActivity basePlayerActivity2 = this.activity;
                basePlayerActivity2.subtitleText.setText((CharSequence) null);
                return;
        }
    }
}
