/*
 * Builds a program guide covering two days before to two days after the moment it opens, drawn at
 * four dp per minute. onCreate gives the time header that full width and places a label at each
 * half-hour mark. It attaches two recyclers fed by the same selected category's live streams, one
 * for channels and one for program rows. Two scroll listeners sharing one array link the lists,
 * and a layout observer and a scroll observer share one Rect that drives the day header.
 * dispatchKeyEvent moves D-pad right focus into the nearest laid-out row that holds a program
 * view.
 */
package com.garvevo.iptvplayer.activities;

import app.tvguide.TvGuideView;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevo.iptvplayer.R;

import listeners.ActivityClickListener;

import app.ui.BaseListActivity;
import app.ui.CenterLabelLayoutListener;
import app.ui.ContentAdapter;
import app.ui.DayHeaderScrollListener;
import app.ui.RowViewHolder;
import app.ui.TvGuideCenterListener;
import app.ui.TvGuideSyncScrollListener;

import guide.GuideController;

import recycler.SpacingDecoration;

import app.util.CommonUtils;

// Program guide: a scrollable timeline grid of programs per channel.
// Channels are listed vertically, program rows scroll horizontally by time.
// Two-directional scroll sync keeps channel column and program rows aligned.
public class TvGuideActivity extends BaseListActivity {
    public static final int DEFAULT_POSITION = 0;
    public TextView dateLabel, timeLabel, infoLabel;
    public RelativeLayout headerLayout, footerLayout;
    public RecyclerView channelList, programList;
    public LinearLayout channelInfoLayout;
    public RelativeLayout timeHeaderLayout;
    public HorizontalScrollView timelineScroll;

