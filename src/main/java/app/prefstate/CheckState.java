/*
 * Holds nothing beyond View.BaseSavedState, so the parcel it reads carries only the base state.
 */
package app.prefstate;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 24.
 */
public final class CheckState extends View.BaseSavedState {

    public CheckState(Parcel source) {
        super(source);
    }
}
