/*
 * Turns an ICY metadata buffer into a Metadata that holds one IcyInfo. The bytes are decoded as
 * UTF-8, or as ISO-8859-1 if UTF-8 throws. The text is then scanned for key='value'; pairs whose
 * key is streamtitle or streamurl in any letter case. The two decoders belong to the instance and
 * are reset after every call so they can be reused. The raw bytes are kept even when no text could
 * be decoded.
 */
package icy;

import com.google.common.base.Ascii;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

/**
 * Decodes ICY stream info messages made of {@code key='value';} pairs into an {@link IcyInfo}
 * with the stream title, the stream URL and the raw bytes.
 */
@Deprecated
public final class IcyMetadataDecoder extends SimpleMetadataDecoder {

  public final CharsetDecoder primaryDecoder;
  public final CharsetDecoder fallbackDecoder;

  public IcyMetadataDecoder() {
    primaryDecoder = Charsets.UTF_8.newDecoder();
    fallbackDecoder = Charsets.ISO_8859_1.newDecoder();
  }

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    CharsetDecoder decoder = primaryDecoder;
    String tempMetadata = null;
    try {
      tempMetadata = decoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      // The failed decode has moved the decoder state and the buffer position, so both are reset
      // before the fallback reads from the start.
      decoder.reset();
      buffer.rewind();
      decoder = fallbackDecoder;
      try {
        tempMetadata = decoder.decode(buffer).toString();
      } catch (CharacterCodingException e2) {/*ignored*/
      }
    } finally {
      // This runs on every path, so the raw copy below reads the whole buffer from position 0 and
      // the decoder is ready for the next call.
      decoder.reset();
      buffer.rewind();
    }
    byte[] rawMetadata = new byte[buffer.limit()];
    buffer.get(rawMetadata);

    // The text is null only when both decoders threw; the entry then carries the raw bytes with no
    // title or URL.
    if(tempMetadata == null){
      return new Metadata(new Metadata.Entry[] {new IcyInfo(rawMetadata,null,null)});
    }

    String title = null;
    String url = null;
    Matcher matcher = ICY_PATTERN.matcher(tempMetadata);
    int start = 0;
    // find(start) resets the matcher and searches from start. For
    // StreamTitle='Song';StreamUrl='u'; the first match ends after Song'; so the second search
    // finds the URL pair. A repeated key overwrites the earlier value.
    while (matcher.find(start)) {
      String header = matcher.group(1);
      String value = matcher.group(2);
      if (header != null) {
        switch (Ascii.toLowerCase(header)) {
          case "streamurl":
            url = value;
            break;
          case "streamtitle":
            title = value;
            break;
          default:
            break;
        }
      }
      start = matcher.end();
    }

    return new Metadata(new Metadata.Entry[] {new IcyInfo(rawMetadata,title,url)});
  }

  /**
   * Both groups are lazy, and DOTALL lets them span line breaks, so a value ends at the first ';
   * sequence. For example, in a='x';y'; the value is x.
   */
  public static final Pattern ICY_PATTERN =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
}
