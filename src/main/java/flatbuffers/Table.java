/*
 * Reads field offsets from a table's vtable in a ByteBuffer; reset must run first, since getOffset
 * uses the vtable start and length it computes.
 */
package flatbuffers;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public class Table {
    public int bufferPosition;
    public ByteBuffer byteBuffer;
    public int vtableStart;
    public int vtableLength;

    public Table() {
        // Makes sure the shared default instance exists.
        Utf8.getDefault();
    }

    /**
     * Offsets at or past the vtable length give 0 without reading the buffer.
     */
    public final int getOffset(int vtableOffset) {
        return vtableOffset < this.vtableLength ? (int) this.byteBuffer.getShort(this.vtableStart + vtableOffset) : 0;
    }

    public final void reset(int position, ByteBuffer buffer) {
        this.byteBuffer = buffer;
        if (buffer != null) {
            this.bufferPosition = position;
            // The vtable lies before the table by the int stored at its position: position 100
            // holding 12 gives a vtable start of 88.
            int vtable = this.bufferPosition - this.byteBuffer.getInt(this.bufferPosition);
            this.vtableStart = vtable;
            this.vtableLength = this.byteBuffer.getShort(vtable);
            return;
        }
        this.bufferPosition = 0;
        this.vtableStart = 0;
        this.vtableLength = 0;
    }
}
