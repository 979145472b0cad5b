// Stand-in for the class that the Cipher.so build plugin generates to hold the app's keys natively.
// It returns the key configured for the run (system property nosrat.secret_key).
package net.idik.lib.cipher.so

object CipherClient {
    fun secretKey(): String = System.getProperty("nosrat.secret_key", "0123456789abcdef")
}
