/*
 * Inside a liveData block, counts images named by the ear number, updates the ear's upload record,
 * then emits a success carrying the upload numbers found for the view model's bussNo. Any
 * exception in these steps is emitted as a failure instead of being thrown, including a failed
 * reflective lookup or cast.
 */
package app.calnovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.dao.ImageDao
import app.util.ReflectionHelper
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.EarUploadNo
import kotlinx.coroutines.Dispatchers

suspend fun LiveDataScope<Result<Any?>>.deleteLocalEarContinuation(
    ear: EarUploadNo, viewModel: CalnoVexViewModel
) {
    val earDao = AppDatabase.getDatabase().earDao()
    emit(
        try {
            // the image DAO is looked up reflectively through the database companion
            val imageDao = ReflectionHelper(AppDatabase::class.java).get("Companion")
                .invoke("getDatabase").invoke("imageDao").value as ImageDao
            imageDao.countImagesByName(ear.earNo)
            earDao.updateUploadNo(ear)
            // This query runs after the update, so the emitted list reflects it.
            Result.success(earDao.findUploadNoByTaskNo(viewModel.earUpload.bussNo))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    )

}

/** Runs [deleteLocalEarContinuation] on the IO dispatcher, for Java callers. */
fun deleteLocalEar(ear: EarUploadNo, viewModel: CalnoVexViewModel): LiveData<Result<Any?>> =
    liveData(Dispatchers.IO) { deleteLocalEarContinuation(ear, viewModel) }
