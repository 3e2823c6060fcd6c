/*
 * Restores only the base view state from the parcel and adds no fields of its own.
 */
package app.pager;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 23.
 */
public final class PageState extends View.BaseSavedState {

    public PageState(Parcel source) {
        super(source);
    }
}
