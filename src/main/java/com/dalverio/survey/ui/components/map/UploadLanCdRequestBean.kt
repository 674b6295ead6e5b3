/*
 * Carries a policy number with land, coordinate, land detail and image log lists plus a
 * confirmation status, and writes itself to and rebuilds itself from an Android Parcel. Both
 * directions must keep one field order: string, two counted lists, two flag-guarded nullable
 * lists, string; any mismatch shifts every later read.
 */
package com.dalverio.survey.ui.components.map

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 测绘图 上报坐标
 * 上传地图数据
 */
@Keep
data class UploadLanCdRequestBean(
    var policyNo: String,// 保单号 需要
    var PrpcmobileLandDto: List<PrpcmobileLandDto>,// 地块信息 需要
    var PrpcmobileCoordinateDtos: List<PrpcmobileCoordinateDto>,// 坐标点 需要
    var PrpcmobileLandDetailDto: List<PrpcmobileLandDetailDto>?,// 绘图时 上传的耕地和鱼塘信息 不需要
    var PrpcmobileimglogDto: List<PrpcmobileimglogDto>?,// 地块照片 不需要
    var comfirmStatus : String = "0"// 确认状态 0：未确认  1：已确认
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UploadLanCdRequestBean> {
        override fun createFromParcel(parcel: Parcel): UploadLanCdRequestBean {
            val policyNo = parcel.readString()
            // List(n) reads exactly n records in turn, so the count must equal the size
            // writeToParcel wrote before the elements.
            val prpcmobileLandDto = List(parcel.readInt()) { PrpcmobileLandDto.CREATOR.createFromParcel(parcel) }
            val prpcmobileCoordinateDtos = List(parcel.readInt()) { PrpcmobileCoordinateDto.CREATOR.createFromParcel(parcel) }
            // The first int is a presence flag: 0 yields null without reading a count, while 1
            // makes the next int the element count, e.g. 1, 2 then two records gives a two-element
            // list.
            val prpcmobileLandDetailDto = if (parcel.readInt() == 0) null else List(parcel.readInt()) { PrpcmobileLandDetailDto.CREATOR.createFromParcel(parcel) }
            val prpcmobileimglogDto = if (parcel.readInt() == 0) null else List(parcel.readInt()) { PrpcmobileimglogDto.CREATOR.createFromParcel(parcel) }
            val comfirmStatus = parcel.readString()

            // The !! fails if either string was written as null.
            return UploadLanCdRequestBean(policyNo!!, prpcmobileLandDto, prpcmobileCoordinateDtos, prpcmobileLandDetailDto, prpcmobileimglogDto, comfirmStatus!!)
        }

        override fun newArray(size: Int): Array<UploadLanCdRequestBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(policyNo)
        parcel.writeInt(PrpcmobileLandDto!!.size)
        for (e in PrpcmobileLandDto!!) {
            e.writeToParcel(parcel, flags)
        }
        parcel.writeInt(PrpcmobileCoordinateDtos!!.size)
        for (e in PrpcmobileCoordinateDtos!!) {
            e.writeToParcel(parcel, flags)
        }
        // The 0/1 flag lets createFromParcel tell a null list apart from an empty one.
        if (PrpcmobileLandDetailDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PrpcmobileLandDetailDto!!.size)
            for (e in PrpcmobileLandDetailDto!!) {
                e.writeToParcel(parcel, flags)
            }
        }
        if (PrpcmobileimglogDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PrpcmobileimglogDto!!.size)
            for (e in PrpcmobileimglogDto!!) {
                e.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(comfirmStatus)
    }

}
