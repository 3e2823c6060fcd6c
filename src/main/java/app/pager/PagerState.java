/*
 * Reads nothing beyond the base View.BaseSavedState, so the parcel carries only that state.
 */
package app.pager;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 22.
 */
public final class PagerState extends View.BaseSavedState {

    public PagerState(Parcel source) {
        super(source);
    }
}
