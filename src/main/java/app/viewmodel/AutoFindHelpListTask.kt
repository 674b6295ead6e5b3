/*
 * Downloads the issue list from the server and replaces every row of the local issue table with
 * it, then stores a date from CommonUtils.dateFromNow under "auto_find_help_list" in the "userSP"
 * preferences.
 */
package app.viewmodel

import app.api2.ApiService
import com.dalverio.base.database.IssueDatabase
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.CommonUtils
import app.viewmodel.MainViewModel
import retrofit2.await
import util.SpUtils

/**
 * 自动获取求助列表
 */
suspend fun MainViewModel.autoFindHelpList() {
    try {
        val response = ApiService.service.getIssueList().await()
        val data = response.data
        // A null or empty list keeps the old rows, yet the date below is still saved; only a
        // thrown exception skips saving it.
        if (!data.isNullOrEmpty()) {
            IssueDatabase.database.getIssueDao().deleteAll()
            IssueDatabase.database.getIssueDao().insertAll(data)
        }
        SpUtils.getXmlSp("userSP").put(
            "auto_find_help_list",
            CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7)),
            false
        )
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e, 10)
    }
}
