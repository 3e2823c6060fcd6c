// Stands in for the Cast SDK's internal binder base class (a Binder that hands each incoming
// transaction to dispatchTransaction).
package app.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Binder base whose transactions go to {@link #dispatchTransaction}. */
public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(int kind, String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        return dispatchTransaction(code, data, reply);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
