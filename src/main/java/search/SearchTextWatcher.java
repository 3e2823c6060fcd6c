/*
 * Reacts to every edit of the search box. It pushes the lowercased text into the grid adapter's
 * filter, swaps which of the two views is visible, and has the adapter rebuild its list. Only
 * onTextChanged does any work.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garvevo.iptvplayer.activities.VodActivity;

/**
 * Search box of VodActivity: while it holds text the grid shows the matching VODs in place of the
 * category rows.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final VodActivity activity;
    public final int kind;

    public SearchTextWatcher(VodActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is lowercased here because refresh lowercases each name before testing
        // contains, which makes the match case-insensitive.
        activity.vodGridAdapter.filter = s.toString().toLowerCase();
        activity.categoryList.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
        activity.vodGrid.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        // Must come after filter is set, because refresh reads filter. Clearing the box sets
        // filter to "", which every name contains, so all items return while the grid is hidden.
        activity.vodGridAdapter.refresh();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
