// Stands in for MediaRouter's MediaRouteButton (androidx.mediarouter.app).
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cast button of the player screens: a plain placeholder with the word "Cast" (ic_cast) where
 * the library draws its icon.
 */
public class MediaRouteButton extends View {

    /**
     * Clicks open no route chooser here, unlike MediaRouter's button.
     */
    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(com.garvevo.iptvplayer.R.drawable.ic_cast);
    }
}
