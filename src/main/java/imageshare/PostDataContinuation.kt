/*
 * Builds the five groups of the image-share overview from the local DAO and emits them once as a
 * single list.
 */
package imageshare

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.bean.ImageShareGroup

suspend fun LiveDataScope<List<ImageShareGroup>>.postData(viewModel: ImageShareDaoViewModel) {
    // clearImages runs before every count and lookup below, so they all see its effect.
    viewModel.dao.clearImages()
    val data = arrayListOf<ImageShareGroup>()
    val waterCount = viewModel.dao.countImages(intArrayOf(4))
    val waterLatestImage = viewModel.dao.findImage(intArrayOf(4))
    // Named arguments skip the second parameter here, so the water group takes its default.
    data.add(ImageShareGroup("水印相机", total = waterCount, image = waterLatestImage))

    val quoteCount = viewModel.dao.countImages(
        intArrayOf(
            2
        )
    )
    val quoteLatestImage = viewModel.dao.findImage(intArrayOf(2))
    data.add(ImageShareGroup("验标影像", 2, quoteCount, quoteLatestImage))

    val cameraCount = viewModel.dao.countImages(intArrayOf(1))
    val cameraLatestImage = viewModel.dao.findImage(intArrayOf(1))
    data.add(ImageShareGroup("台账影像", 1, cameraCount, cameraLatestImage))

    // This group is counted after the filter rather than by countImages, e.g. 10 rows with 2 names
    // containing "_claimpdf" give a total of 8.
    val videoCount = viewModel.dao.findImagesByType(intArrayOf(3,
            6,
            5,
            7,
            8)).filter { !it.picName.contains("_ClaimPDF",true) && !it.picName.contains("_Check",true) }
    // The shown image is the first filtered row, or null when none is left.
    val videoLastImage = videoCount.firstOrNull()
    data.add(ImageShareGroup("查勘影像", 3, videoCount.size, videoLastImage))

    // The cloud backup group carries no count or image here, only the item type -1.
    data.add(ImageShareGroup("云备份", 9, itemType = -1))

    emit(data)
}
