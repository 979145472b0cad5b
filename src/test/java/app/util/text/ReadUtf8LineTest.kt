/*
 * Checks that readUtf8Line(3) returns the line without its CRLF and consumes the terminator.
 */
package app.util.text

import okio.Buffer
import org.junit.Assert.*
import org.junit.Test

class ReadUtf8LineTest {
    @Test
    fun readsTheLineAndSkipsCrLf() {
        val buffer = Buffer().writeUtf8("ab\r\ncd")
        assertEquals("ab", buffer.readUtf8Line(3))
        assertEquals("cd", buffer.readUtf8())
    }
}
