/*
 * Checks that SmsRetrieverCallback settles its task from a service reply. A success status
 * completes the task, and a timeout status fails it with ApiException. reply builds the incoming
 * parcel by hand for onTransact.
 */
package sms.retriever

import android.os.Parcel
import com.google.android.gms.common.api.*
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverCallbackTest {
    @Test
    fun settlesTaskFromServiceReply() {
        assertTrue(reply(Status.RESULT_SUCCESS).isSuccessful)
        assertTrue(reply(Status(CommonStatusCodes.TIMEOUT)).exception is ApiException)
    }

    private fun reply(status: Status) = TaskCompletionSource<Void>().also {
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback")
        // AIDL writes 1 before a non-null parcelable, so the status follows it.
        data.writeInt(1)
        status.writeToParcel(data, 0)
        data.setDataPosition(0)
        SmsRetrieverCallback(it).onTransact(1, data, Parcel.obtain(), 0)
    }.task
}
