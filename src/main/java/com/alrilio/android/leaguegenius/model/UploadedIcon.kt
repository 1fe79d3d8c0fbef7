/*
 * Maps an uploaded icon's JSON into a url, a banner and four URLData size variants. Every field
 * has a default, so Gson can build it with empty values for missing keys.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UploadedIcon (

	@SerializedName( "url" ) val url : String = "",
	@SerializedName( "square" ) val square : URLData = URLData(),
	@SerializedName("medium" ) val medium : URLData = URLData(),
	@SerializedName( "large_square" ) val largeSquare : URLData = URLData(),
	@SerializedName( "large" ) val large : URLData = URLData(),
	@SerializedName( "banner" ) val banner : String = ""

):Serializable
