package app.calnovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.dateFromNow
import com.dalverio.base.utils.formatDate
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.CalnovexMain
import util.SpUtils

/**
 * 新增本地数据
 * @param viewModel CalnoVexPolicyViewModel
 */
private class AddLocalEarMainTask(private val viewModel: CalnoVexPolicyViewModel,
                                  private val risk: KeyValue) {
    /**
     * Saves a new local CalnovexMain built from the current person and the chosen risk, then emits
     * success with that entity or failure with the DAO exception.
     */
    suspend operator fun invoke(scope: LiveDataScope<Result<CalnovexMain>>) {
        val earMain = CalnovexMain().apply {
            familyId = viewModel.earPerson.familyId
            // 事件编号规则
            // 1. 第一位是I
            // 2. 行政区划代码
            // 3. 时间
            bussNo = "I" + "${viewModel.earPerson.districtCode}${
                formatDate(
                    dateFromNow(0, 0, 0, 7), "yyyyMMddHHmmsss"
                )
            }"
            // Handler code and name come from the "userSP" preferences, and missing values become
            // empty strings.
            handlerCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            handlerName = SpUtils.getInstance("userSP").getString("user_name") ?: ""
            familyName = viewModel.earPerson.familyName
            identifyNumber = viewModel.earPerson.identifyNumber
            riskCode = risk.key
            riskName = risk.value
            earNum = "999"
            checkCode = "-1"
        }
        val earDao = AppDatabase.database.earDao()
        val result = try {
            earDao.updateMain(earMain)
            Result.success(earMain)
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emitted outside the try, so the observer gets both outcomes.
        scope.emit(result)
    }
}

/** Saves a new local ear-tag task for [risk] on the IO dispatcher; see [AddLocalEarMainTask]. */
fun addLocalEarMain(viewModel: CalnoVexPolicyViewModel, risk: KeyValue): LiveData<Result<CalnovexMain>> =
    liveData(Dispatchers.IO) { AddLocalEarMainTask(viewModel, risk)(this) }
