/*
 * The constructor restores only the base saved state from the parcel; savedValue is a plain public
 * field that callers set and read directly.
 */
package app.widget;

import android.os.Parcel;
import android.view.View;

/**
 * Saved view state read back by TypedParcelCreator type 19.
 */
public final class WidgetState extends View.BaseSavedState {
    public int savedValue;

    public WidgetState(Parcel source) {
        super(source);
    }
}
