package app.util.text

import okio.Buffer

private val HEX_DIGITS = "0123456789abcdef".toByteArray()

internal fun Buffer.readUtf8Line(newline: Long): String {
    // newline > 0 keeps the look-back at newline - 1 in range. For "ab\r\n", newline is 3 and the
    // line is "ab".
    val result = if (newline > 0 && this[newline - 1] == '\r'.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(newline - 1, Charsets.UTF_8)
        skip(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(newline, Charsets.UTF_8)
        skip(1L)
        result
    }
    return result
}
