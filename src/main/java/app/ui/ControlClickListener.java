/*
 * Handles taps on the player's control buttons, with the constructor's mode choosing the action on
 * the shared BasePlayerActivity: ending the cast session, toggling play and pause, leaving the
 * player, toggling the aspect ratio list, or opening the video, audio or subtitle track list.
 */
package app.ui;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final BasePlayerActivity activity;

    public ControlClickListener(BasePlayerActivity basePlayerActivity, int mode) {
        this.mode = mode;
        this.activity = basePlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        BasePlayerActivity basePlayerActivity = this.activity;
        switch (this.mode) {
            case 0:
                basePlayerActivity.castSession.sessionManager.endCurrentSession(true);
                return;
            case 1:
                // pause when playback is requested, otherwise resume
                basePlayerActivity.player.setPlayWhenReady(!basePlayerActivity.player.getPlayWhenReady());
                return;
            case 2:
                // The back callback is off while back is dispatched, so back leaves the player.
                basePlayerActivity.backCallback.setEnabled(false);
                basePlayerActivity.getOnBackPressedDispatcher().onBackPressed();
                basePlayerActivity.backCallback.setEnabled(true);
                return;
            case 3:
                basePlayerActivity.toggleListVisibility(basePlayerActivity.aspectRatioList);
                return;
            case 4:
                // The video, audio and subtitle modes all open through showTrackAdapter and differ
                // only in the adapter passed.
                basePlayerActivity.showTrackAdapter(basePlayerActivity.videoTrackAdapter);
                return;
            case 5:
                basePlayerActivity.showTrackAdapter(basePlayerActivity.audioTrackAdapter);
                return;
            // Covers mode 6 and any other value, which open the subtitle track list.
            default:
                basePlayerActivity.showTrackAdapter(basePlayerActivity.subtitleTrackAdapter);
                return;
        }
    }
}
