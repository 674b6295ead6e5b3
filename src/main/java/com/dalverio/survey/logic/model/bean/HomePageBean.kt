/*
 * Pairs a home-list item type, such as the companion codes, with an optional untyped payload.
 */
package com.dalverio.survey.logic.model.bean

import adapter.ValueSupplier

data class HomePageBean(override val itemType: Int, var any:Any? = null): ValueSupplier{
    companion object {
        const val TYPE_DIVIDER = 0
        const val TYPE_WHITE_DIVIDER = -1
        const val TYPE_FUNCTION = 3
        const val TYPE_HEADER = 4
    }
}
