/*
 * Declares the Retrofit calls for complaints: area and category lookups, filing a complaint with
 * an optional image, listing, reopening, details and rating. Each method returns an RxJava Single.
 * The HTTP request runs only when the Single is subscribed, and failures arrive through onError.
 */
package com.minotix.citizen.data.network.api_service

import com.minotix.citizen.data.network.api_response.ComplainDetailsResponse
import com.minotix.citizen.data.network.api_response.DnccAddressResponse
import com.minotix.citizen.data.network.api_response.GetComplainResponse
import com.minotix.citizen.data.network.api_response.IssueTypeResponse
import com.minotix.citizen.data.network.api_response.PostDataResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Url
import java.util.HashMap

interface ComplainApiService {

    /**
     * The leading slash resolves the path against the host root, so any path segment in the base
     * URL is dropped.
     */
    @GET("/api/user/get-dncc-areas")
    fun getDnccAreas(): Single<DnccAddressResponse>

    /**
     * Each partMap entry becomes a named part. A null imageFile adds no part, so a complaint can
     * be sent without a photo.
     */
    @Multipart
    @POST("/api/user/add-complain")
    fun addComplain(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part imageFile: MultipartBody.Part?
    ): Single<PostDataResponse>

    /**
     * The caller builds the whole address, including any paging or filter parameters.
     */
    @GET
    fun getComplains(@Url url: String): Single<GetComplainResponse>

    /**
     * Issues a GET to a caller-built address yet decodes the same PostDataResponse as the POST
     * calls.
     */
    @GET
    fun reComplaint(@Url url: String): Single<PostDataResponse>

    /**
     * categoryId is URL-encoded into the path segment.
     */
    @GET("/api/user/category/{category_id}")
    fun getSubIssueType(@Path("category_id") categoryId: String): Single<IssueTypeResponse>

    @GET("/api/user/get-complain-details/{complain_id}")
    fun getComplainDetails(@Path("complain_id") complainId: String): Single<ComplainDetailsResponse>

    /**
     * Each map entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST("/api/user/submit-rating")
    fun submitRating(@FieldMap fields: HashMap<String, String>): Single<PostDataResponse>

}
