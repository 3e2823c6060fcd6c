/*
 * Both selection callbacks are empty, so setting this as a list's listener changes nothing the
 * list already does on its own.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selection listener of lists and grids driven by the D-pad: nothing is done on selection, the
 * list keeps its own highlight.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
