/*
 * Declares Retrofit GET calls for place data, where the caller supplies the entire address; each
 * call returns an RxJava Single.
 */
package com.minotix.citizen.data.network.api_service

import com.minotix.citizen.data.network.api_response.BariKoiResponse
import com.minotix.citizen.data.network.api_response.BarikoiAddressFromLatLongResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface BariKoiApiService {

    @GET
    fun getNearByPlaces(@Url url : String): Single<BariKoiResponse>

    @GET
    fun getAddressByLatLong(@Url url : String): Single<BarikoiAddressFromLatLongResponse>
}
