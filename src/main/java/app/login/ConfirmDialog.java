/*
 * Builds its layout in code, stacking the title, the message and the confirm button vertically in
 * that order, and exposes the three views as final fields for the caller to fill before show().
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and a confirm button; the caller sets the texts and the
 * button's listener.
 */
public final class ConfirmDialog extends Dialog {
    public final TextView titleView;
    public final TextView messageView;
    public final Button confirmButton;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        confirmButton = new Button(context);
        // Only the button text is set here; no listener is attached, so the button does nothing
        // until the caller sets one.
        confirmButton.setText(android.R.string.ok);
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(confirmButton);
        setContentView(layout);
    }
}
