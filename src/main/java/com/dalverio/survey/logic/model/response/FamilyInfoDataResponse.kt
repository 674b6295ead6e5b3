package com.dalverio.survey.logic.model.response

/**
 * 说 明：家庭成员列表响应
 */
data class FamilyInfoDataResponse(val agriDtos: List<FamilyInfoResponse>)
