package app.encoding;

import com.google.android.datatransport.Priority;

/**
 * Base of {@link Event}: a datatransport event whose getters read the short accessors, so an Event
 * can be handed to the Transport that EncodingTransportFactory gives.
 */
public abstract class AbstractEvent<T> extends com.google.android.datatransport.Event<T> {
    public abstract Integer code();

    public abstract T payload();

    public abstract Priority priority();

    @Override
    public final Integer getCode() {
        return code();
    }

    @Override
    public final T getPayload() {
        return payload();
    }

    @Override
    public final Priority getPriority() {
        return priority();
    }
}
