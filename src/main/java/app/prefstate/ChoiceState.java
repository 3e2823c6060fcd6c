/*
 * Adds no fields to View.BaseSavedState; its constructor only hands the parcel to the base class.
 */
package app.prefstate;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 25.
 */
public final class ChoiceState extends View.BaseSavedState {

    public ChoiceState(Parcel source) {
        super(source);
    }
}
