/*
 * Gson model of the emergency services reply: a list of name and number entries, each
 * Serializable.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetEmergencyServiceResponse(
    @Expose @SerializedName("services") var services: ArrayList<SingleEmergencyService> = arrayListOf()
) {
    /**
     * Both fields are empty strings, not null, when the reply omits the key.
     */
    data class SingleEmergencyService(
        @Expose @SerializedName("name") var name: String = "",
        @Expose @SerializedName("number") var number: String = ""
    ) : Serializable
}
