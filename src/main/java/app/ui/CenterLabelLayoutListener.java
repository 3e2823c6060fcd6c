/*
 * Centers a label horizontally on a given x offset once its width is known after layout.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CenterLabelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView label;
    public final int offset;


    public CenterLabelLayoutListener(TextView label, int offset) {
        this.label = label;
        this.offset = offset;
    }

    @Override
    public final void onGlobalLayout() {
        TextView labelView2 = label;
        // Removed first so it runs only once, even though setting new params lays the view out
        // again.
        labelView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-2, -1);
        int centerX = labelView2.getWidth() / 2;
        // An offset of 300 and a width of 120 give a start margin of 240, which puts the label's
        // middle at 300.
        params.setMarginStart(offset - centerX);
        labelView2.setLayoutParams(params);
    }
}
