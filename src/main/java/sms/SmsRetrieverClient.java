package sms;

import android.app.Activity;

/**
 * A client which manages SMS retriever.
 */
public abstract class SmsRetrieverClient extends g5.c_2<g5.a_2.c_2.c_3> {

  /**
   * Built once in the static block from the name "SmsRetriever.API", a new client key and
   * SmsRetrieverClientFactory.
   */
  public static final g5.a_2<g5.a_2.c_2.c_3> API;

  static {
    g5.a_2.f_2 clientKey = new g5.a_2.f_2<>();
    SmsRetrieverClientFactory clientBuilder = new SmsRetrieverClientFactory();
    API = new g5.a_2<>("SmsRetriever.API", clientBuilder, clientKey);
  }

  /**
   * Creates an SmsRetrieverClient for retrieving SMS.
   *
   * @param context The context.
   */
  public SmsRetrieverClient(Activity context) {
    // The activity is passed as both of the first two arguments.
    super(context, context, API, g5.a_2.c_2.a, g5.c_2.a_2.b);
  }
}
