/*
 * Binder-capable interface whose one method receives a result as a Bundle.
 */
package app.volume;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback extends IInterface {
    public void onResult(final Bundle bundle);
}
