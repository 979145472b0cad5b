/*
 * Checks that IcyMetadataDecoder parses StreamTitle and StreamUrl from ICY metadata bytes and
 * keeps the raw bytes on the resulting IcyInfo.
 */
package icy

import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class IcyMetadataDecoderTest {
    @Test
    fun readsTitleAndUrl() {
        val bytes = "StreamTitle='a';StreamUrl='b';".toByteArray()
        val input = MetadataInputBuffer().apply { data = ByteBuffer.wrap(bytes) }
        // The decoded metadata holds the IcyInfo as its first entry.
        val info = IcyMetadataDecoder().decode(input)!!.get(0) as IcyInfo
        assertEquals(listOf("a", "b", bytes.toList()), listOf(info.title, info.url, info.rawMetadata.toList()))
    }
}
