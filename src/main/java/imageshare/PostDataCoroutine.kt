package imageshare

import app.survey.adapter2.ImageShareNode
import app.survey.adapter2.ImageShareTypeNode
import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.ui.components.other.camera.CameraActivity
import app.calnovex.dao.UserPrefs

/**
 * 加载本地图片数据
 */
private suspend fun LiveDataScope<List<ImageShareTypeNode>>.postData(viewModel: ImageShareViewModel) {
    val nodes = ArrayList<ImageShareTypeNode>()
    // Cleared so it holds only this load's images, the list that postShare later filters for
    // sharing.
    viewModel.images.clear()

    // Page 3 covers several image types at once; the same type set is used for every category
    // query below.
    val types = when (viewModel.pageSize) {
        1 -> intArrayOf(1)
        2 -> intArrayOf(2)
        3 -> intArrayOf(3, 6, 5, 7, 8)
        else -> intArrayOf(4)
    }

    val typeList = when (viewModel.pageSize) {
        1 -> CameraActivity.typeOneCategories
        2 -> CameraActivity.typeTwoCategories
        3 -> CameraActivity.typeThreeCategories
        else -> CameraActivity.otherTypeCategories
    }

    for (type in typeList) {
        val children1 = ArrayList<ImageShareNode>()

        // The keyword is wrapped in % for a substring match.
        val images = viewModel.daoLazy.value.findImages(
            types,
            "%${viewModel.keyword}%",
            type.value,
            UserPrefs.getCurrentUserCode()
        )
        for (image in images) {
            viewModel.images.add(image)
            children1.add(ImageShareNode(image))
        }
        // A category is still added when no image matched, so every category shows up.
        nodes.add(ImageShareTypeNode(type, children1))
    }

    emit(nodes)
}
