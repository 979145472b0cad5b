package sms.retriever;

import android.app.Activity;

/**
 * Ties the retriever client to an Activity, handing it straight to the superclass.
 */
public final class SmsRetrieverActivityClient extends a5.b_2 {
    public SmsRetrieverActivityClient(Activity activity) {
        super(activity);
    }
}
