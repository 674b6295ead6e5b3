/*
 * Carries a single earUpBussNo string between Android components by implementing Parcelable by
 * hand.
 */
package com.dalverio.survey.logic.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EarBuss(val earUpBussNo:String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(earUpBussNo)
    }

    companion object CREATOR : Parcelable.Creator<EarBuss> {
        override fun createFromParcel(parcel: Parcel): EarBuss {
            // Reads back the one string that writeToParcel wrote, and the non-null assertion
            // throws if that read returns null.
            return EarBuss(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EarBuss?> {
            return arrayOfNulls(size)
        }
    }
}
