/*
 * Applies edits from a plain-text detail field: identical text is skipped, new text is written to
 * fieldValue, base and adjust rate fields trigger adjustRates, and the unit amount is recomputed
 * through the activity.
 */
package com.dalverio.insurance.ui.other

import com.dalverio.base.view.UnitInputLayout
import com.dalverio.insurance.model.FieldData

class TextInputListener(
    private val fieldData: FieldData,
    private val activity: KindInfoActivity,
    private val layout: UnitInputLayout
) : (String) -> Unit {
    override fun invoke(newText: String) {
        if (fieldData.fieldValue != newText) {
            fieldData.fieldValue = newText
            if (fieldData.hasBaseRate())
                activity.adjustRates(source = 1)
            if (fieldData.hasAdjustRate())
                activity.adjustRates(source = 2)
            activity.calculateUnitAmount(fieldData, layout)
        }
    }
}
