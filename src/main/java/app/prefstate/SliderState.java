package app.prefstate;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 28.
 */
public final class SliderState extends View.BaseSavedState {

    /**
     * Adds no fields to View.BaseSavedState; its constructor only hands the parcel to the base
     * class.
     */
    public SliderState(Parcel source) {
        super(source);
    }
}
