/*
 * Text-change handler for a float detail field: on a real change it stores the text, re-derives
 * the rate when the field is a base or adjust rate, then has the activity recompute the formula
 * unit amount.
 */
package com.dalverio.insurance.ui.other

import com.dalverio.base.view.UnitInputLayout
import com.dalverio.insurance.model.FieldData

class FloatInputListener(
    private val fieldData: FieldData,
    private val activity: KindInfoActivity,
    private val layout: UnitInputLayout
) : (String) -> Unit {
    override fun invoke(newText: String) {
        // The equality check turns a callback carrying the already-stored value into a no-op.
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
