/*
 * Uploads the entries whose upload flag is not "1", and shows an error toast and stops when there
 * are none. The upload runs in a liveData block on the IO dispatcher. Its result reaches
 * CalnoVexNoBindListListener with index 6, which closes the progress dialog.
 */
package app.calnovex

import android.widget.Button
import androidx.lifecycle.liveData
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity
import kotlinx.coroutines.Dispatchers

class CalnoVexNoBindUploadClickHandler(private val activity: CalnoVexNoBindListActivity) : Function1<Button, Unit> {

    override fun invoke(button: Button) {
        val list = activity.viewModel.earUpload.earNoDtos.filter {
            it.upload != "1"
        }
        if (list.isEmpty()) {
            ToastHelper.showError("无未上传的耳标！")
            return
        }
        activity.showDialog()
        val viewModel = activity.viewModel
        liveData(Dispatchers.IO) { emit(viewModel.uploadEarNos()) }.observe(
            activity, CalnoVexNoBindListListener(activity, 6)
        )
    }
}
