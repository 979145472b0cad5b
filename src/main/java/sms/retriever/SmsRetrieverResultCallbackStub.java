package sms.retriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import f6.j_2;

/**
 * Binder stub for the ISmsRetrieverResultCallback interface. Only transaction code 1 is handled.
 * Every other code returns false.
 */
public class SmsRetrieverResultCallbackStub extends Binder implements IInterface {
    public SmsRetrieverResultCallbackStub() {
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2, int flags) throws RemoteException {
        SmsRetrieverResultCallbackBase base;
        boolean handled;
        // Codes up to 0xFFFFFF are user calls and must carry the interface token. Higher codes go
        // to Binder's own handling first.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, flags)) {
            return true;
        }
        base = (SmsRetrieverResultCallbackBase) this;
        if (i == 1) {
            final int ignored = t5.d_2.a;
            // A leading zero int in the parcel marks an absent Status.
            Status status = parcel.readInt() == 0 ? null : (Status) Status.CREATOR.createFromParcel(parcel);

            final SmsRetrieverCallback callback = (SmsRetrieverCallback) base;
            final j_2 completer = callback.completer;
            // A non-positive status code means success.
            if (status.d <= 0) completer.a(null);
            else {
                // On failure, a Status with q set gets the g_2 exception and any other Status gets
                // b_2.
                g5.b_2 exception;
                if (status.q != null) exception = new g5.g_2(status);
                else exception = new g5.b_2(status);

                completer.a.n(exception);
            }
            handled = true;
        } else handled = false;
        return handled;
    }
}
