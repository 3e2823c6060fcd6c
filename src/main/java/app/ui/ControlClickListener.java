package app.ui;

import android.view.View;

import k0.C_2;

/**
 * Player control clicks, chosen by mode. Modes 3-5 open the aspect, video and audio lists, and any
 * value above 5 opens the subtitle list.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final BasePlayerActivity activity;

    public ControlClickListener(BasePlayerActivity basePlayerActivity, int i) {
        this.mode = i;
        this.activity = basePlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        BasePlayerActivity basePlayerActivity = this.activity;
        switch (this.mode) {
            case 0:
                basePlayerActivity.castSession.remoteClient.release(true);
                return;
            case 1:
                // pause when playback is requested, otherwise resume
                if (basePlayerActivity.player.i()) {
                    C_2 mediaEngine = basePlayerActivity.player;
                    mediaEngine.Y();
                    int state = mediaEngine.D();
                    int findTrack = mediaEngine.B.c(state, false);
                    // A findTrack of -1 passes 2 as the second argument; any other value passes 1.
                    // The resume branch below keeps the same rule.
                    mediaEngine.V(findTrack, findTrack == -1 ? 2 : 1, false);
                    return;
                }
                C_2 mediaEngine2 = basePlayerActivity.player;
                mediaEngine2.Y();
                int findTrack2 = mediaEngine2.B.c(mediaEngine2.D(), true);
                mediaEngine2.V(findTrack2, findTrack2 != -1 ? 1 : 2, true);
                return;
            case 2:
                // I().b() runs between fullscreenHelper.a(false) and a(true). Keep that order.
                basePlayerActivity.fullscreenHelper.a(false);
                basePlayerActivity.I().b();
                basePlayerActivity.fullscreenHelper.a(true);
                return;
            case 3:
                basePlayerActivity.toggleListVisibility(basePlayerActivity.aspectRatioList);
                return;
            case 4:
                basePlayerActivity.showTrackAdapter(basePlayerActivity.videoTrackAdapter);
                return;
            case 5:
                basePlayerActivity.showTrackAdapter(basePlayerActivity.audioTrackAdapter);
                return;
            default:
                basePlayerActivity.showTrackAdapter(basePlayerActivity.subtitleTrackAdapter);
                return;
        }
    }
}
