/*
 * Empty abstract layer; the stub casts itself to this type before handling a call.
 */
package sms.retriever;

public abstract class SmsRetrieverResultCallbackBase extends SmsRetrieverResultCallbackStub {
}
