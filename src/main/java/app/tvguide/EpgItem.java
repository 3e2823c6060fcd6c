/*
 * Precomputes everything needed to draw one programme box in a guide row: its pixel span on the
 * timeline, its title and time-range subtitle cut to fit with their measured widths, where the
 * archive icon goes, and a left-to-right gradient. TvGuideView builds one per listing in its
 * constructor and only reads these fields afterwards, so nothing here is recomputed while drawing.
 */
package app.tvguide;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;

import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.xtream.EpgListing;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

public final class EpgItem {
    public final int archiveIconLeft;
    public final LinearGradient gradient;
    public final int left;
    public final EpgListing listing;
    public final int right;
    public final String subtitle;
    public final int subtitleLeft;
    public final float subtitleWidth;
    public final String title;
    public final int textLeft;
    public final float titleWidth;
    public final int width;
    public final TvGuideView view;

    public EpgItem(TvGuideView view, EpgListing listing) {
        this.view = view;
        this.listing = listing;
        // Each minute of the listing takes 4 dp on the timeline
        this.width = CommonUtils.dpToPx((int) ((listing.getEnd() - listing.getStart()) / 60000) * 4, view.getContext());
        // The left edge is the offset from the activity's startTime at the same 4 dp per minute,
        // so a listing starting 30 minutes after startTime sits at 120 dp, and one that started
        // earlier gets a negative left.
        this.left = CommonUtils.dpToPx((int) ((listing.getStart() - view.activity.startTime) / 60000) * 4, view.getContext());
        int padding = view.padding;
        int iLeft = this.left;
        this.right = iLeft + this.width;
        this.textLeft = iLeft + padding;
        this.subtitleLeft = this.textLeft;
        // The text is cut to the width minus one padding because it is drawn one padding in from
        // the left edge.
        this.title = TextUtils.ellipsize(listing.getTitle(), view.titlePaint, this.width - padding, TextUtils.TruncateAt.END).toString();
        this.subtitle = TextUtils.ellipsize(view.activity.getResources().getString(2131886208, CommonUtils.formatTime(listing.getStart(), view.activity), CommonUtils.formatTime(listing.getEnd(), view.activity)), view.subtitlePaint, this.width - padding, TextUtils.TruncateAt.END).toString();
        this.titleWidth = view.titlePaint.measureText(this.title);
        this.subtitleWidth = view.subtitlePaint.measureText(this.subtitle);
        // The icon goes one padding after the end of the title text, on the title's line.
        this.archiveIconLeft = this.subtitleLeft + ((int) this.titleWidth) + view.padding;
        this.gradient = new LinearGradient(this.left, 0.0f, this.right, 0.0f, ContextCompat.getColor(view.activity, 2131099788), ContextCompat.getColor(view.activity, 2131099787), Shader.TileMode.CLAMP);
    }
}
