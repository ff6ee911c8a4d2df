/*
 * Gson model with a numeric status and optional message and error strings, all null when the reply
 * omits them.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestOtpResponse(
    @Expose @SerializedName("status") var status: Int? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("error") var error: String? = null
)
