/*
 * Reads nothing beyond the base View.BaseSavedState, so the parcel carries only that state.
 */
package app.layout;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 21.
 */
public final class PanelState extends View.BaseSavedState {

    public PanelState(Parcel source) {
        super(source);
    }
}
