/*
 * Restores only what View.BaseSavedState reads from the parcel and adds no fields of its own.
 */
package app.viewstate;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 18.
 */
public final class ViewState extends View.BaseSavedState {

    public ViewState(Parcel source) {
        super(source);
    }
}
