/*
 * Contract for obtaining a Transport for a given Encoding.
 */
package app.encoding;

import com.google.android.datatransport.Transport;

public interface EncodingTransportFactory {
    public Transport encode(Encoding encoding);
}
