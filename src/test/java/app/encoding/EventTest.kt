/*
 * Checks that Event compares by payload and priority while keeping the same payload instance, and
 * that Encoding compares and prints by its name.
 */
package app.encoding

import com.google.android.datatransport.Priority
import com.google.firebase.messaging.reporting.MessagingClientEventExtension as Payload
import org.junit.Assert.*
import org.junit.Test

class EventTest {
    @Test
    fun eventsByValueEncodingsByName() {
        val payload = Payload.getDefaultInstance()
        val event = Event<Payload>(payload, Priority.DEFAULT)
        assertEquals(Event<Payload>(payload, Priority.DEFAULT), event)
        assertSame(payload, event.getPayload())
        assertEquals(Encoding("proto"), Encoding("proto"))
        // toString quotes the name inside Encoding{...}.
        assertEquals("Encoding{name=\"proto\"}", Encoding("proto").toString())
    }
}
