/*
 * Wraps another ExoPlayer DataSource and runs every chunk it reads through an AesFlushingCipherMod
 * built from the key. open opens upstream and creates a fresh cipher for the requested position,
 * read copies upstream bytes into the target and then updates them in place, and close drops the
 * cipher before closing upstream, so read needs a prior open.
 */
package ir.co.sytario.nosrat.utils.encrypt;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public class AesDataSource implements DataSource {

    private final DataSource upstream;
    private final String key;
    private AesFlushingCipherMod cipher;

    public AesDataSource(String key, DataSource upstream) {
        this.upstream = upstream;
        this.key = key;
    }


    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        cipher = null;
        upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long dataLength = upstream.open(dataSpec);
        // Uses the offset within the whole resource, so a request starting at byte 1000 gives the
        // cipher 1000, not 0.
        cipher = new AesFlushingCipherMod(key, dataSpec.uriPositionOffset + dataSpec.position);
        return dataLength;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }

        int result = upstream.read(target, offset, length);
        if (result == -1) {
            return -1;
        }

        // Only the bytes actually returned are processed, which can be fewer than length.
        cipher.updateInPlace(target, offset, result);
        return result;
    }


}
