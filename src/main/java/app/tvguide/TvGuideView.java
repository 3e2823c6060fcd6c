/*
 * Draws one channel's programmes as boxes along a horizontal timeline and handles D-pad, touch and
 * focus inside that row. The constructor keeps only listings that overlap the activity's startTime
 * to endTime window and wraps each in an EpgItem. Two states are tracked: the focused item (the
 * D-pad cursor, shown by its outline colour) and the active item (the selected programme, whose
 * details fill the activity's labels and which is drawn with a gradient).
 * GuideController.focusedView is shared by all rows and records the row holding the active item,
 * so selecting in one row clears the previous row's selection. Moving focus scrolls the activity's
 * timeline through scrollToFocused.
 */
package app.tvguide;

import app.login.ClearInputListener;

import app.listeners.EpgFocusListener;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvevo.iptvplayer.activities.TvGuideActivity;
import com.garvevo.iptvplayer.xtream.EpgListing;
import com.garvevo.iptvplayer.xtream.LiveStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.EpgFocusHandler;

import guide.GuideController;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

import app.ui.ActionClickListener;

public final class TvGuideView extends View implements View.OnTouchListener, View.OnFocusChangeListener {
    public final TvGuideActivity activity;
    /**
     * The selected programme; selectItem nulls the previously recorded row's value, so normally
     * only one row has one.
     */
    public EpgItem activeItem;
    public final Drawable archiveIcon;
    public final Paint backgroundPaint;
    public final GuideController controller;
    public final Paint fillPaint;
    public EpgItem focusedItem;
    /**
     * Kept equal to the position of focusedItem in items, and -1 while the row has no focus.
     */
    public int focusedIndex;
    public final int iconSize;
    public final ArrayList items;
    public long lastKeyTime;
    public final LiveStream liveStream;
    public EpgFocusListener listener;
    /**
     * Counts left/right presses since the last key-up, but only up to 2, which is enough to pick
     * the 0, 500 or 100 ms wait.
     */
    public int keyRepeatCount = 0;
    public final int padding;
    public final Paint strokePaint;
    public final TextPaint subtitlePaint;
    public final TextPaint titlePaint;

