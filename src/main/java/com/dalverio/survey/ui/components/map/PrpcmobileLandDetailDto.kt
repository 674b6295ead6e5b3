/*
 * Holds one land plot's detail fields as mutable strings and carries them between Android
 * components as a Parcelable. getAbsPicUrl resolves the picture location: a picUrl that already
 * contains "ImgId" is used as is, and any other is combined with a file name that getFileName
 * builds from the user record stored in preferences. The parcel writes and reads must keep the
 * same thirteen-field order, which is also the constructor's parameter order.
 */
package com.dalverio.survey.ui.components.map

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.runtime.JsonUtils
import app.runtime.PrefsUtils
import app.util.DateUtils
import app.util.SurveyUtils
import com.dalverio.survey.logic.model.entity.User

/**
 * 土地详情数据类
 * 用于存储地块的详细信息，包括基本信息、四至范围（东南西北）以及图片路径
 */
@Keep
data class PrpcmobileLandDetailDto(
    /** 序列号 */
    var serialNo: String = "",
    /** 地块编号 */
    var landNo: String = "",
    /** 土地证书编号 */
    var landCertificate: String = "",
    /** 土地名称 */
    var landName: String = "",
    /** 面积 */
    var landArea: String = "",
    /** 四至范围：东 */
    var east: String = "",
    /** 四至范围：南 */
    var south: String = "",
    /** 四至范围：西 */
    var west: String = "",
    /** 四至范围：北 */
    var north: String = "",
    /** 承包人 */
    var contractorName: String = "",
    /** 承包人证件号码 */
    var contractorIdentifyNo: String = "",
    /** 图片路径 */
    var picUrl: String = "",
    /** isFlow 标志，默认为'是' */
    var isFlow: String = "是"
) : Parcelable {

    /**
     * 获取文件名：land_<用户编码>_<序列号>.jpg
     */
    fun getFileName(): String {
        // Reads the "userInfo" key from the "surveySp" preferences; a null result becomes an empty
        // string before JSON parsing.
        val jsonUserInfo = PrefsUtils.getString("surveySp", 0, "userInfo", "")
        val user = JsonUtils.fromJson(jsonUserInfo ?: "", User::class.java)
        // If no user parses, userCode renders as "null" in the template, e.g. serialNo "42" gives
        // "land_null_42.jpg".
        return "land_${user?.userCode}_${serialNo}.jpg"
    }


    /**
     * 获取图片的绝对 URL。
     */
    fun getAbsPicUrl(): String {
        // The test is a case-sensitive substring match anywhere in picUrl.
        val path = if (picUrl.contains("ImgId")) {
            picUrl
        } else {
            // Each call re-reads preferences through getFileName.
            DateUtils.buildImagePath(picUrl, getFileName())
        }
        return SurveyUtils.toAbsoluteImageUrl(path)
    }


    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel; flags are not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNo)
        parcel.writeString(landNo)
        parcel.writeString(landCertificate)
        parcel.writeString(landName)
        parcel.writeString(landArea)
        parcel.writeString(east)
        parcel.writeString(south)
        parcel.writeString(west)
        parcel.writeString(north)
        parcel.writeString(contractorName)
        parcel.writeString(contractorIdentifyNo)
        parcel.writeString(picUrl)
        parcel.writeString(isFlow)
    }

    companion object CREATOR : Parcelable.Creator<PrpcmobileLandDetailDto> {
        override fun createFromParcel(parcel: Parcel): PrpcmobileLandDetailDto {
            // Arguments are positional, serialNo through isFlow; a null string read from the
            // parcel throws through !!.
            return PrpcmobileLandDetailDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrpcmobileLandDetailDto?> {
            return arrayOfNulls(size)
        }
    }
}
