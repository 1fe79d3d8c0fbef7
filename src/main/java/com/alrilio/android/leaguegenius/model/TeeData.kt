package com.alrilio.android.leaguegenius.model

import G7.b_2

import java.util.ArrayList

/**
 * Represent tee columns (Name, Par, Yardage)
 */
data class TeeData (@b_2("name") val name: String = "",
                    @b_2("par") val parValues: ArrayList<String> = arrayListOf(),
                    @b_2("yardage") val yardageValues: ArrayList<String> = arrayListOf())
