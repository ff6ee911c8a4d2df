/*
 * Gson model of one heat advice item with title, description and file, all nullable, and
 * Serializable for Intent extras.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeatAdviceData(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("file") var file: String? = null
) : Serializable
