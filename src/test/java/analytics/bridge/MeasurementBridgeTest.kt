/*
 * Checks that MeasurementBridge, built over m2_2 wrapping a stubbed AppMeasurementSdk, returns the
 * SDK's replies through its d, o and p methods.
 */
package analytics.bridge

import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.measurement.api.AppMeasurementSdk
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MeasurementBridgeTest {
    @Test
    fun forwardsCallsAndReadsReplies() {
        val bridge = MeasurementBridge(m2_2(object : AppMeasurementSdk(null) {
            override fun getAppInstanceId() = "id-1"
            override fun getMaxUserProperties(origin: String) = 7
            override fun getUserProperties(o: String?, p: String?, i: Boolean) = mapOf<String, Any>("n" to 2L, "b" to true)
        }))
        assertEquals("id-1", bridge.d())
        assertEquals(7, bridge.o("app"))
        // The stub returns a Long entry and a Boolean entry, but only the Long entry is expected
        // back, so p's result leaves out the Boolean value.
        assertEquals(mapOf("n" to 2L), bridge.p(null, null, false))
    }
}
