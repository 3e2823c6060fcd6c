/*
 * Adds no fields to View.BaseSavedState; its constructor only hands the parcel to the base class.
 */
package app.prefstate;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator for any type outside 0 to 28.
 */
public final class InputState extends View.BaseSavedState {

    public InputState(Parcel source) {
        super(source);
    }
}
