/*
 * Uploads each .txt log in the logger's logs directory, except the one named for a date from
 * dateFromNow. Each log is copied to a timestamped file, the copy is zipped, the zip is uploaded,
 * and then the original is deleted. A date goes into "auto_logs_upload" only when there are no
 * logs or every upload succeeded. Any failure leaves that date unchanged.
 */
package app.viewmodel

import app.api2.ApiService
import app.patrol.AppUtils
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.CommonUtils
import app.viewmodel.MainViewModel
import util.FileUtils
import util.SpUtils

/**
 * 上传过去几天的日志
 */
suspend fun MainViewModel.autoUploadLogs() {
    val logsDir =
        FileUtils.getFileByPath(AppLogger.instance.getStorageDir().absolutePath + "/logs")
    // listFiles returns null when the directory is missing or unreadable, so that case also takes
    // the empty branch below.
    val logList = logsDir.listFiles()?.filter {
        it.name != AppLogger.instance.getLogFileName(
            CommonUtils.dateFromNow(
                0,
                0,
                0,
                7
            ),
            ".txt"
        ) && it.name.endsWith(".txt")
    }
    if (logList.isNullOrEmpty()) {
        SpUtils.getXmlSp("userSP").put(
            "auto_logs_upload",
            CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7)),
            false
        )
        return
    }
    val resultList = logList.map { file ->
        val txtFilePath = file.absolutePath
        val timeStamp = System.currentTimeMillis()
        // The timestamp keeps the copy and the zip apart from the original, for example app.txt
        // becomes app_1700000000000.txt and app_1700000000000.zip.
        val extractFilePath = txtFilePath.replace(".txt", "_${timeStamp}.txt")
        val zipFilePath = txtFilePath.replace(".txt", "_${timeStamp}.zip")
        try {
            //1.文件拷贝
            FileUtils.copyFile(
                FileUtils.getFileByPath(txtFilePath),
                FileUtils.getFileByPath(extractFilePath),
                null
            )
            //2.压缩
            AppUtils.zip(extractFilePath, zipFilePath)
                .also {
                    // The plain copy is needed only as input to the zip, so it is removed as soon
                    // as zip returns.
                    FileUtils.delete(extractFilePath)
                }
            //3.上传
            ApiService.uploadFile(FileUtils.getFileByPath(zipFilePath))
            //4.删除本地文件
            FileUtils.delete(txtFilePath)
            AppLogger.instance.logMessage("${file.name} 日志上传成功", 10)
            true
        } catch (e: Exception) {
            //upload failed
            AppLogger.instance.logMessage("${file.name} 日志上传失败", 10)
            AppLogger.instance.logThrowable(e, 10)
            false
        } finally {
            // Runs after success and after failure alike, so no zip outlives its own iteration.
            FileUtils.delete(zipFilePath)
        }
    }
    // map has already tried every file, so one failure does not stop the rest, but it does block
    // the date below.
    if (resultList.all { it }) {
        AppLogger.instance.logMessage("所有日志上传成功", 10)
        SpUtils.getXmlSp("userSP").put(
            "auto_logs_upload",
            CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7)),
            false
        )
    }
}
