/*
 * Gson model of the ward reply: a map of strings to string lists under zone, null when missing.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetWardsResponse(
    @Expose @SerializedName("zone") var zone: Map<String, ArrayList<String>>? = null
)
