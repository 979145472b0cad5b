package sms.retriever;

import f6.j_2;

/**
 * Holds the completer that onTransact settles when the service answers.
 */
public final class SmsRetrieverCallback extends SmsRetrieverResultCallbackBase {
    public final j_2 completer;

    public SmsRetrieverCallback(final j_2 taskCompleter) {
        completer = taskCompleter;
    }
}
