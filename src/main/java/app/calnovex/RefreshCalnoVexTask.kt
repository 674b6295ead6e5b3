/*
 * Writes the on-screen selection back into the stored verify detail for the keyword, then emits
 * true. Stored entries for tasks not in the current list are kept. Entries for listed tasks are
 * replaced by the ones now selected. Nothing is written when no detail exists.
 */
package app.calnovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.response.EarBuss
import kotlinx.coroutines.Dispatchers

private class RefreshCalnoVexTask(private val viewModel: CalnoVexPolicyViewModel) {
    suspend operator fun invoke(scope: LiveDataScope<Boolean>) {
        val verifyDetailDao = AppDatabase.database.verifyDetailDao()
        val detail = verifyDetailDao.findDetailById(viewModel.keyword)
        detail?.apply {
            // 先移除当前列表中的数据
            val removeList = earBussDtos.filter {
                viewModel.items.none { p -> it.earUpBussNo == p.bussNo }
            }
            earBussDtos.clear()
            earBussDtos.addAll(removeList)
            // 插入选中数据
            val addList = viewModel.items.filter { it.selected }
            earBussDtos.addAll(
                addList.map { EarBuss(it.bussNo) }
            )
            // 更新检察信息
            verifyDetailDao.insertDetail(this)
        }
        // Emitted whether or not a detail was found and saved.
        scope.emit(true)
    }
}

/** Stores the items' selection in the verify detail on the IO dispatcher; emits true when done. */
fun CalnoVexPolicyViewModel.updateSelected(): LiveData<Boolean> =
    liveData(Dispatchers.IO) { RefreshCalnoVexTask(this@updateSelected)(this) }
