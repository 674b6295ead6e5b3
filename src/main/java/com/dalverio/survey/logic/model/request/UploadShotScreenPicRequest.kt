/*
 * Bundles surveyNo, policyNo, fileName and a base64 string; @Keep stops shrinking from stripping
 * the class.
 */
package com.dalverio.survey.logic.model.request

import androidx.annotation.Keep

@Keep
data class UploadShotScreenPicRequest (
    var surveyNo:String,
   var base64 :String,
   var policyNo :String,
   var fileName:String
)
