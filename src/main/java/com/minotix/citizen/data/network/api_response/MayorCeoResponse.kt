/*
 * Describes the JSON body that Gson parses for mayor and CEO details: a top-level "data" object
 * holding two image strings plus names and descriptions, each in an _en and a _bn variant.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MayorCeoResponse(

	@field:Expose
	@field:SerializedName("data")
	val data: Data
) {

	data class Data(

		@field:Expose
		@field:SerializedName("mayor_image")
		val mayorImage: String,

		@field:Expose
		@field:SerializedName("ceo_image")
		val ceoImage: String,

		@field:Expose
		@field:SerializedName("mayor_name_en")
		val mayorNameEn: String,

		@field:Expose
		@field:SerializedName("mayor_description_en")
		val mayorDescriptionEn: String,

		@field:Expose
		@field:SerializedName("ceo_name_en")
		val ceoNameEn: String,

		@field:Expose
		@field:SerializedName("cei_description_en")
		val ceiDescriptionEn: String,

		@field:Expose
		@field:SerializedName("mayor_name_bn")
		val mayorNameBn: String,

		@field:Expose
		@field:SerializedName("mayor_description_bn")
		val mayorDescriptionBn: String,

		@field:Expose
		@field:SerializedName("ceo_name_bn")
		val ceoNameBn: String,

		@field:Expose
		@field:SerializedName("cei_description_bn")
		val ceiDescriptionBn: String
	)
}
