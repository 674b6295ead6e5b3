package com.dalverio.survey.adapter.monitor

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dalverio.survey.logic.model.response.FarmBySurverResponse

/** A farm row of the monitor list; its children are the farm's cameras (SecondNode). */
class FirstNode(
    override val childNode: MutableList<BaseNode>?,
    val farm: FarmBySurverResponse
) : BaseExpandNode()
