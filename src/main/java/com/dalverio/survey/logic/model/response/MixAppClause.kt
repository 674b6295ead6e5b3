/*
 * Immutable text record; every field defaults to empty, so no-argument construction works.
 */
package com.dalverio.survey.logic.model.response

data class MixAppClause(
    val versionno: String="",
    val productno: String="",
    val versionname: String="",
    val maincheckflag: String="",
    val losscheckflag: String="",
    val ifclaimlist: String="",
    val oth1: String=""
)
