/*
 * Holds nothing beyond View.BaseSavedState, so the parcel it reads carries only the base state.
 */
package app.prefstate;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 26.
 */
public final class EntryState extends View.BaseSavedState {

    public EntryState(Parcel source) {
        super(source);
    }
}
