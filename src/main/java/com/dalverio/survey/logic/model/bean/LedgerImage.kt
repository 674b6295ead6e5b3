/*
 * Immutable image record linked to a recordId; only hmac may be null.
 */
package com.dalverio.survey.logic.model.bean

data class LedgerImage(
    val imgCorerl: String,
    val imgName: String,
    val imgUrl: String,
    val recordId:String,
    val createdBy: String,
    val imgType: String,
    val hmac: String?
    )
