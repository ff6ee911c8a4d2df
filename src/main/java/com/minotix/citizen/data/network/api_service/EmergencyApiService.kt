/*
 * Declares the two emergency calls: one fetches the list of services, the other posts an alert as
 * form fields. Both return RxJava Singles.
 */
package com.minotix.citizen.data.network.api_service

import com.minotix.citizen.data.network.api_response.GetEmergencyServiceResponse
import com.minotix.citizen.data.network.api_response.PostDataResponse
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.HashMap

interface EmergencyApiService {

    @GET("/api/user/get-emergency")
    fun getEmergencyServices(): Single<GetEmergencyServiceResponse>

    /**
     * Each entry in fields becomes one form field; the keys are not checked here.
     */
    @FormUrlEncoded
    @POST("/api/user/send-emergency-alert")
    fun sendEmergencyAlert(@FieldMap fields: HashMap<String, String>): Single<PostDataResponse>

}
