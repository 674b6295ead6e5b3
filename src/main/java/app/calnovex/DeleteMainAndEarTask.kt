/*
 * Deletes an ear-tag task's person rows and then its main row by task number on the caller's
 * coroutine, and emits one Result: success(true), or failure carrying the exception that was
 * caught.
 */
package app.calnovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import com.dalverio.survey.AppDatabase

private class DeleteMainAndEarTask(private val bussNo: String?) {
    suspend operator fun invoke(scope: LiveDataScope<Result<Boolean>>) {
        val earDao = AppDatabase.database.earDao()
        val result = try {
            // Persons go first; if this call throws, the main-record delete is skipped and that
            // exception becomes the emitted failure.
            earDao.deletePersonByTaskNo(bussNo)
            earDao.deleteMainByTaskNo(bussNo)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}

/** Deletes the ear-tag task [bussNo] (its persons, then its main record) on the IO dispatcher. */
fun deleteMainAndEar(bussNo: String?): LiveData<Result<Boolean>> =
    liveData(Dispatchers.IO) { DeleteMainAndEarTask(bussNo)(this) }