    /**
     * Pixel width of the whole timeline, computed once in onCreate and applied to the time header.
     */
    public int timelineWidth;
    /**
     * Epoch milliseconds at the left edge of the timeline; endTime is the right edge.
     */
    public long startTime;
    public long endTime;
    public int rowHeight;
    /**
     * Adapter position of the focused row. At -1, D-pad right skips the search below and goes to
     * the default dispatch.
     */
    public int focusedRow = -1;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are intercepted; key-up events and every other key go to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (focusedRow > -1) {
                        int itemCount = programList.getAdapter().getItemCount();
                        boolean upFinished = false;
                        boolean downFinished = false;
                        TvGuideView nearest = null;
                        // Search outwards from the focused row for the closest row that has a program view
                        for (int i = 0; i < itemCount && !(upFinished && downFinished); i++) {
                            // Each pass checks focusedRow + i first and then focusedRow - i, so on
                            // a tie the lower row wins. With focusedRow 5 the order is 5, 6, 4, 7,
                            // 3. upFinished is set once the lower side passes the list end and
                            // downFinished once the upper side goes below zero; the loop stops
                            // when both are set.
                            int down = focusedRow + i;
                            if (!upFinished) {
                                if (down < itemCount) {
                                    // findViewHolderForAdapterPosition returns null for rows that
                                    // are not laid out, so those rows are passed over rather than
                                    // stopping the search.
                                    RowViewHolder holder = (RowViewHolder) programList.findViewHolderForAdapterPosition(down);
                                    if (holder != null) {
                                        ViewGroup child = holder.container;
                                        if (child.getChildCount() > 0) {
                                            // The row container's first child is cast to
                                            // TvGuideView and taken as that row's focus target.
                                            nearest = (TvGuideView) child.getChildAt(0);
                                            break;
                                        }
                                    }
                                } else {
                                    upFinished = true;
                                }
                            }
                            if (!downFinished && i > 0) {
                                int up = focusedRow - i;
                                if (!downFinished) {
                                    if (up >= 0) {
                                        RowViewHolder holder = (RowViewHolder) programList.findViewHolderForAdapterPosition(up);
                                        if (holder != null) {
                                            ViewGroup child = holder.container;
                                            if (child.getChildCount() > 0) {
                                                nearest = (TvGuideView) child.getChildAt(0);
                                                break;
                                            }
                                        }
                                    } else {
                                        downFinished = true;
                                    }
                                }
                            }
                        }
                        // When no laid-out row in range has a child, the event falls through to
                        // the default dispatch.
                        if (nearest != null) {
                            nearest.requestFocus();
                            return true;
                        }
                    }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tv_guide);

        long now = System.currentTimeMillis();
        // The window is 2880 minutes on each side of now, so timelineMinutes is 5760 and the
        // timeline is 23040 dp wide before conversion to pixels.
        long twoDays = 2 * 24 * 60 * 60 * 1000L;
        startTime = now - twoDays;
        endTime = now + twoDays;
        int dpPerMinute = 4;
        int timelineMinutes = (int) ((endTime - startTime) / (60 * 1000));
        timelineWidth = CommonUtils.dpToPx((int) (dpPerMinute * timelineMinutes), this);

        ((RelativeLayout) findViewById(R.id.btn_back)).setOnClickListener(new ActivityClickListener(this, 9));

        dateLabel = findViewById(R.id.text_date);
        timeLabel = findViewById(R.id.text_time);
        infoLabel = findViewById(R.id.text_info);
        channelInfoLayout = findViewById(R.id.channel_info_layout);
        headerLayout = findViewById(R.id.channel_header_layout);
        footerLayout = findViewById(R.id.info_layout);
        TextView dayHeader = findViewById(R.id.day_header);

        timeHeaderLayout = findViewById(R.id.time_header_layout);
        // Gives the header the same pixel width as the timeline so label offsets and program times
        // share one scale.
        timeHeaderLayout.getLayoutParams().width = timelineWidth;

        // Half-hour labels, the first one at the next half hour after the start time
        long previousSlot = startTime;
        // Rounds startTime down to a multiple of 30 minutes since the epoch, then adds 30 minutes.
        // A start 7 minutes past a boundary puts the first label 23 minutes in.
        long slotStart = startTime - startTime % (30 * 60 * 1000) + (30 * 60 * 1000);
        int accumulatedWidth = 0;

        while (slotStart <= endTime) {
            // Minutes since the previous label. The first gap is at most 30 minutes; every later
            // gap is exactly 30, which is 120 dp.
            int slotWidth = (int) ((slotStart - previousSlot) / (60 * 1000));

            TextView slotLabel = new TextView(this);
            slotLabel.setText(CommonUtils.formatTime(slotStart, this));
            slotLabel.setTextColor(ContextCompat.getColor(this, 2131100519));
            slotLabel.setGravity(Gravity.CENTER_VERTICAL);
            slotLabel.setMaxLines(1);

            // Each gap is converted to pixels on its own and added, so accumulatedWidth is this
            // label's offset from startTime.
            accumulatedWidth += CommonUtils.dpToPx((int) (dpPerMinute * slotWidth), this);
            // The label and its offset go to a layout listener, which runs once the label has been
            // measured.
            slotLabel.getViewTreeObserver().addOnGlobalLayoutListener(new CenterLabelLayoutListener(slotLabel, accumulatedWidth));

            RelativeLayout.LayoutParams slotParams = new RelativeLayout.LayoutParams(-2, -2);
            // Until that listener runs, the start margin puts the label's leading edge at the
            // offset.
            slotParams.setMarginStart(accumulatedWidth);
            slotLabel.setLayoutParams(slotParams);
            timeHeaderLayout.addView(slotLabel);

            previousSlot = slotStart;
            slotStart += 30 * 60 * 1000;
        }

        channelList = findViewById(R.id.channel_recycler);
        // Both lists read the same stream list from LiveStreamActivity.selectedCategory, so
        // channel and program rows share adapter positions.
        ContentAdapter channelAdapter = new ContentAdapter(this, this, LiveStreamActivity.selectedCategory.getLiveStreams());
        channelList.setAdapter(channelAdapter);
        channelList.addItemDecoration(new SpacingDecoration(this));

        programList = findViewById(R.id.program_recycler);
        GuideController guideAdapter = new GuideController(this, this, LiveStreamActivity.selectedCategory.getLiveStreams());
        programList.setAdapter(guideAdapter);
        programList.addItemDecoration(new SpacingDecoration(this));

        // Each listener receives the shared array and its own index, which lets it reach its peer.
        // Both slots are filled before either listener is attached.
        RecyclerView.OnScrollListener[] scrollPeers = new RecyclerView.OnScrollListener[2];
        scrollPeers[0] = new TvGuideSyncScrollListener(this, scrollPeers, 0);
        scrollPeers[1] = new TvGuideSyncScrollListener(this, scrollPeers, 1);
        channelList.addOnScrollListener(scrollPeers[0]);
        programList.addOnScrollListener(scrollPeers[1]);

        timelineScroll = findViewById(R.id.time_line_scroll);
        // One Rect is shared by the program list's layout listener and the timeline's scroll
        // listener.
        Rect scrollBounds = new Rect();
        programList.getViewTreeObserver().addOnGlobalLayoutListener(new TvGuideCenterListener(this, scrollBounds));
        timelineScroll.getViewTreeObserver().addOnScrollChangedListener(new DayHeaderScrollListener(this, scrollBounds, dayHeader));
    }
}
