/*
 * Parcelable value object for one row of a score table, holding its id, type, player position, the
 * row's cells and three ids named out, in and total. The cells are flattened into the same Parcel
 * as the row, with a count in front. That count lets createFromParcel rebuild them through
 * TableCellModel.CREATOR before it reads the trailing ids.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcel
import android.os.Parcelable

data class TableLineModel(
        var id: Int,
        var type: String,
        var playerPosition: Int,
        var tableCells: ArrayList<TableCellModel>,
        var outId: Int,
        var inId: Int,
        var totalId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeInt(playerPosition)
        // The cell count comes before the cells so the reader knows how many to read; for example,
        // 3 cells are written as 3 followed by three cell blocks.
        dest.writeInt(tableCells.size)
        for (i in 0 until tableCells.size) {
            // Each cell is written inline with no marker of its own, so the reader must consume
            // exactly tableCellsSize cell blocks to stay aligned.
            tableCells[i].writeToParcel(dest, flags)
        }
        dest.writeInt(outId)
        dest.writeInt(inId)
        dest.writeInt(totalId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TableLineModel> = object : Parcelable.Creator<TableLineModel> {
            override fun createFromParcel(parcel: Parcel): TableLineModel {
                val id = parcel.readInt()
                val type = parcel.readString()
                val playerPosition = parcel.readInt()
                val tableCellsSize = parcel.readInt()
                // Using the read count as the initial capacity avoids regrowing the list while the
                // cells are added.
                val tableCells = ArrayList<TableCellModel>(tableCellsSize)
                for (i in 0 until tableCellsSize) {
                    tableCells.add(TableCellModel.CREATOR.createFromParcel(parcel))
                }
                // These ids are read only after every cell has been consumed, matching where
                // writeToParcel puts them.
                val outId = parcel.readInt()
                val inId = parcel.readInt()
                val totalId = parcel.readInt()
                return TableLineModel(id, type!!, playerPosition, tableCells, outId, inId, totalId)
            }

            override fun newArray(size: Int): Array<TableLineModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
