/*
 * Checks that the shared PlatformComponents logger reports Robolectric's test thread as the main
 * thread.
 */
package app.events

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class PlatformComponentsTest {
    @Test
    fun findsTheAndroidMainThread() {
        assertTrue(PlatformComponents.instance.logger.isMainThread)
    }
}
