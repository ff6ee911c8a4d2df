package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCouncilorResponse(
    @Expose @SerializedName("councilors") var councilors: ArrayList<SingleCouncilor> = arrayListOf()
) {
    data class SingleCouncilor(
        @Expose @SerializedName("councilor_image") var councilorImage: String? = null,
        @Expose @SerializedName("designation") var designation: String? = null,
        @Expose @SerializedName("mp") var mp: String? = null,
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("phone") var phone: String? = null,
        @Expose @SerializedName("word") var word: String? = null
    ) : Serializable
}
