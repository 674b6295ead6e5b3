/*
 * Suspending LiveData block that fetches the file at url, copies it into the "pdf" folder of the
 * app's external files directory and emits the copy, or emits null when the url is empty or the
 * fetch returns nothing.
 */
package app.survey.assist

import androidx.lifecycle.LiveDataScope
import util.FileUtils
import com.dalverio.base.utils.fetchImageFileWithDefaults
import com.dalverio.base.utils.orDefaultEmpty
import com.blankj.utilcode.util.Utils
import java.io.File

internal suspend fun LiveDataScope<File?>.pdfDownload(url: String, data: DateRangeViewModel) {
    if (url.isEmpty() && !url.startsWith("http")) {
        emit(null)
    } else {
        val f = url.fetchImageFileWithDefaults()
        if (f == null) {
            emit(null)
        } else {
            val names = url.split("/")
            val n = names.last().orDefaultEmpty()
            // 复制文件
            val pdfDir =
                File(Utils.getApp().getExternalFilesDir(null), "pdf")
            FileUtils.createOrExistsDir(pdfDir)
            val dateDir = File(pdfDir, data.query)
            // The destination is pdf/<data.query>/<last url segment>; for example, a url ending in
            // "/x/report.pdf" lands at pdf/<query>/report.pdf.
            val dest = File(dateDir, n)
            FileUtils.copyFile(f, dest)
            emit(dest)
        }
    }
}
