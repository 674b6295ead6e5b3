package com.dalverio.survey.logic.model.request

/**
 * One recorded loss of the self-survey message (selfMessage lossInfo): the animal's ear tag, the
 * lost quantity and its unit.
 */
data class SelfLossInfo(
    var earNo: String = "",
    var lossQuantity: Int = 0,
    var lossUnit: String = "",
)
