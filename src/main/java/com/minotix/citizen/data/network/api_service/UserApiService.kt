/*
 * Declares the Retrofit calls for a citizen user: number authentication, login and registration,
 * profile and device-token upkeep, directory lookups, alerts, notices, events, heat advice and
 * weather. Each method returns an RxJava Single whose request runs when it is subscribed. Form
 * endpoints take string maps or single fields, and uploads use multipart with an optional image
 * part. Several calls take a full address through @Url instead of a fixed path.
 */
package com.minotix.citizen.data.network.api_service

import com.minotix.citizen.data.network.api_response.AuthenticateNumberResponse
import com.minotix.citizen.data.network.api_response.CheckGeoFencingResponse
import com.minotix.citizen.data.network.api_response.ComplainStatusResponse
import com.minotix.citizen.data.network.api_response.GetAppVersionResponse
import com.minotix.citizen.data.network.api_response.GetBannerResponse
import com.minotix.citizen.data.network.api_response.GetCouncilorResponse
import com.minotix.citizen.data.network.api_response.GetDepartmentalHeadsResponse
import com.minotix.citizen.data.network.api_response.GetDisasterResponse
import com.minotix.citizen.data.network.api_response.GetEmergencyServiceResponse
import com.minotix.citizen.data.network.api_response.GetEventResponse
import com.minotix.citizen.data.network.api_response.GetNoticeResponse
import com.minotix.citizen.data.network.api_response.GetUnReadNotificaitonResponse
import com.minotix.citizen.data.network.api_response.GetWardsResponse
import com.minotix.citizen.data.network.api_response.HeatAdviceResponse
import com.minotix.citizen.data.network.api_response.JoinEventResponse
import com.minotix.citizen.data.network.api_response.LoginResponse
import com.minotix.citizen.data.network.api_response.MayorCeoResponse
import com.minotix.citizen.data.network.api_response.NotificationResponse
import com.minotix.citizen.data.network.api_response.PostDataResponse
import com.minotix.citizen.data.network.api_response.ProfileResponse
import com.minotix.citizen.data.network.api_response.RegistrationResponse
import com.minotix.citizen.data.network.api_response.TempereatureResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface UserApiService {

    /**
     * Every map entry is sent as a form field; nothing here checks the keys, so they must match
     * what the server reads.
     */
    @FormUrlEncoded
    @POST("/api/user/authenticate-number")
    fun authenticateNumber(@FieldMap fields: HashMap<String, String>): Single<AuthenticateNumberResponse>

    /**
     * Both values go into the query string. Callers may omit device, and then android is sent.
     */
    @GET("/api/user/get-profile")
    fun getProfile(
        @Query("installed_app_version") installed_app_version: String,
        @Query("device") device: String = "android"
    ): Single<ProfileResponse>

    @FormUrlEncoded
    @POST("/api/user/login")
    fun login(@FieldMap fields: HashMap<String, String>): Single<LoginResponse>

    @FormUrlEncoded
    @POST("/api/user/register")
    fun registration(@FieldMap fields: HashMap<String, String>): Single<RegistrationResponse>

    /**
     * Posts to the same register path as registration, but as multipart, so a profile image can be
     * added. A null imageFile adds no part.
     */
    @Multipart
    @POST("/api/user/register")
    fun updateProfileInfo(@PartMap partMap: HashMap<String, RequestBody>, @Part imageFile: MultipartBody.Part?): Single<RegistrationResponse>

    /**
     * device defaults to android, as in getProfile, so callers normally pass only the token.
     */
    @FormUrlEncoded
    @POST("/api/user/store-device-token")
    fun storeDeviceToken(@Field("device_token") device_token: String,
                         @Field("device") device: String = "android"): Single<PostDataResponse>

    @FormUrlEncoded
    @POST("/api/user/gender")
    fun updateGender(@Field("gender") gender: String): Single<PostDataResponse>

    @GET("/api/user/customer-complain-status")
    fun getComplainStatus(): Single<ComplainStatusResponse>

    /**
     * zone and ward fill their path segments in that order, each URL-encoded.
     */
    @GET("/api/user/get-councilor-zone-ward/{zone}/{ward}")
    fun getCouncilors(@Path("zone") zone: String, @Path("ward") ward: String): Single<GetCouncilorResponse>

    @GET("/api/user/get-departmental-head")
    fun getDepartmentHeads(): Single<GetDepartmentalHeadsResponse>

    @GET("/api/user/get-wards")
    fun getZoneWards(): Single<GetWardsResponse>

    @GET("/api/user/get-ceo-mayor")
    fun getMayorCeoInfo(): Single<MayorCeoResponse>

    @GET("/api/user/get-app-version")
    fun getAppVersion(): Single<GetAppVersionResponse>

    @GET("/api/user/get-alert")
    fun getDisasters(): Single<GetDisasterResponse>

    /**
     * Unlike updateProfileInfo, this posts to update-profile and decodes only a generic
     * PostDataResponse.
     */
    @Multipart
    @POST("/api/user/update-profile")
    fun updateProfile(
            @PartMap partMap: HashMap<String, RequestBody>,
            @Part imageFile: MultipartBody.Part?
    ): Single<PostDataResponse>

    /**
     * Uses the same endpoint and response type as getEmergencyServices in EmergencyApiService.
     */
    @GET("/api/user/get-emergency")
    fun getEmergencyServices(): Single<GetEmergencyServiceResponse>

    @GET("/api/user/get-banner")
    fun getBanner(): Single<GetBannerResponse>

    @GET("/api/user/get-notice")
    fun getNotice(): Single<GetNoticeResponse>

    /**
     * This call and the two seen-markers below take the whole address, so ids or coordinates must
     * already be inside url.
     */
    @GET
    fun checkGeoFencing(@Url url: String): Single<CheckGeoFencingResponse>

    /**
     * Decodes a single SingleDisaster, not the list wrapper, so the reply must be one bare item
     * object.
     */
    @GET
    fun setDisasterAsSeen(@Url url: String): Single<GetDisasterResponse.SingleDisaster>

    @GET
    fun setNotificationAsSeen(@Url url: String): Single<NotificationResponse.SingleNotification>

    /**
     * type is sent as a query parameter; which values are accepted is decided by the server.
     */
    @GET("/api/user/get-user-notification")
    fun getNotifications(@Query("type") type: String): Single<NotificationResponse>

    /**
     * The trailing 0 is fixed in the path, so every call requests the same listing.
     */
    @GET("/api/user/get-events/0")
    fun getEvents(): Single<GetEventResponse>

    @FormUrlEncoded
    @POST("/api/user/join-event")
    fun joinEvent(@FieldMap fields: HashMap<String, String>): Single<JoinEventResponse>

    /**
     * Unlike most paths here, this one has no /user segment.
     */
    @GET("/api/heat-advice/{type}")
    fun getHeatAdvice(@Path("type") type: String): Single<HeatAdviceResponse>

    @GET("/api/user/total-notifications")
    fun getUnReadNotificationCount(): Single<GetUnReadNotificaitonResponse>

    /**
     * The latitude fills the segment before the longitude; both are sent as strings.
     */
    @GET("/api/bmd-forecast/{lac}/{long}")
    fun getWeatherInfo(@Path("lac") latitude: String, @Path("long") longitude: String): Single<TempereatureResponse>

    /**
     * Sent as a GET with no parameters, so nothing in the request itself names the token to
     * remove.
     */
    @GET("/api/user/remove-device-token")
    fun removeDeviceToken(): Single<PostDataResponse>
}
