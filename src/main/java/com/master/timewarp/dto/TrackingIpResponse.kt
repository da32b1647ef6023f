/*
 * Holds a message and numeric code read from the JSON keys "message" and "code", and makes it
 * Parcelable so it can be passed inside Android bundles or intents.
 */
package com.master.timewarp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingIpResponse (
    @SerializedName("message")
    val message: String = "",
    @SerializedName("code")
    val code: Int = 0
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; swapping either side would mix
     * up the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingIpResponse> {
        override fun createFromParcel(parcel: Parcel): TrackingIpResponse {
            return TrackingIpResponse(parcel)
        }

        override fun newArray(size: Int): Array<TrackingIpResponse?> {
            return arrayOfNulls(size)
        }
    }


}
