/*
 * Pairs a damage code with its name, both defaulting to empty strings.
 */
package com.dalverio.survey.logic.model.response

data class DamageReason(
    var damageCode: String = "",
    var damageName: String = ""
)
