package ir.co.sytario.nosrat.utils.encrypt;

import com.google.android.exoplayer2.upstream.crypto.AesFlushingCipher;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * AES in counter mode over a byte stream, starting at a byte position, so a source can seek. In
 * counter mode encrypting and decrypting are the same operation.
 */
public final class AesFlushingCipherMod {

    private final AesFlushingCipher cipher;

    public AesFlushingCipherMod(String key, long position) {
        // The key string's UTF-8 bytes are the AES key (16 bytes = AES-128); the nonce is 0.
        cipher = new AesFlushingCipher(Cipher.DECRYPT_MODE, key.getBytes(StandardCharsets.UTF_8), 0L, position);
    }

    public void updateInPlace(byte[] data, int offset, int length) {
        cipher.updateInPlace(data, offset, length);
    }
}
