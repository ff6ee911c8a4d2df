/*
 * Maps the JSON body of a notices request onto Kotlin classes with Gson, turning the notices array
 * into a list of SingleNotice records; neither class implements Serializable.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * notices is nullable, so callers must handle a response that lacks this key.
 */
data class GetNoticeResponse(

	@field:Expose
	@field:SerializedName("notices")
	var notices: ArrayList<SingleNotice>?
) {
	data class SingleNotice(

		@field:Expose
		@field:SerializedName("id")
		var id: Int,

		@field:Expose
		@field:SerializedName("title")
		val title: String,

		@field:Expose
		@field:SerializedName("decription")
		val decription: String,

		@field:Expose
		@field:SerializedName("status")
		val status: String,

		@field:Expose
		@field:SerializedName("created_at")
		val createdAt: String,

		@field:Expose
		@field:SerializedName("updated_at")
		val updatedAt: String
	)
}
