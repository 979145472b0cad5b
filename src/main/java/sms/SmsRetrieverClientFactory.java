package sms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import sms.retriever.SmsRetrieverApiClient;

/** Builds the {@link SmsRetrieverApiClient} used by the SMS retriever API. */
public final class SmsRetrieverClientFactory
    extends Api.AbstractClientBuilder<SmsRetrieverApiClient, Api.ApiOptions.NoOptions> {

  /**
   * The options must be the no-options type, or the cast throws ClassCastException. Only the
   * looper, settings and listeners reach the client.
   */
  @Override
  public final SmsRetrieverApiClient buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Api.ApiOptions.NoOptions options,
      ConnectionCallbacks connectedListener,
      OnConnectionFailedListener connectionFailedListener) {
    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
    return new SmsRetrieverApiClient(
        context, looper,clientSettings,connectedListener, connectionFailedListener);
  }
}
