/*
 * Play services client that binds to the SMS retriever service named by the descriptor and start
 * action it reports, and wraps the returned binder in an SmsRetrieverApiProxy. The same descriptor
 * string appears in createServiceInterface, getServiceDescriptor and the proxy, so all three must
 * change together.
 */
package sms.retriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.internal.GmsClient;

public final class SmsRetrieverApiClient extends GmsClient {
    public SmsRetrieverApiClient(final Context context,
                                 final Looper looper,
                                 final ClientSettings connectionCallbacks,
                                 final ConnectionCallbacks connectionFailedListener,
                                 final OnConnectionFailedListener clientSettings) {
        // Arguments reach GmsClient in declared order; their types, not their names, show which
        // one is the settings, the connection callbacks and the failure listener.
        super(context, looper, 126, connectionCallbacks, connectionFailedListener, clientSettings);
    }

    @Override
    public final int getMinApkVersion() {
        // Minimum Google Play services APK version this client reports to GmsClient.
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SmsRetrieverApiProxy proxy;
        // A null binder yields null; a same-process binder whose local interface is already a
        // proxy is reused, and otherwise a new proxy wraps the remote binder.
        if (iBinder == null) proxy = null;
        else {
            String descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
            IInterface localInterface = iBinder.queryLocalInterface(descriptor);
            if (localInterface instanceof SmsRetrieverApiProxy) proxy = (SmsRetrieverApiProxy) localInterface;
            else proxy = new SmsRetrieverApiProxy(iBinder);
        }
        return proxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return t5.b_2.b;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
