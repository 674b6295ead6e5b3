/*
 * Holds a list of CalnovexMain entities as a main response.
 */
package com.dalverio.survey.logic.model.response

import com.dalverio.survey.logic.model.entity.CalnovexMain

data class CalnoVexMainResponse (
    val earMainList: List<CalnovexMain>)
