/*
 * Parcelable pairing of a first name with a list of HpeCustomer entries, both empty by default.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HpeUserValidate(var first_name: String = "",
                           val customers: ArrayList<HpeCustomer> = arrayListOf()) : Parcelable
