/*
 * Carries one stream URL that may be null; toString prints only that url.
 */
package ir.co.sytario.nosrat.data.models

data class StreamUrlData(
        val url: String?
) {
    override fun toString() = "StreamUrlData(url=$url)"
}
