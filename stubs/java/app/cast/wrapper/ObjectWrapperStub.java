// Stands in for play-services' ObjectWrapper (com.google.android.gms.dynamic): a binder that
// holds one object of the same process.
package app.cast.wrapper;

import android.os.Binder;
import android.os.IBinder;

/** Binder holding one object; unwrap gives it back on the other side. */
public final class ObjectWrapperStub extends Binder implements ObjectWrapper {
    public final Object value;

    public ObjectWrapperStub(Object value) {
        this.value = value;
    }

    public static ObjectWrapper asInterface(IBinder binder) {
        return (ObjectWrapper) binder;
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        // Any other wrapper yields null here, where play-services' unwrap tries reflection and
        // otherwise throws.
        return wrapper instanceof ObjectWrapperStub ? ((ObjectWrapperStub) wrapper).value : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
