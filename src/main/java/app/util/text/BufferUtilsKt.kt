package app.util.text

import ob.f_2

private val HEX_DIGITS = "0123456789abcdef".toByteArray()

internal fun f_2.readUtf8Line(newline: Long): String {
    // newline > 0 keeps the look-back at newline - 1 in range. For "ab\r\n", newline is 3 and the
    // line is "ab".
    val result = if (newline > 0 && T(newline - 1) == '\r'.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = d0(newline - 1, Charsets.UTF_8)
        q(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = d0(newline, Charsets.UTF_8)
        q(1L)
        result
    }
    return result
}
