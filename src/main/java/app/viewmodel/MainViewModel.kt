/*
 * Builds a one-shot LiveData that uploads one day's text log on the IO dispatcher and emits a
 * single Result. The log is copied to a timestamped name, and the copy is zipped and then deleted.
 * The zip is uploaded, and only then is the original log removed.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.api2.ApiService
import app.patrol.AppUtils
import util.FileUtils
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import java.util.Date

class MainViewModel : ViewModel() {
    val uploading = MutableLiveData<Boolean>()
    fun uploadUserLogs(date: Date): LiveData<Result<Any>> =
        liveData(Dispatchers.IO) {
            try {
                val logPath = AppLogger.instance.txtLogPath(date)
                // A millisecond suffix keeps the copy and zip names distinct from the original and
                // from earlier attempts.
                val data = System.currentTimeMillis()
                val newLogPath = logPath.replace(".txt", "_${data}.txt")
                val zipLogPath = logPath.replace(".txt", "_${data}.zip")
                // A missing log emits a failure naming the formatted date. The finally block still
                // runs after this return.
                if (!FileUtils.exists(logPath)) {
                    emit(Result.failure(Exception("${CommonUtils.formatDateDefault(date)}的日志不存在")))
                    return@liveData
                }
                FileUtils.copy(FileUtils.getFileByPath(logPath), FileUtils.getFileByPath(newLogPath), null)
                // The zip is made from the copy, not the live log, and the copy is deleted right
                // after.
                AppUtils.zip(newLogPath, zipLogPath)
                FileUtils.delete(newLogPath)
                val file = FileUtils.getFileByPath(zipLogPath)
                val data2 = ApiService.uploadFile(file).data
                // The original log is deleted only after the upload returned. Any exception from
                // copy, zip or upload keeps it and emits a failure instead.
                FileUtils.delete(logPath)
                emit(Result.success(data2))
            } catch (e: java.lang.Exception) {
                emit(Result.failure(e))
            } finally {
                // This runs on success, failure and early return alike.
                FileUtils.delete(AppLogger.instance.zipLogPath(date))
            }
        }
}
