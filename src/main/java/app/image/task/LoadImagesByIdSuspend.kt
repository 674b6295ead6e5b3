/*
 * Loads every image stored under one name and emits the list unchanged to a live-data scope; the
 * class exposes this loader as a suspend block for Java.
 */
package app.image.task

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image

suspend inline fun ImageSelectViewModel.loadImagesById(viewModel: ImageSelectViewModel, id: String, scope: LiveDataScope<List<Image>>) {
    // Unlike the group loader, nothing is filtered out here.
    val imagesById = viewModel.imageDao.findImagesByName(id)
    imagesById.let { imagesById ->
        scope.emit(imagesById)
    }

}

/** [loadImagesById] as a live-data block: `new LoadImagesByIdSuspend(viewModel, id, null)` from Java. */
class LoadImagesByIdSuspend(
    private val viewModel: ImageSelectViewModel,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<List<Image>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<Image>>) = viewModel.loadImagesById(viewModel, id, scope)
}
