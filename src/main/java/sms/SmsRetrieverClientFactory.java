package sms;

import android.content.Context;
import android.os.Looper;

import h5.i_2;

import sms.retriever.g_2;

/** Builds the {@link g_2} client used by the SMS retriever API. */
public final class SmsRetrieverClientFactory
    extends g5.a_2.a_3<g_2, g5.a_2.c_2.c_3> {

  /**
   * The options must be the no-options type, or the cast throws ClassCastException. Only the
   * looper, settings and listeners reach g_2.
   */
  @Override
  public final g5.a_2.e_2 b(
      Context context,
      Looper looper,
      i5.b_2 clientSettings,
      g5.a_2.c_2 options,
      h5.c_2 connectedListener,
      i_2 connectionFailedListener) {
    g5.a_2.c_2.c_3 noOptions = (g5.a_2.c_2.c_3) options;
    return new g_2(
        context, looper,clientSettings,connectedListener, connectionFailedListener);
  }
}
