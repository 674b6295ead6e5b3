/*
 * Handles item child clicks on the list in CalnoVexNoBindListActivity and observes several
 * LiveData streams for it, with index choosing the branch of onChanged that runs. Each instance
 * serves one stream: index 1 takes a radio button id, 0 takes a USB camera on/off flag, 3 takes a
 * string, 4 and 5 take a Result list of EarUploadNo, and any other index takes a Boolean upload
 * result. Branches write straight into the activity's binding, adapter and the view model's
 * earNoDtos, so they rely on LiveData calling observers on the main thread.
 */
package app.calnovex

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import uvccamera.CameraController
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.setRoundedOutline
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.EarUploadNo
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.coroutines.launch
import util.DensityUtils

class CalnoVexNoBindListListener(
    private val activity: CalnoVexNoBindListActivity,
    private val index: Int
) : OnItemChildClickListener, Observer<Any?> {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes adapter.data directly, and the cast assumes every row is an
        // EarUploadNo.
        val earUploadNo = activity.adapter.data[position] as EarUploadNo
        when (view.id) {
            R.id.calnoVexViewPicture -> {
                // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.viewPicture(earUploadNo)
                }
            }

            R.id.calnovexDelete -> {
                // The delete runs only after the user confirms, through CalnoVexUploadNoAction.
                activity.showConfirmDialog(
                    content = "确认删除该耳标号？",
                    onConfirm = { CalnoVexUploadNoAction(activity, earUploadNo).invoke() }
                )
            }
        }
    }

    override fun onChanged(t: Any?) {
        when (index) {
            1 -> {
                // Any id other than the BLE or scan radio, including null, falls back to
                // rbCalnoVexQRCScan with layoutQRC shown, so one of the three input layouts is
                // always visible.
                val id = t as Int?
                if (id != R.id.rbCalnoVexBle) {
                    if (id != R.id.rbCalnoVexScan) {
                        activity.binding.calnovexGroup.check(R.id.rbCalnoVexQRCScan)
                        activity.binding.btnBleState.visibility = View.GONE
                        activity.binding.scanStateLayout.visibility = View.GONE
                        activity.binding.layoutQRC.visibility = View.VISIBLE
                    } else {
                        activity.binding.calnovexGroup.check(R.id.rbCalnoVexScan)
                        activity.binding.btnBleState.visibility = View.GONE
                        activity.binding.scanStateLayout.visibility = View.VISIBLE
                        activity.binding.layoutQRC.visibility = View.GONE
                        // Scan mode moves focus to etScanState so input goes straight there.
                        activity.binding.etScanState.requestFocus()
                    }
                } else {
                    activity.binding.calnovexGroup.check(R.id.rbCalnoVexBle)
                    activity.binding.btnBleState.visibility = View.VISIBLE
                    activity.binding.scanStateLayout.visibility = View.GONE
                    activity.binding.layoutQRC.visibility = View.GONE
                    // Only BLE mode calls initDevice, after its button has been made visible.
                    activity.initDevice()
                }
            }

            0 -> {
                // The flag sets sbUsb and the visibility of the texture view and its two ancestor
                // views, so all three hide or show together.
                val it = t as Boolean
                activity.binding.sbUsb.isChecked = it
                val parent = activity.cameraTextureView.parent as View
                (parent.parent as View).visibility = if (!it) View.INVISIBLE else View.VISIBLE
                parent.visibility = if (!it) View.INVISIBLE else View.VISIBLE
                activity.cameraTextureView.visibility = if (it) View.VISIBLE else View.INVISIBLE
                if (it) {
                    parent.setRoundedOutline(DensityUtils.dp2px(4f))
                    activity.cameraTextureView.setRoundedOutline(DensityUtils.dp2px(4f))
                    // 相机
                    val textureView = activity.cameraTextureView
                    // A controller left attached from an earlier "on" is released before the new
                    // CameraController takes its place.
                    textureView.camera?.release()
                    textureView.camera = CameraController(textureView)
                    // Two tasks follow: step 0 runs once the view's message queue reaches it, and
                    // step 1 runs 2000 ms later, giving the new controller time to start first.
                    activity.cameraTextureView.post(CalnoVexNoBindDelayTask(activity, 0))
                    activity.cameraTextureView.postDelayed(CalnoVexNoBindDelayTask(activity, 1), 2000)
                } else activity.cameraTextureView.release()
            }

            3 -> {
                // The string is only cast and not used. The change just ends the progress dialog
                // and redraws the list.
                t as String
                activity.dismissDialog()
                activity.adapter.notifyDataSetChanged()
            }

            4 -> {
                // On success earNoDtos is replaced by the returned list, and a null value becomes
                // an empty list. On failure the list is left unchanged and an error toast is
                // shown.
                t as Result<List<EarUploadNo>>
                if (t.isSuccess) {
                    activity.viewModel.earUpload.earNoDtos.clear()
                    activity.viewModel.earUpload.earNoDtos.addAll(
                        t.getOrNull() ?: arrayListOf()
                    )
                    activity.adapter.notifyDataSetChanged()
                } else ToastHelper.showError("插入失败，可能是耳标号重复！")
            }

            5 -> {
                t as Result<List<EarUploadNo>>
                if (t.isSuccess) {
                    activity.viewModel.earUpload.earNoDtos.clear()
                    activity.viewModel.earUpload.earNoDtos.addAll(
                        t.getOrNull() ?: arrayListOf()
                    )
                    activity.adapter.notifyDataSetChanged()
                    // This branch differs from index 4 only in scrolling to the last row after the
                    // update. For ten rows it scrolls to position 9.
                    activity.binding.recyclerView.scrollToPosition(
                        activity.adapter.data.size - 1
                    )
                } else ToastHelper.showError("插入失败，可能是耳标号重复！")
            }

            else -> {
                // CalnoVexNoBindUploadClickHandler uses this branch with index 6. A true result
                // reloads the list through loadCalnoVexData, and false only closes the dialog.
                val it = t as Boolean
                activity.dismissDialog()
                if (it) activity.loadCalnoVexData()
            }
        }
    }
}
