/*
 * One callback takes the scanned device id and drives the rest of the reader setup as nested
 * callbacks: connect, then subscribe, then install the onStart and onEnd hooks on BleManager. Each
 * step runs only from the success branch of the step before it, so a failure stops the chain and
 * leaves its message on the button. Because the hooks are assigned as properties, a later
 * successful subscribe replaces whatever hooks were set before.
 */
package com.dalverio.survey.ui.components.calnovex

import androidx.lifecycle.liveData
import app.calnovex.CalnoVexNoBindListListener
import app.calnovex.addLocalEarCoroutine
import com.dalverio.base.utils.BleManager
import kotlinx.coroutines.Dispatchers

/**
 * Scan, connect and subscribe steps of the ear-tag reader on the no-bind list screen, after
 * [CalnoVexNoBindListActivity.initDevice] has initialised it. Each step shows its state on
 * btnBleState; a failure appends retryHint, so a tap on the button starts over. Once subscribed,
 * the tag numbers of each read are added to the task's local list, with the USB camera picture.
 */
class CalnoVexBleScanListener(private val activity: CalnoVexNoBindListActivity) : (String) -> Unit {

    override fun invoke(deviceId: String) {
        // Fetched once here; every status update in the nested callbacks below writes to this same
        // button.
        val state = activity.binding.btnBleState
        // An empty id means no BT05 device was found.
        if (deviceId.isEmpty()) {
            state.text = "未扫描到BT05设备" + activity.retryHint
            return
        }
        state.text = "连接BT05设备中"
        // The callback's boolean tells whether the connection succeeded; only a true value goes on
        // to subscribe.
        BleManager.connect(deviceId) { connected ->
            if (!connected) {
                state.text = "连接BT05设备失败" + activity.retryHint
            } else {
                state.text = "订阅BT05设备耳标服务中"
                BleManager.subscribe { subscribed ->
                    if (!subscribed) {
                        state.text = "订阅BT05设备耳标服务失败" + activity.retryHint
                    } else {
                        state.text = activity.clickToReadHint
                        // Installed only after the subscribe succeeds, so the reading hint can
                        // show only once the tag service is available.
                        BleManager.onStart = { state.text = activity.readingHint }
                        // Receives the tag numbers of one read. The button goes back to the
                        // click-to-read hint before any number is stored.
                        BleManager.onEnd = { tags ->
                            state.text = activity.clickToReadHint
                            // A frame that failed decoding gives an empty number, which is skipped.
                            val read = tags.filter { it.isNotEmpty() }
                            if (read.isNotEmpty()) {
                                // One coroutine adds the numbers in turn, so each list it emits
                                // holds the ones added before.
                                val bitmap = activity.cameraView?.captureBitmap()
                                // The picture is captured once, before the coroutine starts, so
                                // every tag in this read is stored with the same frame; a null
                                // cameraView gives a null bitmap. The work runs on the IO
                                // dispatcher, and observer mode 5 gets each list it emits.
                                liveData(Dispatchers.IO) {
                                    read.forEach { addLocalEarCoroutine(bitmap, activity.viewModel, it) }
                                }.observe(activity, CalnoVexNoBindListListener(activity, 5))
                            }
                        }
                    }
                }
            }
        }
    }
}
