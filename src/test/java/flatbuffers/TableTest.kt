/*
 * Checks Table's vtable lookup on a hand-built little-endian buffer.
 */
package flatbuffers

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.*
import org.junit.Test

class TableTest {
    @Test
    fun readsFieldOffsetsThroughTheVtable() {
        val buffer = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN)
        // The table at 100 stores 12, so its vtable starts at 88 and is 8 bytes long. Slot 4 reads
        // byte 92, which holds 20; slot 8 lies past the vtable's end and gives 0.
        buffer.putInt(100, 12).putShort(88, 8).putShort(92, 20)
        val table = Table()
        table.reset(100, buffer)
        assertEquals(20, table.getOffset(4))
        assertEquals(0, table.getOffset(8))
    }
}
