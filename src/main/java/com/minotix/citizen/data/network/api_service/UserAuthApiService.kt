/*
 * Declares the two form-encoded OTP calls. getOtp posts a phone number and a signing key, and
 * verifyOtp posts the phone number with the code; both return RxJava Singles.
 */
package com.minotix.citizen.data.network.api_service

import com.minotix.citizen.data.network.api_response.RequestOtpResponse
import com.minotix.citizen.data.network.api_response.VerifyOtpResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserAuthApiService {

    @FormUrlEncoded
    @POST("/api/user/send-otp")
    fun getOtp(@Field("phone") phone: String, @Field("signing_key") signing_key: String): Single<RequestOtpResponse>

    /**
     * The phone is sent under the same key as in getOtp. The reply may carry a token and a
     * registered flag.
     */
    @FormUrlEncoded
    @POST("/api/user/authenticate-otp")
    fun verifyOtp(@Field("phone") phone: String, @Field("otp") otp: String): Single<VerifyOtpResponse>
}
