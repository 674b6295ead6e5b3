/*
 * Mutable id and head-bank-name pair; both must be given when constructed.
 */
package com.dalverio.survey.logic.model.bean

data class LoanHeadBank (
    var id: String,
    var bankHeadName: String
)
