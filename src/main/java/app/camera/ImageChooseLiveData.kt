/*
 * Exposes the image chooser's two background jobs to Java as static methods of
 * ImageChooseLiveData, each run inside liveData and flattened by unwrap.
 */
@file:JvmName("ImageChooseLiveData")

package app.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.dalverio.survey.ui.components.other.camera.ImageChooseActivity
import kotlinx.coroutines.Dispatchers

/**
 * LiveData that runs the image chooser's load (ImageLoadCoroutine) or its filter of the chosen
 * photos (ImageFilterCoroutine) on the IO dispatcher, for the Java screen that observes them: each
 * emits the result's value, or the Throwable it failed with.
 */
fun loadImagesLiveData(activity: ImageChooseActivity): LiveData<Any> =
    unwrap(liveData(Dispatchers.IO) { with(ImageLoadCoroutine(activity)) { invokeSuspend() } })

/**
 * Each call makes a new LiveData whose block starts only once it has an active observer.
 */
fun chosenImagesLiveData(activity: ImageChooseActivity): LiveData<Any> =
    unwrap(liveData(Dispatchers.IO) { with(ImageFilterCoroutine(activity)) { invokeSuspend() } })

/**
 * The mapping runs on the main thread, and getOrElse returns the failure's Throwable itself as the
 * value.
 */
private fun unwrap(source: LiveData<Result<Any>>): LiveData<Any> =
    Transformations.map(source) { result -> result.getOrElse { it } }
