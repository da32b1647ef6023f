/*
 * Describes a remote video and its filter type, and makes it Parcelable so it can be passed
 * between Android components. getVideoId turns importId into a number by stripping ID markers.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.annotation.Keep
import com.master.timewarp.view.scan.FilterType

@Keep
data class RemoteVideo(
    val id: String = "",
    val credit: String = "",
    val title: String = "",
    val thumbnail: String = "",
    val linkVideo: String = "",
    val importId: String = "",
    var typeVideo: FilterType = FilterType.SCAN
) : Parcelable {
    /**
     * Reads the seven values in writeToParcel order; typeVideo travels as its enum name and is
     * restored with valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        FilterType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(credit)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeString(linkVideo)
        parcel.writeString(importId)
        parcel.writeString(typeVideo.name)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Removes every "ID", "id" and "Id" substring, then parses the rest: "ID123" gives 123, while
     * "iD5" or "abc" give null.
     */
    fun getVideoId(): Int? {
        val idDigits = importId.replace("ID", "").replace("id", "").replace("Id", "")
        Log.d("RemoteVideo", "getVideoId: $idDigits")
        // Returns null instead of throwing when the remainder is not a valid Int.
        return idDigits.toIntOrNull()
    }

    companion object CREATOR : Parcelable.Creator<RemoteVideo> {
        override fun createFromParcel(parcel: Parcel): RemoteVideo {
            return RemoteVideo(parcel)
        }

        override fun newArray(size: Int): Array<RemoteVideo?> {
            return arrayOfNulls(size)
        }
    }
}
