/*
 * Carries a serial number with longitude and latitude as strings and makes them Parcelable by
 * hand: writeToParcel writes the three strings in a fixed order and the CREATOR companion reads
 * them back in that same order.
 */
package com.dalverio.survey.ui.components.map

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PrpcmobileCoordinateDto(
    var serialNo: String,
    var longitude: String,
    var latitude: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serialNo)
        out.writeString(longitude)
        out.writeString(latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrpcmobileCoordinateDto> {
        override fun createFromParcel(parcel: Parcel): PrpcmobileCoordinateDto {
            // Reads must follow the write order; each is forced non-null, which parcels from
            // writeToParcel satisfy because all three fields are non-null.
            return PrpcmobileCoordinateDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrpcmobileCoordinateDto?> {
            return arrayOfNulls(size)
        }
    }
}
