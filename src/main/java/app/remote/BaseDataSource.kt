/*
 * Turns a deferred Retrofit call into a Resource, so callers get either success with the body or
 * an error message built from the status or exception.
 */
package app.remote

import ir.co.sytario.nosrat.utils.Resource
import retrofit2.Response

abstract class BaseDataSource {

    suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            try {
                if (response.raw().isSuccessful) {
                    // A 2xx status with a null body, such as an empty 204, does not count as
                    // success and falls through to the error below.
                    response.body()?.let { return Resource.success(it) }
                }
                response.raw().apply {
                    return Resource.error("Failed, reason:  ${message()} ${code()}")
                }
            } catch (e: Exception) {
                return Resource.error("Failed, reason: ${e.message ?: e.toString()}")
            }
        }catch (e:Exception){
            return Resource.error("Failed, reason: ${e.message ?: e.toString()}")
        }
    }

}