    public TvGuideView(TvGuideActivity activity, GuideController controller, List list, LiveStream liveStream) {
        super(activity);
        this.activity = activity;
        this.controller = controller;
        this.liveStream = liveStream;
        setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        setOnFocusChangeListener(this);
        this.padding = CommonUtils.dpToPx(8.0f, activity);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(ContextCompat.getColor(activity, 2131099697));
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(CommonUtils.dpToPx(2.0f, activity));
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.titlePaint = new TextPaint();
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.titlePaint.setTypeface(Typeface.create("sans-serif-condensed-medium", Typeface.NORMAL));
        this.titlePaint.setColor(ContextCompat.getColor(activity, 2131100511));
        this.titlePaint.setTextSize(CommonUtils.dpToPx(16.0f, activity));
        this.titlePaint.setAntiAlias(true);
        this.titlePaint.setTextAlign(Paint.Align.LEFT);
        this.titlePaint.setLinearText(true);
        this.subtitlePaint = new TextPaint();
        this.subtitlePaint.setStyle(Paint.Style.FILL);
        this.subtitlePaint.setTypeface(Typeface.create("sans-serif-condensed-medium", Typeface.NORMAL));
        this.subtitlePaint.setColor(ContextCompat.getColor(activity, 2131100512));
        this.subtitlePaint.setTextSize(CommonUtils.dpToPx(14.0f, activity));
        this.subtitlePaint.setAntiAlias(true);
        this.subtitlePaint.setTextAlign(Paint.Align.LEFT);
        this.subtitlePaint.setLinearText(true);
        this.iconSize = CommonUtils.dpToPx(16.0f, activity);
        this.archiveIcon = ContextCompat.getDrawable(activity, 2131231443);
        long now = System.currentTimeMillis();
        this.items = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EpgListing epgListing = (EpgListing) it.next();
            // The bounds are strict, so a listing ending exactly at startTime or starting exactly
            // at endTime is dropped.
            if (epgListing.getEnd() > activity.startTime && epgListing.getStart() < activity.endTime) {
                EpgItem epgItem = new EpgItem(this, epgListing);
                // selectItem sets controller.focusedView, so only the first airing listing found
                // while no row is selected gets picked; rows built later keep no active item.
                if (now >= epgListing.getStart() && now < epgListing.getEnd() && (TvGuideView) this.controller.focusedView == null) {
                    selectItem(epgItem);
                }
                this.items.add(epgItem);
            }
        }
    }

    /**
     * Does no bounds check; dispatchKeyEvent only calls it when the new index stays inside items.
     */
    public final void moveFocus(int i) {
        this.focusedIndex += i;
        this.focusedItem = (EpgItem) this.items.get(this.focusedIndex);
        scrollToFocused();
        invalidate();
    }

    /**
     * If the item's left edge is off the left side, it scrolls so that edge is at the start; if
     * its right edge passes scrollX plus the activity's rowHeight (used as the visible width), it
     * scrolls so the left edge sits half that width in. Example: scrollX 0, width 1000, item 900
     * to 1200 scrolls to 400. It does nothing until a listener is set, and the listener must be an
     * EpgFocusHandler because of the cast.
     */
    public final void scrollToFocused() {
        EpgFocusListener epgFocusListener = this.listener;
        if (epgFocusListener != null) {
            EpgItem epgItem = this.focusedItem;
            GuideController guideController = (GuideController) ((EpgFocusHandler) epgFocusListener).controller;
            int itemLeft = epgItem.left;
            TvGuideActivity tvGuideActivity = (TvGuideActivity) guideController.activity;
            int scrollX = tvGuideActivity.timelineScroll.getScrollX();
            if (itemLeft < scrollX) {
                tvGuideActivity.timelineScroll.scrollTo(itemLeft, 0);
                return;
            }
            int visibleWidth = tvGuideActivity.rowHeight;
            if (tvGuideActivity.timelineScroll.getScrollX() + visibleWidth < epgItem.right) {
                tvGuideActivity.timelineScroll.scrollTo(itemLeft - (visibleWidth / 2), 0);
            }
        }
    }

    public final void selectItem(EpgItem epgItem) {
        this.activeItem = epgItem;
        GuideController guideController = this.controller;
        // View.equals is identity here, so this only runs when selection moves to a different row.
        if (!equals((TvGuideView) guideController.focusedView)) {
            TvGuideView currentFocusedView = (TvGuideView) guideController.focusedView;
            if (currentFocusedView != null) {
                currentFocusedView.activeItem = null;
                currentFocusedView.invalidate();
            }
            guideController.focusedView = this;
        }
        final EpgListing epgListing = epgItem.listing;
        final TvGuideActivity tvGuideActivity = this.activity;
        tvGuideActivity.dateLabel.setText(epgListing.getTitle());
        CommonUtils.showEpgTime(epgListing, tvGuideActivity.timeLabel, tvGuideActivity);
        tvGuideActivity.infoLabel.setText(epgListing.getDescription());
        if (tvGuideActivity.channelInfoLayout.getVisibility() != View.VISIBLE) {
            tvGuideActivity.channelInfoLayout.setVisibility(View.VISIBLE);
        }
        final LiveStream liveStream = this.liveStream;
        // The header's click listener is bound again on every selection so that it always carries
        // this row's stream.
        tvGuideActivity.headerLayout.setOnClickListener(new ClearInputListener(tvGuideActivity, 3, liveStream));
        // The footer action is offered only for streams with an archive and programmes that have
        // already ended; otherwise it is hidden.
        if (!liveStream.hasArchive() || epgListing.getEnd() >= System.currentTimeMillis()) {
            tvGuideActivity.footerLayout.setVisibility(View.GONE);
        } else {
            tvGuideActivity.footerLayout.setVisibility(View.VISIBLE);
            tvGuideActivity.footerLayout.setOnClickListener(new ActionClickListener(tvGuideActivity, epgListing, liveStream, 5));
        }
        invalidate();
    }

    // Held left/right keys: the first repeat waits 500 ms, later repeats 100 ms
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                // Right at the last item, and left at the first, are not consumed and go to super,
                // so the system can move focus out of the row.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && this.focusedIndex < this.items.size() - 1) {
                    int repeatCount = this.keyRepeatCount;
                    if (repeatCount == 0) {
                        moveFocus(1);
                        this.keyRepeatCount++;
                        this.lastKeyTime = System.currentTimeMillis();
                    } else if (repeatCount == 1) {
                        long now = System.currentTimeMillis();
                        if (now - this.lastKeyTime >= 500) {
                            moveFocus(1);
                            this.keyRepeatCount++;
                            this.lastKeyTime = now;
                        }
                    } else {
                        long now = System.currentTimeMillis();
                        if (now - this.lastKeyTime >= 100) {
                            moveFocus(1);
                            this.lastKeyTime = now;
                        }
                    }
                    return true;
                }
            } else if (this.focusedIndex > 0) {
                int repeatCount = this.keyRepeatCount;
                if (repeatCount == 0) {
                    moveFocus(-1);
                    this.keyRepeatCount++;
                    this.lastKeyTime = System.currentTimeMillis();
                } else if (repeatCount == 1) {
                    long now = System.currentTimeMillis();
                    if (now - this.lastKeyTime >= 500) {
                        moveFocus(-1);
                        this.keyRepeatCount++;
                        this.lastKeyTime = now;
                    }
                } else {
                    long now = System.currentTimeMillis();
                    if (now - this.lastKeyTime >= 100) {
                        moveFocus(-1);
                        this.lastKeyTime = now;
                    }
                }
                return true;
            }
        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    this.keyRepeatCount = 0;
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    EpgItem epgItem = this.focusedItem;
                    if (epgItem != null && !epgItem.equals(this.activeItem)) {
                        selectItem(this.focusedItem);
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public EpgItem getFocusedEpgItem() {
        return this.focusedItem;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            EpgItem epgItem = (EpgItem) it.next();
            // The outline colour shows focus. The active item gets the gradient shader on
            // backgroundPaint, while every other item uses the flat fillPaint, so the shader left
            // on backgroundPaint never reaches other items.
            boolean isFocused = epgItem.equals(this.focusedItem);
            Paint fill = this.fillPaint;
            Paint background = this.backgroundPaint;
            Paint stroke = this.strokePaint;
            LinearGradient linearGradient = epgItem.gradient;
            TvGuideActivity tvGuideActivity = this.activity;
            if (isFocused) {
                stroke.setColor(ContextCompat.getColor(tvGuideActivity, 2131099702));
                if (!epgItem.equals(this.activeItem)) {
                    background = fill;
                } else {
                    background.setShader(linearGradient);
                }
            } else if (!epgItem.equals(this.activeItem)) {
                stroke.setColor(ContextCompat.getColor(tvGuideActivity, 2131099690));
                background = fill;
            } else {
                stroke.setColor(ContextCompat.getColor(tvGuideActivity, 2131099703));
                background.setShader(linearGradient);
            }
            float left = epgItem.left;
            float right = epgItem.width + epgItem.left;
            // The fill and then the outline span the full view height, so the outline is drawn
            // over the fill.
            canvas.drawRect(left, 0.0f, right, getHeight(), background);
            canvas.drawRect(left, 0.0f, right, getHeight(), stroke);
            // Text is skipped when padding plus the measured width is not strictly less than the
            // box width, which hides text in boxes too narrow to show it.
            if (this.padding + epgItem.titleWidth < epgItem.width) {
                float textLeft = epgItem.textLeft;
                // The title's baseline sits 2 dp above the vertical centre, and the subtitle's one
                // subtitle text size below it, giving two stacked lines.
                float titleY = (getHeight() / 2.0f) - CommonUtils.dpToPx(2.0f, tvGuideActivity);
                canvas.drawText(epgItem.title, textLeft, titleY, this.titlePaint);
            }
            if (this.padding + epgItem.subtitleWidth < epgItem.width) {
                Paint subtitle = this.subtitlePaint;
                canvas.drawText(epgItem.subtitle, epgItem.subtitleLeft, (getHeight() / 2.0f) + subtitle.getTextSize(), subtitle);
            }
            // The icon appears only for ended programmes on streams with an archive, and only when
            // the title, two paddings and the icon fit inside the box.
            if (this.liveStream.hasArchive() && epgItem.listing.getEnd() < System.currentTimeMillis() && epgItem.titleWidth + (epgItem.view.padding * 2) + epgItem.view.iconSize < epgItem.width) {
                // Center the archive icon vertically on the title line
                int iconTop = (int) (((getHeight() / 2.0f) - this.titlePaint.getTextSize()) + ((this.titlePaint.getTextSize() - this.iconSize) / 2.0f));
                int iconRight = this.iconSize + epgItem.archiveIconLeft;
                Drawable drawable = this.archiveIcon;
                drawable.setBounds(epgItem.archiveIconLeft, iconTop, iconRight, this.iconSize + iconTop);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // On gaining focus it picks a reference point: the centre of the focused item in the row
        // recorded by the controller, or, if that row has none, the scroll position plus half the
        // activity's rowHeight. The item whose span contains that point gets focus; otherwise the
        // item whose nearer edge is closest does.
        if (hasFocus) {
            EpgItem closestItem = null;
            GuideController guideController = this.controller;
            TvGuideView currentFocusedView = (TvGuideView) guideController.focusedView;
            int start;
            int halfWidth;
            if (currentFocusedView != null && currentFocusedView.getFocusedEpgItem() != null) {
                EpgItem focusedEpgItem = ((TvGuideView) guideController.focusedView).getFocusedEpgItem();
                start = focusedEpgItem.left;
                halfWidth = focusedEpgItem.width / 2;
            } else {
                start = this.activity.timelineScroll.getScrollX();
                halfWidth = this.activity.rowHeight / 2;
            }
            int center = halfWidth + start;
            ArrayList arrayList = this.items;
            int minDistance = Integer.MAX_VALUE;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                EpgItem candidate = (EpgItem) it.next();
                int itemLeft = candidate.left;
                int itemRight = candidate.right;
                // The span test includes both edges, so a point on the shared edge of two adjacent
                // items matches the earlier one. Distance ties also keep the earlier item, because
                // only a strictly smaller distance replaces it. Example: point 500 with items 0 to
                // 400 and 600 to 900 gives 100 for each and picks the first.
                if (center < itemLeft || center > itemRight) {
                    int distance = itemLeft > center ? itemLeft - center : center - itemRight;
                    if (distance < minDistance) {
                        minDistance = distance;
                        closestItem = candidate;
                    }
                } else {
                    this.focusedItem = candidate;
                    this.focusedIndex = arrayList.indexOf(candidate);
                    scrollToFocused();
                    invalidate();
                    return;
                }
            }
            // With an empty items list nothing is focused and focusedItem keeps its previous
            // value.
            if (closestItem != null) {
                this.focusedItem = closestItem;
                this.focusedIndex = arrayList.indexOf(closestItem);
                scrollToFocused();
                invalidate();
                return;
            }
            return;
        }
        // Losing focus clears only the cursor and the repeat counter; activeItem stays, so the
        // selection is still drawn.
        this.keyRepeatCount = 0;
        this.focusedItem = null;
        this.focusedIndex = -1;
        invalidate();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger lift selects: the item whose horizontal span contains x. Tapping the
        // active item again does nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float x = motionEvent.getX();
            Iterator it = this.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                EpgItem epgItem = (EpgItem) it.next();
                if (x >= epgItem.left && x <= epgItem.right) {
                    if (epgItem != null && !epgItem.equals(this.activeItem)) {
                        selectItem(epgItem);
                    }
                    return true;
                }
            }
        }
        // Every touch event is consumed, including taps in gaps between boxes.
        return true;
    }

    /**
     * Until this is called, scrollToFocused returns without scrolling.
     */
    public void setOnEpgFocusChangeListener(EpgFocusListener epgFocusListener) {
        this.listener = epgFocusListener;
    }
}
