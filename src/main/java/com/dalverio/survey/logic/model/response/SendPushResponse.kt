/*
 * Holds a single mutable result String with no default, so every construction must supply it.
 */
package com.dalverio.survey.logic.model.response

data class SendPushResponse(
    var result:String, //返回结果
)
