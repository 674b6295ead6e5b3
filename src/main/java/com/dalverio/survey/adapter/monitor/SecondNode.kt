/*
 * Wraps one camera response as a leaf node of the monitor tree.
 */
package com.dalverio.survey.adapter.monitor

import com.chad.library.adapter.base.entity.node.BaseNode
import com.dalverio.survey.logic.model.response.MonitorListResponse

/** A camera row of the monitor list, under its farm's FirstNode. */
class SecondNode(val monitorListResponse: MonitorListResponse) : BaseNode() {
    /**
     * Null children make it a leaf, so the tree never expands below a camera.
     */
    override val childNode: MutableList<BaseNode>? = null
}
