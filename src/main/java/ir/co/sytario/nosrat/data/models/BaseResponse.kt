/*
 * Generic wrapper for a nullable payload of type T, plus a cache flag and time fields.
 */
package ir.co.sytario.nosrat.data.models

open class BaseResponse<T> {
    var data: T? = null
    var fromCache: Boolean = false
    var unixTime: Long = 0
    var time: String = ""
}
