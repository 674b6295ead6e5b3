package app.calnovex

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.AppDatabase

private class DeleteMainAndEarTask(private val bussNo: String?) {
    suspend operator fun invoke(scope: LiveDataScope<Result<Boolean>>) {
        val earDao = AppDatabase.database.earDao()
        val result = try {
            // Person rows go before the main record. If this call throws, the main record stays
            // and failure is emitted.
            earDao.deletePersonByTaskNo(bussNo)
            earDao.deleteMainByTaskNo(bussNo)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
