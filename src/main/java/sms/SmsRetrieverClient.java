package sms;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * A client which manages SMS retriever.
 */
public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {

  /**
   * Built once in the static block from the name "SmsRetriever.API", a new client key and
   * SmsRetrieverClientFactory.
   */
  public static final Api<Api.ApiOptions.NoOptions> API;

  static {
    Api.ClientKey clientKey = new Api.ClientKey<>();
    SmsRetrieverClientFactory clientBuilder = new SmsRetrieverClientFactory();
    API = new Api<>("SmsRetriever.API", clientBuilder, clientKey);
  }

  /**
   * Creates an SmsRetrieverClient for retrieving SMS.
   *
   * @param context The context.
   */
  public SmsRetrieverClient(Activity context) {
    // The public constructor passes the activity as both context and activity.
    super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }
}
