// Stands in for the Cast framework's CastButtonFactory.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/** Sets up cast buttons. */
public final class CastButtonFactory {

    /** Here a click on the button starts a session at once, as picking a device in the route chooser does. */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (button != null) {
            button.setOnClickListener(v -> CastContext.getSharedInstance(context).getSessionManager().startSession());
        }
    }
}
