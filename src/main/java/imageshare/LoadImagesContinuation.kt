package imageshare

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.dalverio.survey.logic.model.bean.ImageGroup

suspend fun LiveDataScope<List<ImageGroup>>.loadImages(viewModel: ImagePagerViewModel) {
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
    ).filter { it != "" }.mapNotNull {
        // PDF and check files are excluded case-insensitively; a path with no image left is
        // left out.
        val lastImages = viewModel.imageShareDao.findImagesByType(
            superType,
            it,
            currentUserCode
        ).filter { !it.picName.contains("_ClaimPDF",true) && !it.picName.contains("_Check",true) }
        if (lastImages.isEmpty()) return@mapNotNull null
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

/**
 * loadImages as the block that Java callers hand to liveData; the continuation argument is the
 * decompiled lambda's, unused.
 */
class LoadImagesContinuation(
    private val viewModel: ImagePagerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<LiveDataScope<List<ImageGroup>>, Continuation<Unit>, Any?> {
    override fun invoke(scope: LiveDataScope<List<ImageGroup>>, continuation: Continuation<Unit>): Any? {
        val block: suspend LiveDataScope<List<ImageGroup>>.() -> Unit = { loadImages(viewModel) }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
