package app.login;

import android.view.View;

/**
 * A click listener whose action depends on mode: the owner and the argument it is given are of
 * the type that mode expects.
 */
public final class ClearInputListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;
    public final Object argument;

    public ClearInputListener(Object owner, int mode, Object argument) {
        this.owner = owner;
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // MODES-BEGIN (each area adds its own cases here)
            // MODES-END
            default:
                return;
        }
    }
}
