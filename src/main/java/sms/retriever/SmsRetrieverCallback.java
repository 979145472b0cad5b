/*
 * Result callback whose completer is settled by SmsRetrieverResultCallbackStub.onTransact, with
 * null on success or an ApiException on failure.
 */
package sms.retriever;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsRetrieverCallback extends SmsRetrieverResultCallbackBase {
    public final TaskCompletionSource completer;

    public SmsRetrieverCallback(final TaskCompletionSource taskCompleter) {
        completer = taskCompleter;
    }
}
