/*
 * Once the program list has been laid out, measures the visible width of the timeline into rect,
 * keeps it in rowHeight and scrolls the timeline to its middle.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garvevo.iptvplayer.activities.TvGuideActivity;

public final class TvGuideCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TvGuideActivity activity;
    public final Rect rect;


    public TvGuideCenterListener(TvGuideActivity activity, Rect rect) {
        this.activity = activity;
        this.rect = rect;
    }

    @Override
    public final void onGlobalLayout() {
        TvGuideActivity activity = this.activity;
        activity.programList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View timelineScroll2 = activity.timelineScroll;
        Rect rect = this.rect;
        timelineScroll2.getGlobalVisibleRect(rect);
        activity.rowHeight = rect.width();
        // A timeline 4000 wide with 1000 visible scrolls to 1500, so the range from 1500 to 2500
        // is shown.
        activity.timelineScroll.scrollTo((activity.timelineWidth - activity.rowHeight) / 2, 0);
    }
}
