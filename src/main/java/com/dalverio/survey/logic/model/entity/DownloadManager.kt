package com.dalverio.survey.logic.model.entity

import androidx.annotation.IntDef
import com.blankj.utilcode.util.Utils
import java.io.File

data class DownloadManager(
    var total: Long = 0,
    var length: Long = 0,
    var url: String = "",
    var directoryName: String = "",
    var state: Int = 0,
    var error: String = "",
    var fileName: String = "",
) {
    /**
     * Returns the file inside the app's external files directory, creating the
     * directory and an empty file if they do not exist yet. Slashes in the file
     * name are replaced by dashes.
     */
    private fun getFile(fileName: String, directoryName: String = "apk"): File {
        val rootDir = Utils.getApp().getExternalFilesDir(null)
        val dir = File(rootDir, directoryName)
        if (dir.exists()) {
            // A plain file at the directory path is deleted and replaced by a directory.
            if (dir.isFile) {
                dir.delete()
                dir.mkdirs()
            }
        } else dir.mkdirs()
        val file =
            File(dir, fileName.replace("/", "-"))
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }

    fun file(): File {
        return getFile(fileName, directoryName)
    }

    fun successAndFileExists(): Boolean {
        // file() creates an empty file when absent, so a missing download reads as size 0 and
        // passes only if length is 0.
        return state == SUCCESS && (file().length() == length)
    }

    companion object {
        const val LOADING = 0
        const val SUCCESS = 1
        const val ERROR = 2
    }

    @IntDef(
        LOADING,
        SUCCESS,
        ERROR,
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class DownloadManagerState
}
