package com.alrilio.android.leaguegenius.model

import G7.b_2

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Tee(@b_2("id") var id: String,
               @b_2("full_name") val full_name: String,
               @b_2("name") val name: String?,
               @b_2("hole_type") val holeType: String?,
               @b_2("course_id") val course_id: String,
               @b_2("par") val par: List<String>,
               @b_2("yardage") val yardage: List<String>,
               @b_2("handicap") val handicap: List<String>,
               @b_2("hole_labels") val hole_labels: List<String>,
               @b_2("course_handicap") val courseHandicap: String?,
               @b_2("story") val story: String?,
               @b_2("location") val location: LocationCoordinate) : Serializable, Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // The field order here is the parcel layout, and Creator reads the same sequence, so
        // reorder both together.
        dest.let{p ->
            p.writeString(this.id)
            p.writeString(this.full_name)
            // name, holeType, courseHandicap and story may be null; writeString records the null
            // and readString returns it.
            p.writeString(this.name)
            p.writeString(this.holeType)
            p.writeString(this.course_id)
            p.writeStringList(this.par)
            p.writeStringList(this.yardage)
            p.writeStringList(this.handicap)
            p.writeStringList(this.hole_labels)
            p.writeString(this.courseHandicap)
            p.writeString(this.story)
            // location writes itself inline and last, so its reader must run after story.
            this.location.writeToParcel(p, flags)
        }
    }

    class Creator : Parcelable.Creator<Tee>
    {
        override fun createFromParcel(parcel: Parcel): Tee
        {
            return parcel.run {
                // The !! marks fields declared non-nullable; a null read here throws
                // NullPointerException instead of building a Tee.
                Tee(id = parcel.readString()!!,
                    full_name = parcel.readString()!!,
                    name = parcel.readString(),
                    holeType = parcel.readString(),
                    course_id = parcel.readString()!!,
                    par = parcel.createStringArrayList()!!,
                    yardage = parcel.createStringArrayList()!!,
                    handicap = parcel.createStringArrayList()!!,
                    hole_labels = parcel.createStringArrayList()!!,
                    courseHandicap = parcel.readString(),
                    story = parcel.readString(),
                    location = LocationCoordinate.CREATOR.createFromParcel(parcel))
            }
        }

        override fun newArray(size: Int): Array<Tee?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<Tee> = Creator()
    }
}
