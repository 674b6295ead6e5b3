/*
 * Wraps one farm response as an expandable tree node whose child list the caller passes in,
 * possibly null.
 */
package com.dalverio.survey.adapter.monitor

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dalverio.survey.logic.model.response.FarmBySurverResponse

/**
 * A farm row of the monitor list; its children are the farm's cameras (SecondNode). A farm starts
 * folded (the library's nodes start open); the loaders open the first one.
 */
class FirstNode(
    override val childNode: MutableList<BaseNode>?,
    val farm: FarmBySurverResponse
) : BaseExpandNode() {
    init {
        // Runs after the base constructor, so it overrides the library's expanded default for each
        // new node.
        isExpanded = false
    }
}
