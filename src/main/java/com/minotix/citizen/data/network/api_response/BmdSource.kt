/*
 * Serializable Gson model of a titled link, both fields optional and null when absent from the
 * JSON.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BmdSource(
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("link")
    var link: String? = null,
) : Serializable
