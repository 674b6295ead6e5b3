/*
 * Supplies institutions as key-value pairs of comCode and comCname to a LiveData builder.
 * Companies are read from the local database first. Only when none are stored are they fetched
 * from the API, stamped with the user code, and inserted after deleteCompaniesByUser runs. Any
 * exception shows a toast, logs it and emits KeyValue.emptyKVs.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.base.database.CompanyDatabase
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper
import com.blankj.utilcode.util.LogUtils
import util.SpUtils

/**
 * 机构接口
 */
class CompanyPostCoroutine(completion: kotlin.coroutines.Continuation<*>?) : suspend (LiveDataScope<List<KeyValue>>) -> Unit {

    override suspend fun invoke(scope1: LiveDataScope<List<KeyValue>>) {
        try {
            val companyDao = CompanyDatabase.getInstance().getCompanyDao()
            var companies = companyDao.getCompanies()
            if (companies.isNullOrEmpty()) {
                companies = ApiManager.fetchDeptInfo().data
                // The user code is set before insertion so the stored rows carry the current user.
                companies.forEach { it.userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
                }
                companyDao.deleteCompaniesByUser()
                companyDao.insertCompanies(companies)
            }
            val kvs = companies.map { KeyValue(it.comCode ?: "", it.comCname ?: "") }
            scope1.emit(kvs)
        } catch (e: Exception) {
            ToastHelper.showError(e.message)
            LogUtils.e(e)
            scope1.emit(KeyValue.emptyKVs)
        }
    }
}
