/*
 * Reacts to focus changes in one of two ways chosen by mode: mode 0 records which guide row has
 * focus on the TV guide screen, and any other mode recolors a text label of the VOD player.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.activities.VodPlayerActivity;

import androidx.core.content.ContextCompat;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object owner;
    public final Object target;


    public FocusHighlightListener(Object owner, int mode, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch(mode) {
            case 0:
                // In mode 0 the owner must be a ContentAdapter whose context is the
                // TvGuideActivity.
                TvGuideActivity activity = (TvGuideActivity) ((ContentAdapter) owner).context;
                if(hasFocus) {
                    activity.focusedRow = ((ChannelViewHolder) target).getBindingAdapterPosition();
                } else {
                    // -1 marks that no row is focused.
                    activity.focusedRow = -1;
                }

                break;
            default:
                int index2 = VodPlayerActivity.DEFAULT_MODE;
                VodPlayerActivity vodActivity = (VodPlayerActivity) owner;
                TextView labelView = (TextView) target;
                if(hasFocus) {
                    // Focused and unfocused labels take two different color resources, so the
                    // color follows focus.
                    labelView.setTextColor(ContextCompat.getColor(vodActivity, 2131099702));
                } else {
                    labelView.setTextColor(ContextCompat.getColor(vodActivity, 2131100511));
                }

        }

    }
}
