/*
 * Fetches current weather from one fixed endpoint with no parameters, so the server alone chooses
 * the location.
 */
package com.minotix.citizen.data.network.api_service

import com.minotix.citizen.data.network.api_response.GetCurrentWeatherResponse
import io.reactivex.Single
import retrofit2.http.GET

interface OpenWeatherMapApiService {

    @GET("/api/user/current-weather")
    fun getCurrentWeatherOfDhakaCity(): Single<GetCurrentWeatherResponse>
}
