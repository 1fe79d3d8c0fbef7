/*
 * Describes a tee, mapped from JSON by Gson through the SerializedName keys, and is also Java
 * Serializable and hand-written Parcelable. writeToParcel writes five strings, then four string
 * lists, then two more strings, and finally hands the parcel to the location. createFromParcel
 * rebuilds the object by reading those values in exactly that order. Any field that is added or
 * reordered must be changed in both methods.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.io.Serializable

data class Tee(@SerializedName("id") var id: String,
               @SerializedName("full_name") val full_name: String,
               @SerializedName("name") val name: String?,
               @SerializedName("hole_type") val holeType: String?,
               @SerializedName("course_id") val course_id: String,
               @SerializedName("par") val par: List<String>,
               @SerializedName("yardage") val yardage: List<String>,
               @SerializedName("handicap") val handicap: List<String>,
               @SerializedName("hole_labels") val hole_labels: List<String>,
               @SerializedName("course_handicap") val courseHandicap: String?,
               @SerializedName("story") val story: String?,
               @SerializedName("location") val location: LocationCoordinate) : Serializable, Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.let{p ->
            p.writeString(this.id)
            p.writeString(this.full_name)
            // name, holeType, courseHandicap and story may be null; Parcel.writeString accepts
            // null, and readString returns it unchanged.
            p.writeString(this.name)
            p.writeString(this.holeType)
            p.writeString(this.course_id)
            p.writeStringList(this.par)
            p.writeStringList(this.yardage)
            p.writeStringList(this.handicap)
            p.writeStringList(this.hole_labels)
            p.writeString(this.courseHandicap)
            p.writeString(this.story)
            // The location is written inline, with no class name before it, so the reader must
            // call LocationCoordinate's creator directly at this same position.
            this.location.writeToParcel(p, flags)
        }
    }

    class Creator : Parcelable.Creator<Tee>
    {
        override fun createFromParcel(parcel: Parcel): Tee
        {
            return parcel.run {
                // Non-null fields are asserted with !!, so a parcel that holds null for id,
                // full_name or course_id, or for any of the four lists, throws
                // NullPointerException here.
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
                    location = parcelableCreator<LocationCoordinate>().createFromParcel(parcel))
            }
        }

        override fun newArray(size: Int): Array<Tee?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // Android finds this creator by the static field name CREATOR, which @JvmField exposes to
        // Java.
        @JvmField val CREATOR: Parcelable.Creator<Tee> = Creator()
    }
}
