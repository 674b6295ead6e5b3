/*
 * Emits exactly one Boolean from inside a LiveData builder: true once the manual is fetched and
 * copied, false on any failure.
 */
package app.survey.assist

import androidx.lifecycle.LiveDataScope
import app.error.checked.NonNullMessageException
import com.dalverio.base.utils.ImageUtils
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper

// Downloads the user manual and copies it to the manual location.
suspend fun LiveDataScope<Boolean>.downloadPdf(url: String) {
    try {
        // A null file is turned into an exception so that it reaches the same catch as fetch and
        // copy errors.
        val file = ImageUtils.fetchImageFileWithDefaults(url) ?: throw NonNullMessageException("")
        com.blankj.utilcode.util.FileUtils.copy(file, SurveyFilePaths.getManualFile())
        emit(true)
    } catch (e: Exception) {
        emit(false)
        ToastHelper.showError("使用手册下载失败,请联系核心运维人员")
    }

}
