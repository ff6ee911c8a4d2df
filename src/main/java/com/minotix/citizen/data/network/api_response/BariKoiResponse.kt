/*
 * Gson models for a nearby-places lookup: a status and message with a list of places, each
 * carrying an id, distance, string coordinates, address parts and type codes.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor for Gson; when the "Place"
 * key is absent the empty list stays, while an explicit null gives null.
 */
data class BariKoiResponse(
    @Expose
    @SerializedName("status")
    var statusCode: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("Place")
    var nearByPlaces: ArrayList<SinglePlace>? = arrayListOf()
) {
    /**
     * Serializable, unlike the outer response, so single places can go into Java serialization
     * streams.
     */
    data class SinglePlace(
        @Expose
        @SerializedName("id")
        var id: Int,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("distance_in_meters")
        val distanceInMeters: Double,
        @Expose
        @SerializedName("longitude")
        val longitude: String,
        @Expose
        @SerializedName("latitude")
        val latitude: String,
        @Expose
        @SerializedName("Address")
        val address: String,
        @Expose
        @SerializedName("city")
        val city: String,
        @Expose
        @SerializedName("area")
        val area: String,
        @Expose
        @SerializedName("pType")
        val ptype: String,
        @Expose
        @SerializedName("subType")
        val subtype: String,
        @Expose
        @SerializedName("uCode")
        val ucode: String
    ): Serializable
}
