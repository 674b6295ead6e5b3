package imageshare

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.bean.ImageGroup
import app.calnovex.dao.currentUserCode

suspend fun LiveDataScope<List<ImageGroup>>.loadImages(viewModel: ImageShareGroupViewModel) {
    // image source types shown for the page
    val superType = when (viewModel.pageSize) {
        1 -> intArrayOf(1)
        2 -> intArrayOf(2)
        3 -> intArrayOf(3, 6, 5, 7, 8)
        else -> intArrayOf(4)
    }
    // Blank paths are dropped before grouping.
    val images = viewModel.imageShareDao.findImagePaths(
        superType,
        currentUserCode
    ).filter { it != "" }.map {
        // PDF and check files are excluded case-insensitively, and last() needs at least one image
        // left per path.
        val lastImages = viewModel.imageShareDao.findImagesByPath(
            superType,
            it,
            currentUserCode
        ).filter { !it.picName.contains("_ClaimPDF",true) && !it.picName.contains("_Check",true) }
        // The last value counts images whose cloudUploadFlag isn't 2.
        ImageGroup(
            it,
            lastImages.last(),
            lastImages.size,
            lastImages.filter { i -> i.cloudUploadFlag != 2 }.size
        )
    }
    emit(images)
}
