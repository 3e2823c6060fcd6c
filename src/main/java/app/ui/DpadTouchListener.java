/*
 * Lets a touchscreen user steer reorder mode by tapping the highlighted row: where the tap lands
 * decides between ending the mode and moving the selection left, right, up or down in the grid.
 * LiveListAdapter attaches it to the selected row only while reordering, and it detaches itself
 * when reorder mode ends.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.garvevo.iptvplayer.activities.LiveStreamActivity;
import com.garvevo.iptvplayer.xtream.LiveCategory;

public final class DpadTouchListener implements View.OnTouchListener {

    public final View view;
    public final LiveListAdapter adapter;

    public DpadTouchListener(LiveListAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        LiveListAdapter adapter = this.adapter;
        // Only ACTION_DOWN acts. Every event returns true, so the row receives no other touch
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            View view = this.view;
            int width = view.getWidth();
            int height = view.getHeight();
            LiveStreamActivity activity = adapter.activity;
            // a touch near the centre ends reorder mode; the four triangles around it move the selection
            if (Math.sqrt(Math.pow((double) Math.abs(x - (float) width / 2.0F), 2.0D) + Math.pow((double) Math.abs(y - (float) height / 2.0F), 2.0D)) < (double) ((float) width / 4.0F)) {
                // The listener is removed first, so the row stops consuming touches once
                // reordering ends.
                view.setOnTouchListener((View.OnTouchListener) null);
                LiveCategory category = LiveStreamActivity.selectedCategory;
                activity.reorderMode = false;
                activity.selectedStream = null;
                activity.gridAdapter.notifyDataSetChanged();
                activity.streamGrid.setEnabled(true);
            } else {
                boolean inUpperRight;
                // The tests x > y and x > width - y split the row along its two diagonals into
                // four regions. E.g. on a 400×100 row, a tap at (50, 80) lies 153 px from the
                // centre (200, 50), beyond the 100 px radius, fails both tests and moves left.
                if (x > y) {
                    inUpperRight = true;
                } else {
                    inUpperRight = false;
                }

                boolean inLowerRight = false;
                if (x > (float) width - y) {
                    inLowerRight = true;
                }

                if (inUpperRight) {
                    if (inLowerRight) {
                        LiveCategory category = LiveStreamActivity.selectedCategory;
                        // Right moves one forward unless the selection is already the last stream
                        // of the selected category.
                        if (activity.selectedPosition < LiveStreamActivity.selectedCategory.getLiveStreams().size() - 1) {
                            activity.moveSelectionBy(1);
                        }
                    } else {
                        LiveCategory category = LiveStreamActivity.selectedCategory;
                        int position = activity.selectedPosition;
                        int columns = activity.streamGrid.getNumColumns();
                        // Up moves back one grid row, and only when the selection is not in the
                        // first row.
                        if (position >= columns) {
                            activity.moveSelectionBy(-activity.streamGrid.getNumColumns());
                        }
                    }
                } else if (inLowerRight) {
                    LiveCategory category = LiveStreamActivity.selectedCategory;
                    // Down has no bounds check here and goes straight to moveSelectionDown.
                    activity.moveSelectionDown();
                } else {
                    LiveCategory category = LiveStreamActivity.selectedCategory;
                    if (activity.selectedPosition > 0) {
                        activity.moveSelectionBy(-1);
                    }
                }
            }
        }

        return true;
    }
}
