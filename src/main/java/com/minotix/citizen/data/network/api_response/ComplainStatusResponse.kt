/*
 * Holds complaint totals parsed by Gson, with solved and unsolved counts each bound to its JSON
 * key.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ComplainStatusResponse(

    @Expose
    @SerializedName("total")
    var total: Int,

    @Expose
    @SerializedName("solved")
    var solved: Int,

    @Expose
    @SerializedName("unsolved")
    var unsolved: Int

)
