package app.encoding;

import v2.n_2;

public interface EncodingTransportFactory {
    /**
     * Encodings count as equal by name alone, so equal-named inputs are interchangeable here.
     */
    public n_2 encode(Encoding encoding);
}
