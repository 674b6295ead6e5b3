/*
 * Holds a path and a name string for each of five signature images: applicant, operator, proxy
 * applicant, notification and farmer notification.
 */
package com.dalverio.insurance.model

data class SignImageData (
    val appliImgPath: String,           //投保人签名照片
    val appliImgName: String,
    val operatorImgPath: String,        //经办人签名照片
    val operatorImgName: String,
    val handlerImgPath: String,         //代投人签名
    val handlerImgName: String,
    val proElecDocImgPath: String,      //告知签名
    val proElecDocImgName: String,
    val famerElecDocImgPath: String,    //农户告知签名
    val famerElecDocImgName: String
)
