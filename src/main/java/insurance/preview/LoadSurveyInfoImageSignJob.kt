package insurance.preview

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image
import com.dalverio.survey.AppDatabase
import d6.ReflectionHelper
import app.dao.ImageDao

class LoadSurveyInfoImageSignJob(private val viewModel: InsurancePreViewViewModel) : suspend (LiveDataScope<Image?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Image?>) {
        val imageDao = ReflectionHelper(AppDatabase::class.java).field("Companion").call("getDatabase").call("imageDao").get<ImageDao>()
        // Emits the first image for this proposal whose name contains XBY_, or null if none
        // matches.
        scope.emit(imageDao.findImagesByName(viewModel.details.appMainInfo.proposalNo).find { it.picName.contains("XBY_") })
    }
}
