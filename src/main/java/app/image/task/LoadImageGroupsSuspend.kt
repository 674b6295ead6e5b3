/*
 * Groups the current user's stored images by name and emits the groups once to a live-data scope.
 * The class wraps this loader as a suspend block for Java. The user code from shared preferences
 * selects the names. Each name's images are filtered, and its group keeps the first remaining
 * image, a total and a pending count.
 */
package app.image.task

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.bean.ImageGroup
import util.SpUtils

suspend inline fun ImageListViewModel.loadImageGroups(viewModel: ImageListViewModel, scope: LiveDataScope<List<ImageGroup>>) {
    val user = SpUtils.getSp("userSP").getString("user_code")
    // A missing user code becomes an empty string, so the lookup still runs.
    val imageNames = viewModel.imageDao.findImageNames(user ?: "")
    val imageGroups = mutableListOf<ImageGroup>()
    for (name in imageNames) {
        val images = viewModel.imageDao.findImagesByName(name)
        // 过滤掉图片名称以_ClaimPDF和_Check结尾的图片
        val filteredImages = images.filter { image ->
            !image.picName.endsWith("_ClaimPDF", ignoreCase = true) &&
            !image.picName.endsWith("_Check", ignoreCase = true)
        }
        // A group whose images were all filtered out has no picture to show and is left out.
        val firstImage = filteredImages.firstOrNull() ?: continue
        val totalCount = filteredImages.size
        // 计算待上传数量（过滤掉upcliamflag为2的图片）
        val pendingCount = filteredImages.filter { image ->
            image.upcliamflag != 2
        }.size
        imageGroups.add(ImageGroup(name, firstImage, totalCount, pendingCount))
    }
    // Emitted once after every name is processed, so an empty list is emitted when nothing
    // qualifies.
    scope.emit(imageGroups)
}

/** [loadImageGroups] as a live-data block: `new LoadImageGroupsSuspend(viewModel, null)` from Java. */
class LoadImageGroupsSuspend(
    private val viewModel: ImageListViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<List<ImageGroup>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<ImageGroup>>) = viewModel.loadImageGroups(viewModel, scope)
}
