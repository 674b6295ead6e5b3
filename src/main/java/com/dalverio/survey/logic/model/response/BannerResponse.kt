/*
 * Holds one banner entry as a serializable data class; every property has a default, so an
 * instance can be built with no arguments.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

/**
 * Numeric fields default to -1 and text fields to empty strings.
 */
data class BannerResponse(
    var createTime:String ="",
    var endTime:String="",
    var id:Int=-1,
    var link:String="",
    var openType:Int=-1,
    var picName:String="",
    var sn:String="",
    var startTime:String="",
    var terminal:Int=-1,
    var title:String="",
    var url:String="",
    var localRes:Int=-1,
    var description:String=""
):Serializable
