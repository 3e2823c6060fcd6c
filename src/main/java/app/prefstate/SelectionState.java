/*
 * Holds nothing beyond View.BaseSavedState, so the parcel it reads carries only the base state.
 */
package app.prefstate;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 27.
 */
public final class SelectionState extends View.BaseSavedState {

    public SelectionState(Parcel source) {
        super(source);
    }
}
