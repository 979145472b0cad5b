/*
 * Binder endpoint that receives the SMS retriever service's result and completes the task of the
 * SmsRetrieverCallback it belongs to. Transaction code 1 carries a Status, which becomes a null
 * result on success or an exception on failure; other codes return false unless Binder's own
 * handling accepts them.
 */
package sms.retriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverResultCallbackStub extends Binder implements IInterface {
    public SmsRetrieverResultCallbackStub() {
        // Registering this object under the callback descriptor lets enforceInterface in
        // onTransact check incoming parcels against it, and lets a same-process
        // queryLocalInterface return it directly.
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
        // Codes up to 16777215 must start with the interface token; larger codes are offered to
        // Binder first and, if it declines them, fall through and end as unhandled.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, flags)) {
            return true;
        }
        base = (SmsRetrieverResultCallbackBase) this;
        if (i == 1) {
            // The parcel holds an int presence flag, followed by the Status only when the flag is
            // non-zero.
            Status status = parcel.readInt() == 0 ? null : (Status) Status.CREATOR.createFromParcel(parcel);

            // Code 1 needs this object to be an SmsRetrieverCallback; the cast fails for any other
            // subclass.
            final SmsRetrieverCallback callback = (SmsRetrieverCallback) base;
            final TaskCompletionSource completer = callback.completer;
            // A non-positive status code means success.
            if (status.isSuccess()) completer.setResult(null);
            else {
                ApiException exception;
                // A status with a resolution becomes a ResolvableApiException, which lets the
                // caller start that resolution; otherwise it becomes a plain ApiException.
                if (status.hasResolution()) exception = new ResolvableApiException(status);
                else exception = new ApiException(status);

                completer.setException(exception);
            }
            handled = true;
        } else handled = false;
        return handled;
    }
}
