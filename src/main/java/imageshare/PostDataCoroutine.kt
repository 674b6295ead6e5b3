/*
 * Builds a two-level list for image sharing: one ImageShareTypeNode per entry of a type list
 * chosen by viewModel.pageSize, each holding an ImageShareNode for every image the DAO finds under
 * that type. LoadImagesBlock runs postData in a LiveDataScope, so the finished list is emitted
 * once as LiveData. As a side effect, viewModel.images is refilled with the same images in flat
 * form, which postShare then filters.
 */
package imageshare

import app.survey.adapter2.ImageShareNode
import app.survey.adapter2.ImageShareTypeNode
import androidx.lifecycle.LiveDataScope
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.dalverio.survey.ui.components.other.camera.CameraActivity
import app.calnovex.dao.UserPrefs
import app.calnovex.dao.ImageDao

/**
 * 加载本地图片数据
 */
private suspend fun LiveDataScope<List<ImageShareTypeNode>>.postData(viewModel: ImageSearchViewModel) {
    val nodes = ArrayList<ImageShareTypeNode>()
    // Cleared first so the flat list holds only this load's images; without it each reload would
    // append duplicates.
    viewModel.images.clear()

    // pageSize picks the type codes passed to every query; for example, pageSize 3 queries five
    // codes together, and any value outside 1..3 falls back to the single code 4.
    val types = when (viewModel.pageSize) {
        1 -> intArrayOf(1)
        2 -> intArrayOf(2)
        3 -> intArrayOf(3, 6, 5, 7, 8)
        else -> intArrayOf(4)
    }

    // The same pageSize picks which type list forms the groups, and each group runs its own query
    // filtered by type.value.
    val typeList = when (viewModel.pageSize) {
        1 -> CameraActivity.TYPES_C
        2 -> CameraActivity.TYPES_B
        3 -> CameraActivity.TYPES_A
        else -> CameraActivity.TYPES_D
    }

    for (type in typeList) {
        val children1 = ArrayList<BaseNode>()

        // The keyword is wrapped in % so it matches anywhere; for example, abc becomes %abc%.
        // Results are also limited to the current user's code.
        val images = (viewModel.daoLazy.value as ImageDao).findImages(
            types,
            "%${viewModel.keyword}%",
            type.value,
            UserPrefs.getCurrentUserCode()
        )
        for (image in images) {
            viewModel.images.add(image)
            children1.add(ImageShareNode(image, null, 2))
        }
        // A group is added even when its query finds no images.
        nodes.add(ImageShareTypeNode(type, children1))
    }

    emit(nodes)
}

/**
 * The page's load (postData) as the block the refresh listener hands to liveData; the
 * continuation argument is the decompiled lambda's, unused.
 */
class LoadImagesBlock(
    private val viewModel: ImageSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<LiveDataScope<List<ImageShareTypeNode>>, Continuation<Unit>, Any?> {
    override fun invoke(scope: LiveDataScope<List<ImageShareTypeNode>>, continuation: Continuation<Unit>): Any? {
        val block: suspend LiveDataScope<List<ImageShareTypeNode>>.() -> Unit = { postData(viewModel) }
        // Starts postData directly with the given continuation and returns COROUTINE_SUSPENDED if
        // it suspends, or its result if it finishes at once.
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
