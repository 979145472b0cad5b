package ir.co.sytario.nosrat.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

/**
 * Emits loading, then the result of the call.
 */
fun <T> performRemoteGetOperation(networkCall: suspend () -> Resource<T>): LiveData<Resource<T>> =
    liveData {
        emit(Resource.loading())
        emit(networkCall.invoke())
    }

/**
 * Emits the stored rows, fetches and saves the result, which the table then emits. A failed fetch
 * keeps emitting the stored rows with an error status.
 */
fun <T, A> performGetOperation(
    databaseQuery: () -> LiveData<T>,
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Resource<T>> = liveData {
    emit(Resource.loading())
    emitSource(databaseQuery.invoke().map { Resource.success(it) })
    val response = networkCall.invoke()
    if (response.success && response.data != null) {
        saveCallResult(response.data)
    } else {
        emitSource(databaseQuery.invoke().map { Resource.error(response.message ?: "", it) })
    }
}
