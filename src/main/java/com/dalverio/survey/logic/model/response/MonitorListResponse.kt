/*
 * Holds one camera entry, where only its name and id may be null.
 */
package com.dalverio.survey.logic.model.response

data class MonitorListResponse(
    var camera_name: String?,
    var camera_id: String?,
    var status: String,
    var px_x: String,
    var px_y: String,
    var location: String
)
