/*
 * Declares Retrofit calls that each POST a multipart form to the same api/router path, choosing
 * the operation by a "method" part whose default text names it and carrying the request payload in
 * "biz_content". Each returns an RxJava Observable of the response wrapped in HttpMallResponse.
 */
package com.ixlalor.mall.discover.api

import com.ixlalor.mall.discover.api.response.HttpMallResponse
import com.ixlalor.mall.discover.api.response.ReviewDataResponse
import com.ixlalor.mall.discover.api.response.ThumbUpCountResponse
import com.ixlalor.mall.discover.api.response.ViewedCountResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ReviewService {

    /**
     * Callers normally pass only bizContent; the method part defaults to the list operation.
     */
    @Multipart
    @POST("api/router")
    fun getReviewList(
        @Part("method") method: RequestBody = RequestBody.create(null, "review.show.list"),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<ReviewDataResponse>>

    @Multipart
    @POST("api/router")
    fun addViewCount(
        @Part("method") method: RequestBody = RequestBody.create(null, "review.show.addViewCount"),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<ViewedCountResponse>>

    @Multipart
    @POST("api/router")
    fun thumbUpReview(
        @Part("method") method: RequestBody = RequestBody.create(null, "review.show.like"),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<ThumbUpCountResponse>>

    companion object
}
