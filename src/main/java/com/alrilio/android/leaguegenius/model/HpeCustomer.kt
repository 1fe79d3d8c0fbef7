/*
 * Parcelable customer record; server defaults to GeniusApi.RETROFIT_BASE_URL, so a customer built
 * without one still points at that API base.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcelable

import com.alrilio.android.leaguegenius.client.GeniusApi

import kotlinx.parcelize.Parcelize

@Parcelize
data class HpeCustomer(var id: String = "",
                       var name: String = "",
                       var image: String = "",
                       var server: String = GeniusApi.RETROFIT_BASE_URL) : Parcelable
