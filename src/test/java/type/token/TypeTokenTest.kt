/*
 * Checks that an anonymous TypeToken subclass captures List<String>: its raw type, its equality
 * with a token built from its Type, and its text.
 */
package type.token

import org.junit.Assert.*
import org.junit.Test

class TypeTokenTest {
    @Test
    fun capturesTheTypeArgument() {
        val token = object : TypeToken<MutableList<String>>() {}
        assertEquals(List::class.java, token.rawType)
        assertEquals(TypeToken<Any>(token.type), token)
        assertEquals("java.util.List<java.lang.String>", token.toString())
    }
}
