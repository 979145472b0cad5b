package sms.retriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import h5.i_2;

/**
 * Client for the SMS Retriever service, bound through the START action and the interface
 * descriptor returned below.
 */
public final class SmsRetrieverApiClient extends i5.c_2 {
    public SmsRetrieverApiClient(final Context context,
                                 final Looper looper,
                                 final i5.b_2 connectionCallbacks,
                                 final h5.c_2 connectionFailedListener,
                                 final i_2 clientSettings) {
        super(context, looper, 126, connectionCallbacks, connectionFailedListener, clientSettings);
    }

    @Override
    public final int f() {
        return 12451000;
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        SmsRetrieverApiProxy proxy;
        // A null binder gives a null proxy rather than an exception.
        if (iBinder == null) proxy = null;
        else {
            String descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
            // An in-process object that is already a proxy is reused instead of wrapping the
            // binder again.
            IInterface localInterface = iBinder.queryLocalInterface(descriptor);
            if (localInterface instanceof SmsRetrieverApiProxy) proxy = (SmsRetrieverApiProxy) localInterface;
            else proxy = new SmsRetrieverApiProxy(iBinder);
        }
        return proxy;
    }

    @Override
    public final Feature[] t() {
        return t5.b_2.b;
    }

    @Override
    public final String y() {
        // Must stay identical to the descriptor strings in r and SmsRetrieverApiProxy, or binding
        // and lookup disagree.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String z() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
