package app.image.task

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image

suspend inline fun ImageSelectViewModel.loadImagesById(viewModel: ImageSelectViewModel, id: String, scope: LiveDataScope<List<Image>>) {
    // The id is passed as the name key; the result, possibly empty, is emitted as is.
    val imagesById = viewModel.imageDao.findImagesByName(id)
    imagesById.let { imagesById ->
        scope.emit(imagesById)
    }

}
