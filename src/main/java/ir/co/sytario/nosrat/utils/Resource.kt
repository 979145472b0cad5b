package ir.co.sytario.nosrat.utils

/**
 * A value with its load state: loading, success, or error with a message (data may still be set).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    val success: Boolean get() = status == Status.SUCCESS
    val loading: Boolean get() = status == Status.LOADING

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
