/*
 * JvmName turns these into static methods of ImageLiveData for Java. Each call returns a fresh
 * LiveData whose job starts only once it is observed, so an unobserved result does no database
 * work.
 */
@file:JvmName("ImageLiveData")

package app.camera.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dalverio.base.entity.Image
import kotlinx.coroutines.Dispatchers

/**
 * LiveData that runs one of the image database tasks on the IO dispatcher and emits its result,
 * for the Java adapter that observes them.
 */
fun insertImagesLiveData(images: List<Image>, viewModel: PreviewViewModel): LiveData<Boolean> =
    liveData(Dispatchers.IO) { insertImages(images, viewModel) }

/**
 * The argument order differs from insertImagesLiveData and uploadImageLiveData: the view model
 * comes first.
 */
fun deleteImageLiveData(viewModel: PreviewViewModel, image: Image): LiveData<Boolean> =
    liveData(Dispatchers.IO) { deleteImage(viewModel, image) }

fun updateImageLiveData(viewModel: PreviewViewModel, image: Image): LiveData<Boolean> =
    liveData(Dispatchers.IO) { updateImage(viewModel, image) }

fun uploadImageLiveData(image: Image, viewModel: PreviewViewModel): LiveData<Boolean> =
    liveData(Dispatchers.IO) { uploadImage(image, viewModel) }
