package com.alrilio.android.leaguegenius.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pairs a Long sid with the Attester fields; it is not Parcelable.
 */
@Entity(tableName = "attester")
data class AttesterEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "sid") val sid: Long,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "handicap_network_id") val handicapNetworkId: String?
)
