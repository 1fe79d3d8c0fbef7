package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Represent tee columns (Name, Par, Yardage)
 */
data class TeeData (@SerializedName("name") val name: String = "",
                    @SerializedName("par") val parValues: ArrayList<String> = arrayListOf(),
                    @SerializedName("yardage") val yardageValues: ArrayList<String> = arrayListOf())
