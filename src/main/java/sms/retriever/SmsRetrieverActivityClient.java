/*
 * Activity-bound SMS retriever client that only passes the activity to the sms.SmsRetrieverClient
 * constructor.
 */
package sms.retriever;

import android.app.Activity;

public final class SmsRetrieverActivityClient extends sms.SmsRetrieverClient {
    public SmsRetrieverActivityClient(Activity activity) {
        super(activity);
    }
}
