// Stands in for MediaRouter's MediaRouteButton (androidx.mediarouter.app).
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The cast button of the player screens. */
public class MediaRouteButton extends View {

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
