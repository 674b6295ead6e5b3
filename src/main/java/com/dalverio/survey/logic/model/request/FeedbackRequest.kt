/*
 * Builds a feedback payload whose app name and user code defaults are read as each instance is
 * created.
 */
package com.dalverio.survey.logic.model.request

import com.dalverio.survey.R
import com.blankj.utilcode.util.Utils
import app.calnovex.dao.UserPrefs

data class FeedbackRequest(
    val appName: String = Utils.getApp().getString(R.string.app_name),
    var content: String = "",
    val title: String = "意见反馈",
    val userCode: String = UserPrefs.getCurrentUserCode(),
)
