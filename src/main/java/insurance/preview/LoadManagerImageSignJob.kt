/*
 * Finds the customer manager signature for the current proposal.
 */
package insurance.preview

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image
import com.dalverio.survey.AppDatabase
import com.blankj.utilcode.util.ReflectUtils
import app.dao.ImageDao

class LoadManagerImageSignJob(private val viewModel: InsurancePreViewViewModel) : suspend (LiveDataScope<Image?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Image?>) {
        val imageDao = ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase").method("imageDao").get<ImageDao>()
        // Matches picName containing "KHJL_" anywhere, unlike ManagerSignJob, which requires that
        // prefix; it emits null when no image matches.
        scope.emit(imageDao.findImagesByName(viewModel.details.appMainInfo.proposalNo).find { it.picName.contains("KHJL_") })
    }
}
