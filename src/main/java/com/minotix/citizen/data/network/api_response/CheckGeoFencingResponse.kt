/*
 * Gson maps the JSON keys "message" and "status" onto the two read-only string fields of this
 * class.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckGeoFencingResponse(
    @Expose
    @SerializedName("message")
        val message: String,
    @Expose
    @SerializedName("status")
        val status: String
)
