/*
 * Gson reply with a boolean status and untyped data, which Gson fills with its generic maps, lists
 * and values.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TempereatureResponse(
    @Expose @SerializedName("status") var status: Boolean = false,
    @Expose @SerializedName("data") var data: Any? = null
) : Serializable
