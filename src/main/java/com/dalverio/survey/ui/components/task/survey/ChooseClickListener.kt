/*
 * Forwards a popup row click to the fragment, asking for an added row with 0 as the middle
 * argument and the clicked position last.
 */
package com.dalverio.survey.ui.components.task.survey

/**
 * Row click of the damage-entry popup on Survey4Fragment: opens AddDsActivity to add a row for the
 * picked entry (its position is passed as dsPosition).
 */
class ChooseClickListener(private val fragment: Survey4Fragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.openAddDsActivity(true, 0, position)
    }
}
