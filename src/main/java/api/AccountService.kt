/*
 * Declares the account endpoints as Retrofit suspend calls: getting an API token, logging out,
 * sending and verifying a code, and updating the Firebase registration. DaggerAppComponent creates
 * the implementation with retrofit.create, wraps it in AccountRemoteDataSource and passes that to
 * AccountRepository. Each call returns a Response, so an HTTP error status arrives as a Response
 * whose isSuccessful is false, not as an exception.
 */
package api

import ir.co.sytario.nosrat.data.models.profile.ApiToken
import ir.co.sytario.nosrat.data.models.profile.GetTokenRequest
import ir.co.sytario.nosrat.data.models.profile.SendOtpRequest
import ir.co.sytario.nosrat.data.models.profile.SendOtpResponse
import ir.co.sytario.nosrat.data.models.profile.UpdateFirebaseRequest
import ir.co.sytario.nosrat.data.models.profile.VerifyOtpRequest
import ir.co.sytario.nosrat.data.models.profile.VerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountService {

    @POST("account/token")
    suspend fun getToken(@Body request: GetTokenRequest): Response<ApiToken>

    @POST("account/logout")
    suspend fun logout(): Response<Unit>

    @POST("account/otp")
    suspend fun sendOtp(@Body request: SendOtpRequest): Response<SendOtpResponse>

    @POST("account/firebase")
    suspend fun updateFirebase(@Body request: UpdateFirebaseRequest): Response<Unit>

    @POST("account/verify")
    suspend fun verifyCode(@Body request: VerifyOtpRequest): Response<VerifyResponse>
}
