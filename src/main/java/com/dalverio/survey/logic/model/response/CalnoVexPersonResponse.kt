/*
 * Holds a list of CalnoVexPerson entities as a response payload.
 */
package com.dalverio.survey.logic.model.response

import com.dalverio.survey.logic.model.entity.CalnoVexPerson

data class CalnoVexPersonResponse (
    val  eFamilyList: List<CalnoVexPerson>
)
