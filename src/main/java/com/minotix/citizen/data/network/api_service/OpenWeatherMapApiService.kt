package com.minotix.citizen.data.network.api_service

import com.minotix.citizen.data.network.api_response.GetCurrentWeatherResponse
import jb.u
import retrofit2.http.GET

interface OpenWeatherMapApiService {

    /**
     * The path is relative, so it resolves against this client's base URL.
     */
    @GET("/api/user/current-weather")
    fun getCurrentWeatherOfDhakaCity(): u<GetCurrentWeatherResponse>
}
