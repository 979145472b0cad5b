/*
 * Declares the catalog endpoints as Retrofit suspend calls: products of a group, product details,
 * buying, the user's own products, lesson completion, stream URLs and home tiles.
 * DaggerAppComponent creates the implementation and hands it to ProductsRemoteDataSource for
 * ProductsRepository. Each path resolves against the Retrofit base URL. Each {name} segment is
 * filled from the @Path argument with that name, so products(7) requests products/group/7.
 */
package api

import ir.co.sytario.nosrat.data.models.BaseResponse
import ir.co.sytario.nosrat.data.models.HomeTilesResponse
import ir.co.sytario.nosrat.data.models.MyProductsResponse
import ir.co.sytario.nosrat.data.models.ProductResponse
import ir.co.sytario.nosrat.data.models.ProductsResponse
import ir.co.sytario.nosrat.data.models.StreamUrlResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductsService {

    /** The products of one group; callers pass the group id. */
    @GET("products/group/{id}")
    suspend fun products(@Path("id") page: Int): Response<ProductsResponse>

    @GET("products/{id}")
    suspend fun productDetails(@Path("id") productId: Int): Response<ProductResponse>

    /** data is the payment page's URL; buying alone grants no access. */
    @POST("products/{id}/buy")
    suspend fun buyProduct(@Path("id") productId: Int): Response<BaseResponse<String>>

    @GET("products/mine")
    suspend fun myProducts(): Response<MyProductsResponse>

    /**
     * Both ids fill the path and no body is sent. The Response<Unit> tells the caller only the
     * status.
     */
    @POST("products/{productId}/lessons/{lessonId}/complete")
    suspend fun setLessonAsCompleted(@Path("productId") productId: Int, @Path("lessonId") lessonId: Int): Response<Unit>

    /** Callers pass a lesson id. */
    @GET("lessons/{id}/stream")
    suspend fun streamUrl(@Path("id") productId: Int): Response<StreamUrlResponse>

    @GET("tiles")
    suspend fun tiles(): Response<HomeTilesResponse>
}
