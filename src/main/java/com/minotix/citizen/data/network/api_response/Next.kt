/*
 * Holds a date, location, temperature and alert record parsed by Gson. Every field defaults to
 * null, and Serializable lets instances be passed as serialized objects.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Next(
    @SerializedName("date") @Expose var date: String? = null,
    @SerializedName("location") @Expose var location: String? = null,
    @SerializedName("temperature") @Expose var temperature: Int? = null,
    @SerializedName("alert") @Expose var alert: Int? = null

) : Serializable
