/*
 * Parcelable value object for one cell of a score table, carrying its id, type, scoring regime,
 * display value, colour and three flags. writeToParcel and CREATOR must handle the fields in
 * exactly the same order, because a Parcel holds no field names. TableLineModel embeds these cells
 * by calling both directly.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcel
import android.os.Parcelable

data class TableCellModel(
        var id: Int,
        var type: String,
        var scoring_regime: String,
        var value: String,
        var color: Int,
        var isInOutTotal: Boolean,
        var isEditable: Boolean,
        var focused: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order; reordering either side shifts every following value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeString(scoring_regime)
        dest.writeString(value)
        dest.writeInt(color)
        // Parcel has no boolean writer here, so each flag goes out as 1 or 0 and is read back with
        // != 0, making true become 1 and then true again.
        dest.writeInt(if (isInOutTotal) 1 else 0)
        dest.writeInt(if (isEditable) 1 else 0)
        dest.writeInt(if (focused) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TableCellModel> = object : Parcelable.Creator<TableCellModel> {
            // The !! on each string throws if a null comes back, which the writer never sends
            // since all three string properties are non-null.
            override fun createFromParcel(parcel: Parcel): TableCellModel {
                return TableCellModel(parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<TableCellModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
