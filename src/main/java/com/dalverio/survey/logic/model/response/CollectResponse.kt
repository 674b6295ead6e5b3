/*
 * Carries a version number, an insured-list flag kept as a string, the collected items and the
 * product kind.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class CollectResponse(
    var versionNo:String,//版本号
    var ifClaimList:String,//是否投保清单
    var items:List<CollectItem>,
    var prodKind:String
):Serializable {
}
