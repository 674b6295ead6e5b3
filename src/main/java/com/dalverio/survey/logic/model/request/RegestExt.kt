package com.dalverio.survey.logic.model.request

/**
 * 补充说明 of a survey submission: the note text (context), when it was entered (date and hour) and who entered it.
 */
data class RegestExt(
    var context: String? = "",
    var inputDate: String? = "",
    var inputHour: String? = "",
    var operatorCode: String? = "",
    var operatorName: String? = "",
)
