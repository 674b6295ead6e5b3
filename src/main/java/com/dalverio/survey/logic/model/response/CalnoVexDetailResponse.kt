/*
 * Holds a list of EarUploadNo entities as a detail response.
 */
package com.dalverio.survey.logic.model.response

import com.dalverio.survey.logic.model.entity.EarUploadNo

data class CalnoVexDetailResponse(
    val earDetailList: List<EarUploadNo>
)
