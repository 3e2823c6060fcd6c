/*
 * Restores only the base view state from the parcel and adds no fields of its own.
 */
package app.layout;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 20.
 */
public final class LayoutState extends View.BaseSavedState {

    public LayoutState(Parcel source) {
        super(source);
    }
}
