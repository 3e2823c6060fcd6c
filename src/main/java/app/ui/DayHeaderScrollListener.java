/*
 * On each timeline scroll, finds the time at the middle of the visible area and shows its weekday
 * name, in the configured locale, in a header label.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.garvevo.iptvplayer.activities.TvGuideActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DayHeaderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TvGuideActivity activity;
    public final Rect visibleRect;
    public final TextView dayLabel;
    public String lastDay;


    public DayHeaderScrollListener(TvGuideActivity activity, Rect visibleRect, TextView dayLabel) {
        this.activity = activity;
        this.visibleRect = visibleRect;
        this.dayLabel = dayLabel;
    }

    @Override
    public final void onScrollChanged() {
        TvGuideActivity activity = this.activity;
        int offsetX = activity.timelineScroll.getScrollX();
        // Width 1000 and scroll 1500 give x 2000; with timelineWidth 4000 the ratio is 2, so the
        // center time lies halfway from startTime to endTime.
        int screenCenterX = visibleRect.width() / 2 + offsetX;
        float ratio = (float) activity.timelineWidth / screenCenterX;
        long start = activity.startTime;
        long centerTime = start + (int) ((activity.endTime - start) / ratio);
        String dayName = new SimpleDateFormat("EEEE", activity.getResources().getConfiguration().locale).format(new Date(centerTime));
        // lastDay starts null, so the first scroll always sets the label; after that only a change
        // of day rewrites it.
        if(!dayName.equals(lastDay)) {
            lastDay = dayName;
            dayLabel.setText(dayName);
        }

    }
}
