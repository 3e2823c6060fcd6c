/*
 * On cancel, stops the dialog's current login task, allowing it to be interrupted.
 */
package app.login;

import android.content.DialogInterface;

/**
 * Cancel listener of XtreamLoginDialog: stops a login still running.
 */
public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final XtreamLoginDialog dialog;

    public DismissCancelListener(XtreamLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // loginTask may be null when no login has been started, and then the cancel does nothing.
        if (dialog.loginTask != null) {
            dialog.loginTask.cancel(true);
        }
    }
}
