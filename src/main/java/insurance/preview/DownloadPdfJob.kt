/*
 * Downloads the file at the given URL and copies it to the app's external "pdf" folder, under a
 * subfolder named by the proposal number, then emits the copy; it emits null when the URL is empty
 * or the fetch returns null.
 */
package insurance.preview

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.fetchImageFileWithDefaults
import com.dalverio.base.utils.or
import com.blankj.utilcode.util.Utils
import util.FileUtils
import java.io.File

class DownloadPdfJob(private val url: String,
                     private val viewModel: InsurancePreViewViewModel) : suspend (LiveDataScope<File?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<File?>) {
        Log.d("dev", "pdf文件下载的路径：${url}")
        if (url.isEmpty() && !url.startsWith("http")) scope.emit(null) else {
            val file = fetchImageFileWithDefaults(url) ?: return scope.emit(null)
            // The last path segment becomes the file name, so a URL ending in "/docs/plan.pdf"
            // yields "plan.pdf".
            val name = url.split("/").last().or()
            val pdfDir = File(Utils.getApp().getExternalFilesDir(null), "pdf")
            FileUtils.createDir(pdfDir)
            val parentFile = File(pdfDir, viewModel.details.appMainInfo.proposalNo)
            val resultFile = File(parentFile, name)
            FileUtils.copy(file, resultFile)
            scope.emit(resultFile)
        }
    }
}
