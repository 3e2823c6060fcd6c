// Stands in for play-services' IObjectWrapper (com.google.android.gms.dynamic): an object sent
// over a binder.
package app.cast.wrapper;

import android.os.IInterface;

/** An object wrapped for a binder call. */
public interface ObjectWrapper extends IInterface {
}
