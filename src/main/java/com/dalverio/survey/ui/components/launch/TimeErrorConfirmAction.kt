/*
 * A stateless singleton callback whose call finishes every open activity through ActivityUtils.
 */
package com.dalverio.survey.ui.components.launch

import com.blankj.utilcode.util.ActivityUtils

/**
 * Confirm action of the "phone time wrong" dialog: entry is refused, so every activity is closed.
 */
object TimeErrorConfirmAction : () -> Unit {
    override fun invoke() {
        ActivityUtils.finishAllActivities()
    }
}
