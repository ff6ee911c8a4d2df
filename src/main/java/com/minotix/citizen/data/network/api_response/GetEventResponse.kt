/*
 * Describes the JSON body of an events request as Kotlin classes that Gson fills in: the top-level
 * events array becomes a list of SingleEvent, and each SingleEvent nests an optional Join record
 * and a Category object. Each field carries @Expose and @SerializedName on its backing field, so
 * the snake_case JSON keys map to camelCase properties. The nested classes implement Serializable,
 * so a SingleEvent can go through Java serialization together with its Join and Category.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Unlike its nested classes, this wrapper is not Serializable, so only single SingleEvent objects
 * can be serialized, not the whole response.
 */
data class GetEventResponse(

	@field:Expose
	@field:SerializedName("events")
	var events: ArrayList<SingleEvent>
) {


	/**
	 * Held in SingleEvent.join; the join_yn and interested_yn values stay as raw strings and are
	 * not turned into booleans.
	 */
	data class Join (
		@field:Expose
		@field:SerializedName("id")
		var id: Int,

		@field:Expose
		@field:SerializedName("user_id")
		val userId: String,

		@field:Expose
		@field:SerializedName("event_id")
		val eventId: String,

		@field:Expose
		@field:SerializedName("join_yn")
		val joinYn: String,

		@field:Expose
		@field:SerializedName("interested_yn")
		val interestedYn: String,

		@field:Expose
		@field:SerializedName("created_at")
		val createdAt: String,

		@field:Expose
		@field:SerializedName("updated_at")
		val updatedAt: String
	):Serializable

	data class Category(

	@field:Expose
	@field:SerializedName("id")
	var id: Int,

	@field:Expose
	@field:SerializedName("name")
	val name: String,

	@field:Expose
	@field:SerializedName("created_at")
	val createdAt: String,

	@field:Expose
	@field:SerializedName("updated_at")
	val updatedAt: String	):Serializable

	/**
	 * join is the only field declared nullable. Gson sets the other fields without Kotlin's null
	 * checks, so a key missing from the JSON still leaves null in a non-null property.
	 */
	data class SingleEvent (

		@field:Expose
		@field:SerializedName("id")
		var id: Int,

		@field:Expose
		@field:SerializedName("category_id")
		var categoryId: Int,

		@field:Expose
		@field:SerializedName("title")
		val title: String,

		@field:Expose
		@field:SerializedName("description")
		val description: String,

		@field:Expose
		@field:SerializedName("image")
		val image: String,

		@field:Expose
		@field:SerializedName("venue")
		val venue: String,

		@field:Expose
		@field:SerializedName("event_date")
		val eventDate: String,

		@field:Expose
		@field:SerializedName("join_yn")
		val joinYn: String,

		@field:Expose
		@field:SerializedName("interested_yn")
		val interestedYn: String,

		@field:Expose
		@field:SerializedName("created_at")
		val createdAt: String,

		@field:Expose
		@field:SerializedName("updated_at")
		val updatedAt: String,

		@field:Expose
		@field:SerializedName("event_month")
		val eventMonth: String,

		@field:Expose
		@field:SerializedName("event_day")
		val eventDay: String,

		@field:Expose
		@field:SerializedName("event_time")
		val eventTime: String,

		@field:Expose
		@field:SerializedName("event_image")
		val eventImage: String,

		@field:Expose
		@field:SerializedName("join")
		var join: Join?,

		@field:Expose
		@field:SerializedName("category")
		var category: Category
		 ):Serializable
}
