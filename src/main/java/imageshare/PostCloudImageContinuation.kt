/*
 * Fetches the current user's cloud image list from the image-share service, replaces the locally
 * stored fromType 9 images with it, and then emits what is stored. The request, the delete and the
 * inserts share one try block, so a failure at any step keeps the images already stored, and the
 * final read still runs. The emitted list also replaces viewModel.images, which postShare filters
 * by cloudCheck. PostCloudImageContinuation wraps this as a two-argument function.
 */
package imageshare

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.dalverio.base.entity.Image
import app.api2.Network
import retrofit2.await

suspend fun LiveDataScope<List<Image>>.postCloudImage(viewModel: ImageShareViewModel) {
    try {
        val resp = Network.imageShareService
            .getPicList(
                mapOf(
                    "userCode" to currentUserCode
                )
            ).await()
        // 9: images backed up to the cloud
        viewModel.imageShareDao.deleteImages(intArrayOf(9), currentUserCode)
        resp.data.map {
            // The name is the text after the last slash, e.g. "a/b/c.jpg" gives "c.jpg".
            val name = if (it.contains("/")){
                it.split("/").last()
            } else it
            // Only names without "share_" anywhere get the prefix: "c.jpg" becomes "share_c.jpg",
            // while "x_share_c.jpg" stays.
            val name1 = if (name.contains("share_")) name else "share_$name"
            viewModel.imageShareDao.insertImage(Image().apply {
                createdBy = currentUserCode
                picName = name1
                fromType = 9
                // url and cloudUrl both keep the full server path.
                url = it
                cloudUrl = it
            })
        }
    } catch (e: Exception) {
        // fall back to the images already stored locally
    }
    val images = viewModel.imageShareDao.findImagesByType(intArrayOf(9))
    // Clearing and refilling keeps the same list instance that other code holds.
    viewModel.images.clear()
    viewModel.images.addAll(images)
    emit(images)
}

/**
 * postCloudImage as the block that Java callers hand to liveData; the continuation argument is the
 * decompiled lambda's, unused.
 */
class PostCloudImageContinuation(
    private val viewModel: ImageShareViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<LiveDataScope<List<Image>>, Continuation<Unit>, Any?> {
    /**
     * Runs the block on the given continuation, returning its result or the suspended marker if it
     * suspends.
     */
    override fun invoke(scope: LiveDataScope<List<Image>>, continuation: Continuation<Unit>): Any? {
        val block: suspend LiveDataScope<List<Image>>.() -> Unit = { postCloudImage(viewModel) }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
