/*
 * Gson reply to joining an event: a numeric status, 0 when absent, plus message and error strings
 * that default to empty.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JoinEventResponse(
    @Expose @SerializedName("status") var status: Int = 0,
    @Expose @SerializedName("message") var message: String = "",
    @Expose @SerializedName("error") var error: String = ""
)
