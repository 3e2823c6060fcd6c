/*
 * Adds a fixed bottom inset under each RecyclerView row. The pixel size is computed once, from the
 * constructor's context, by converting 2 dp.
 */
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

/**
 * Leaves the same gap under every row, so the guide's channel and programme lists stay aligned.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(Context context) {
        spacing = CommonUtils.dpToPx(2.0f, context);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the first row sits flush at the top and each later row
        // starts one gap below the one before it.
        outRect.set(0, 0, 0, spacing);
    }
}
