/*
 * Carries a plot's serial number and area as a two-field Parcelable; unlike the detail DTO, both
 * fields are required constructor parameters with no defaults.
 */
package com.dalverio.survey.ui.components.map

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PrpcmobileLandDto(
    /** 序列号 */
    var serialNo: String,
    /** 面积 */
    var landArea: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNo)
        parcel.writeString(landArea)
    }

    companion object CREATOR : Parcelable.Creator<PrpcmobileLandDto> {
        override fun createFromParcel(parcel: Parcel): PrpcmobileLandDto {
            // Reads serialNo then landArea, the order writeToParcel uses; a null read throws
            // through !!.
            return PrpcmobileLandDto(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrpcmobileLandDto?> {
            return arrayOfNulls(size)
        }
    }
}
