/*
 * Gson model of the councilor list reply: a list of entries whose fields are all nullable strings.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and a reply without
 * councilors leaves an empty list.
 */
data class GetCouncilorResponse(
    @Expose @SerializedName("councilors") var councilors: ArrayList<SingleCouncilor> = arrayListOf()
) {
    /**
     * Serializable, so one entry can go into an Intent or Bundle extra.
     */
    data class SingleCouncilor(
        @Expose @SerializedName("councilor_image") val councilorImage: String? = null,
        @Expose @SerializedName("designation") val designation: String? = null,
        @Expose @SerializedName("mp") val mp: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("phone") val phone: String? = null,
        @Expose @SerializedName("word") val word: String? = null
    ) : Serializable
}
