/*
 * Minimal client-side handle on the SMS retriever service that keeps the remote binder and its
 * interface descriptor; asBinder returns that binder to the GmsClient wrapper.
 */
package sms.retriever;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverApiProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public SmsRetrieverApiProxy(final IBinder iBinder) {
        remote = iBinder;
        descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
