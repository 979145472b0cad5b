/*
 * Checks that a 404 response leaves requests allowed while a 500 blocks them.
 */
package app.backoff

import org.junit.Assert.*
import org.junit.Test

class RequestBackoffTest {
    @Test
    fun blocksAfter500NotAfter404() {
        val backoff = RequestBackoff()
        backoff.recordResponse(404)
        assertTrue(backoff.isRequestAllowed())
        backoff.recordResponse(500)
        assertFalse(backoff.isRequestAllowed())
    }
}
