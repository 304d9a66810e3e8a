/*
 * A Retrofit interface with form-encoded POST endpoints for member info, notification guide config
 * and its report, device binding and unbinding, bind state and token update. Each method sends its
 * map as form fields. It returns an RxJava Observable of the whole Response, so callers see HTTP
 * status and the BaseResponse envelope.
 */
package com.ixlalor.membership.sdk.data.api

import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean
import com.ixlalor.membership.sdk.data.bean.MemberInfoResult
import com.ixlalor.membership.sdk.https.response.BaseResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

 interface MemberApi {
     @FormUrlEncoded
     @POST("rcc/member/get")
     fun getMemberInfo(@FieldMap parameters: Map<String, String>?): Observable<Response<BaseResponse<MemberInfoResult?>?>>


     @FormUrlEncoded
     @POST("rcc/push/guide/app/config")
     fun getNotificationData(@FieldMap parameters: Map<String, String>?): Observable<Response<BaseResponse<List<EaCustomMessageBean>?>?>>


     @FormUrlEncoded
     @POST("rcc/push/guide/app/config/report")
     fun reportNotificationGuide(@FieldMap parameters: Map<String, String>?): Observable<Response<BaseResponse<Any>>>


     @FormUrlEncoded
     @POST("rcc/member/h5/device/binding")
     fun bindPhone(@FieldMap parameters: Map<String, String>?): Observable<Response<BaseResponse<Any>>>


     @FormUrlEncoded
     @POST("rcc/member/h5/device/unbinding")
     fun  unBindPhone(@FieldMap parameters: Map<String, String>?): Observable<Response<BaseResponse<Any>>>

     @FormUrlEncoded
     @POST("rcc/member/h5/homepage/state")
     fun  getDeviceBindResult(@FieldMap parameters: Map<String, String>?): Observable<Response<BaseResponse<MemberBindResultBean>>>

     @FormUrlEncoded
     @POST("rcc/member/app/update/token")
     fun updateFCMToken(@FieldMap parameters: Map<String, String?>?):  Observable<Response<BaseResponse<Any>>>

}
