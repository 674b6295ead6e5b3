/*
 * Parcelable form of a land photo record, so it can travel in an Intent or Bundle. The three
 * strings are written and then read back in the same order.
 */
package com.dalverio.survey.ui.components.map

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One land photo record of a policy: the land it belongs to and the picture's name and path.
 */
@Keep
data class PrpcmobileimglogDto(
    var serialNo: String,
    var imgName: String,
    var imgPath: String,
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serialNo)
        out.writeString(imgName)
        out.writeString(imgPath)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrpcmobileimglogDto> {
        override fun createFromParcel(parcel: Parcel): PrpcmobileimglogDto {
            // orEmpty turns a null read into an empty string, because the properties cannot hold
            // null.
            return PrpcmobileimglogDto(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<PrpcmobileimglogDto?> {
            return arrayOfNulls(size)
        }
    }
}
