/*
 * Filters a list on the live-stream screen as the user types: kind 0 applies AdapterFilter code 1
 * to the category adapter, and any other kind applies code 2 to the stream grid adapter. Only
 * onTextChanged acts; the other callbacks and the private helpers have empty bodies.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.garvevo.iptvplayer.activities.LiveStreamActivity;

import filters.AdapterFilter;

public final class SearchTextWatcher implements TextWatcher {

    public final LiveStreamActivity activity;
    public final int kind;

    public SearchTextWatcher(LiveStreamActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void afterEdit(Editable editable) {
    }

    private final void beforeEdit(Editable s) {
    }

    private final void changedText(int start, int before, int count, CharSequence s) {
    }

    private final void changedTextAlt(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new AdapterFilter is built on every text change, with the whole current text as the
        // query.
        switch (kind) {
            case 0:
                new AdapterFilter(activity.categoryAdapter, 1).filter(s);
                return;
            default:
                new AdapterFilter(activity.gridAdapter, 2).filter(s);
        }
    }
}
