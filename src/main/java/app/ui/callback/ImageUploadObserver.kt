package app.ui.callback

import androidx.lifecycle.Observer
import app.patrol.PigpenCallbackHolder
import com.dalverio.base.entity.Image
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper
import com.dalverio.patrol.ui.HogHouseActivity

/**
 * Follows the upload of a pigpen's pictures (ImageUploadTask): each KeyValue names the kind ("1"
 * photo, "2" video) and 1-based position being sent, and "0" ends the upload. When every picture
 * went up (flag 2) the pigpen is handed back to the patrol and the screen closes; otherwise the
 * number that failed is shown and the screen stays for a retry.
 */
class ImageUploadObserver(
    private val activity: HogHouseActivity,
    private val images: List<Image>
) : Observer<KeyValue> {

    override fun onChanged(value: KeyValue) {
        if (value.key != "0") {
            val kind = if (value.key == "2") "视频" else "照片"
            activity.setLoadingDialogContent("正在上传第${value.value}/${images.size}个$kind...")
            return
        }
        activity.dismissDialog()
        val failed = images.count { it.upcliamflag != 2 }
        if (failed > 0) {
            ToastHelper.showError("${failed}个影像上传失败，请重试！")
            return
        }
        PigpenCallbackHolder.pigpenCallback?.invoke(activity.viewModel.pigpen)
        activity.finish()
    }
}
