/*
 * Gson login reply: a numeric status and a token, both null when the reply lacks them.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginResponse(
    @Expose @SerializedName("status") var status: Int? = null,
    @Expose @SerializedName("token") var token: String? = null
)
