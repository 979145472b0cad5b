/*
 * Immutable event value that holds an optional integer code, a payload and a required Priority.
 * The only constructor leaves code null and stores the messaging payload cast to T. equals and
 * hashCode both use all three parts. equals accepts any AbstractEvent, so an Event can equal
 * another implementation that has the same code, payload and priority.
 */
package app.encoding;

import com.google.android.datatransport.Priority;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

final public class Event<T> extends AbstractEvent<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;
    public Event(MessagingClientEventExtension payload, Priority priority) {
        this.code = null;
        // This cast is unchecked: nothing here verifies the payload's runtime type against T.
        this.payload = (T) payload;
        if (priority != null) {
            this.priority = priority;
        } else {
            throw new NullPointerException("Null priority");
        }
    }
    @Override
    public final Integer code() {
        return code;
    }
    @Override
    public final T payload() {
        return payload;
    }
    @Override
    public final Priority priority() {
        return priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AbstractEvent) {
            AbstractEvent<?> oneOther = (AbstractEvent) o;
            Integer eventCode = this.code;
            // Two null codes count as equal, and a non-null code is compared with Integer.equals.
            if ((eventCode == null ? oneOther.code() == null : eventCode.equals(oneOther.code()))) {
                Object other = oneOther.payload();
                if (payload.equals(other)) {
                    if (priority.equals(oneOther.priority())) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Integer eventCode = code;
        // Each field is folded in by multiplying by 1000003 and XOR-ing. A null code contributes
        // 0, so with no code the first term is 0 ^ 1000003.
        return ((((((eventCode == null ? 0 : eventCode.hashCode()) ^ 1000003) * 1000003) ^ payload.hashCode()) * 1000003) ^ priority.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=" + code +
                ", payload=" + payload +
                ", priority=" + priority +
                "}";
    }
}
