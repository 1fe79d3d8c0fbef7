/*
 * Holds the table's display state: the fixed columns, the table lines and five display flags. It
 * is turned into an Android Parcel by hand. writeToParcel writes each list as a count followed by
 * its items, then the flags. Creator.createFromParcel reads the same fields back in the same
 * order, so the two methods must always change together or every later field shifts.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Represent the data needed to display the table
 */
data class TableModel(var fixedColumns: ArrayList<FixedColumn>, // column that are fixed during scrolling
                      var lines: ArrayList<TableLineModel>, // Lines of the table
                      var displayExistingScores: Boolean, // Indicates whether scores are displayed (If scores exist)
                      var isUnderReview: Boolean,
                      var displayVerifyLine: Boolean,
                      var isNineHoles: Boolean,
                      var isBackNine: Boolean) : Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Each list is written as its size followed by its items, so the reader knows how many
        // entries to decode before the next field begins.
        dest.writeInt(fixedColumns.size)
        for (fixedCol in fixedColumns)
        {
            fixedCol.writeToParcel(dest, flags)
        }

        dest.writeInt(lines.size)
        for (line in lines)
        {
            line.writeToParcel(dest, flags)
        }

        // Each Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (displayExistingScores) 1 else 0)
        dest.writeInt(if (isUnderReview) 1 else 0)
        dest.writeInt(if (displayVerifyLine) 1 else 0)
        dest.writeInt(if (isNineHoles) 1 else 0)
        dest.writeInt(if (isBackNine) 1 else 0)
    }

    class Creator : Parcelable.Creator<TableModel>
    {
        override fun createFromParcel(parcel: Parcel): TableModel
        {
            val fixedColCount: Int = parcel.readInt()
            // The capacity is preset to the stored count, and a count of zero yields an empty list
            // without entering the loop.
            val fixedCols: ArrayList<FixedColumn> = ArrayList<FixedColumn>(fixedColCount)
            for (i: Int in 0 until fixedColCount)
            {
                // Each column is read with the creator that the parcelize library supplies for
                // FixedColumn, mirroring the fixedCol.writeToParcel calls above.
                fixedCols.add(parcelableCreator<FixedColumn>().createFromParcel(parcel))
            }

            val lineCount: Int = parcel.readInt()
            val lines: ArrayList<TableLineModel> = ArrayList<TableLineModel>(lineCount)
            for (i: Int in 0 until lineCount)
            {
                lines.add(TableLineModel.CREATOR.createFromParcel(parcel))
            }

            // The five flags are read in the same order they were written, from
            // displayExistingScores to isBackNine.
            val displayScores = parcel.readInt() != 0
            val isUnderReview = parcel.readInt() != 0
            val displayVerifyLine = parcel.readInt() != 0
            val isNineHoles = parcel.readInt() != 0
            val isBackNine = parcel.readInt() != 0

            return TableModel(fixedCols, lines, displayScores, isUnderReview, displayVerifyLine, isNineHoles, isBackNine)
        }

        override fun newArray(size: Int): Array<TableModel?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // Android looks up a static field named CREATOR when unparceling, so @JvmField is needed
        // to expose it as a plain Java field.
        @JvmField val CREATOR: Parcelable.Creator<TableModel> = Creator()
    }
}
