/*
 * Gson model of unread counts, each 0 when absent; total is read from the reply, not summed from
 * notification and alert here.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUnReadNotificaitonResponse(
    @Expose @SerializedName("notification") var notification: Int = 0,
    @Expose @SerializedName("alert") var alert: Int = 0,
    @Expose @SerializedName("total") var total: Int = 0
)
