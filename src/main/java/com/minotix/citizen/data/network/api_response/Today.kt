/*
 * Holds one day's weather reading as Gson maps it from JSON, turning the snake_case keys val_min,
 * val_max and val_avg into camel-case properties; every field may be null.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor. Serializable
 * lets an instance go through Java serialization.
 */
data class Today(

    @Expose
    @SerializedName("date")
    var date: String? = null,

    @Expose
    @SerializedName("location")
    var location: String? = null,

    @Expose
    @SerializedName("temperature")
    var temperature: Int? = null,

    @Expose
    @SerializedName("alert")
    var alert: Int? = null,

    @Expose
    @SerializedName("val_min")
    var valMin: Int? = null,

    @Expose
    @SerializedName("val_max")
    var valMax: Int? = null,

    @Expose
    @SerializedName("val_avg")
    var valAvg: Int? = null

) : Serializable
