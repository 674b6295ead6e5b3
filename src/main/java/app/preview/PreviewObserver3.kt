/*
 * Turns the values emitted by the preview screen's LiveData streams into UI changes on
 * PreviewActivity, with the kind number picking the branch in onChanged that handles every value.
 * Kind 0 builds the pager, tabs and button handlers. It must run before kind 3, which casts the
 * last page to Preview4Fragment. The viewModel fields remark, registNo and recordStatus carry data
 * between branches: kind 4 fills remark, and kind 5 and the default branch later send it out. Each
 * branch casts value to the class its stream emits, so a value of another class fails the cast.
 */
package app.preview

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.BaseActivity
import app.survey.adapter2.TabFragmentAdapter as PreviewPagerAdapter
import app.ui.binding.TabItem
import com.dalverio.base.utils.CoroutineScopeHolder
import com.dalverio.base.utils.ImageTransform
import com.dalverio.base.utils.ImageUtils
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.loadImage
import com.dalverio.base.utils.logInfo
import com.dalverio.base.utils.nullToEmpty
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.websocket.WebSocketResponse
import com.dalverio.survey.logic.model.response.GetFarmerIdResponse
import com.dalverio.survey.logic.model.response.RemoteResponse
import com.dalverio.survey.ui.components.main.MainActivity
import com.dalverio.survey.ui.components.task.preview.Preview1Fragment
import com.dalverio.survey.ui.components.task.preview.Preview2Fragment
import com.dalverio.survey.ui.components.task.preview.Preview3Fragment
import com.dalverio.survey.ui.components.task.preview.Preview4Fragment
import com.dalverio.survey.ui.components.task.preview.PreviewActivity
import com.dalverio.survey.ui.components.task.survey.SurveyActivity
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity
import com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.f_2
import image.toAbsoluteImageUrl
import com.google.gson.Gson as GsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.socket.SocketManager
import app.calnovex.dao.UserPrefs

/**
 * The kind is fixed at construction. VideoLoadTask passes 7, which no explicit branch matches, so
 * those values reach the else branch.
 */
class PreviewObserver3(private val activity: PreviewActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val b1 = activity
                // value must be a non-null Boolean. False means the preview data could not be
                // loaded, and only the error toast is shown.
                val b2 = value as Boolean
                b1.viewModel.loadingState.k(false)
                if (b2) {
                    // lossType and caseFlag give four page layouts. Only lossType "01" keeps
                    // Preview2Fragment, and only caseFlag "1" or "2" keeps Preview3Fragment.
                    // Preview1Fragment comes first and Preview4Fragment comes last in every
                    // layout.
                    if (b1.viewModel.lossType == "01") {
                        if (b1.viewModel.caseFlag == "1" || b1.viewModel.caseFlag == "2") {
                            b1.fragments =
                                f_2.q(*arrayOf<Fragment>(Preview1Fragment(), Preview2Fragment(), Preview3Fragment().apply {
                                    // Preview3Fragment is the only page given arguments here, and
                                    // it receives the activity's intent extras.
                                    arguments = b1.intent.extras
                                }, Preview4Fragment()))
                        } else {
                            b1.fragments =
                                f_2.q(*arrayOf<Fragment>(Preview1Fragment(), Preview2Fragment(), Preview4Fragment()))
                            // titles and tabTypes must stay index-aligned with fragments, so the
                            // same position is removed from both lists.
                            b1.titles.removeAt(2)
                            b1.tabTypes.removeAt(2)
                        }
                    } else {
                        if (b1.viewModel.caseFlag == "1" || b1.viewModel.caseFlag == "2") {
                            b1.fragments =
                                f_2.q(*arrayOf<Fragment>(Preview1Fragment(), Preview3Fragment().apply {
                                    arguments = b1.intent.extras
                                }, Preview4Fragment()))
                        } else {
                            b1.fragments =
                                f_2.q(*arrayOf<Fragment>(Preview1Fragment(), Preview4Fragment()))
                            // Index 2 is removed before index 1 below, so both indices refer to
                            // the original positions. If titles starts as [A, B, C, D], this step
                            // leaves [A, B, D] and the next leaves [A, D], matching the two pages.
                            b1.titles.removeAt(2)
                            b1.tabTypes.removeAt(2)
                        }
                        // Runs for both non-"01" layouts and drops the second entry, because these
                        // layouts have no Preview2Fragment page.
                        b1.titles.removeAt(1)
                        b1.tabTypes.removeAt(1)
                    }
                    val pageFragments = b1.fragments
                    val titles = b1.titles
                    val tabTypes = b1.tabTypes
                    val preAdapter =
                        PreviewPagerAdapter(pageFragments, titles, b1.supportFragmentManager)
                    // Setting the limit to size minus one keeps every page attached. With three
                    // tabs the limit is 2.
                    b1.binding.previewViewPager.setOffscreenPageLimit(titles.size - 1)
                    b1.binding.previewViewPager.setAdapter(preAdapter)
                    val tabItems = ArrayList<TabItem>()
                    // Pairs each title with the tabType at the same index, so tabTypes must be at
                    // least as long as titles.
                    for (i in titles.indices) {
                        tabItems.add(TabItem(titles[i], tabTypes[i]))
                    }
                    b1.binding.previewTabLayout.bindPager(b1.binding.previewViewPager, tabItems)
                    b1.binding.previewViewPager.setCurrentItem(0)
                    // The dial button is shown only when caseFlag is "2".
                    b1.binding.dialFloatLayout.setVisibility(if (b1.viewModel.caseFlag == "2") View.VISIBLE else View.GONE)
                    // Each button's throttled click builds a new handler object around the
                    // activity and invokes it with the clicked view.
                    b1.binding.submitButton.setThrottledClick { PreviewSubmitClick(b1).invoke(it) }
                    b1.binding.returnButton.setThrottledClick { ReturnReasonClick(b1).invoke(it) }
                    b1.binding.dialFloatLayout.setThrottledClick { PreviewDialClick(b1).invoke(it) }
                    b1.selectTab(0)
                    val viewModel = b1.viewModel
                    // loadPreviewExtras runs on the IO dispatcher inside viewModelScope, so it is
                    // cancelled with the view model, not with the activity.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        loadPreviewExtras(viewModel)
                    }
                } else {
                    ToastHelper.showError("获取预览信息数据异常，请退出软件重试。")
                }
                return
            }

            1 -> {
                val b1: BaseActivity = activity
                val b2 = value as Boolean
                // The Boolean drives the activity's loading dialog directly: true shows it and
                // false dismisses it.
                if (b2) b1.showDialog() else b1.dismissDialog()
            }
            2 -> {
                val b1 = activity
                val g_ = value as Result<String?>
                b1.viewModel.loadingState.k(false)
                // On success, MainActivity is started and the returned string is shown in the
                // toast. On failure, the exception message is shown instead.
                if (g_.isSuccess) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    ToastHelper.showError(g_.getOrNull())
                } else {
                    ToastHelper.showError(g_.exceptionOrNull()?.message)
                }
            }

            3 -> {
                val b1 = activity
                val g_ = value as Result<RemoteResponse?>
                // A failed request shows the error and closes the preview, with an empty message
                // when the exception has none.
                if (g_.isFailure) {
                    ToastHelper.showError(g_.exceptionOrNull()?.message ?: "")
                    b1.finish()
                }
                else {
                    val response = g_.getOrNull()
                    if (response != null) {
                        // A null status is stored as an empty string, which the when below treats
                        // the same as status "5".
                        b1.viewModel.recordStatus = response.status ?: ""
                        response.jsonData?.imgSumList?.forEach { item ->
                            if (item.picType == "200") {
                                val signatureUrl = item.picName.toString().toAbsoluteImageUrl()
                                val preview4 = b1.fragments.last() as Preview4Fragment
                                val imageName = item.picName.toString()
                                logInfo(signatureUrl)
                                preview4.binding.insuredSignIv.loadImage(signatureUrl, arrayOf(ImageTransform.FitCenter))
                                // The image is saved and Base64-encoded off the main thread in
                                // CoroutineScopeHolder.scope. imageBase64 on the page is therefore
                                // filled only some time after this observer returns.
                                CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                                    val file = ImageUtils.saveToLocal(preview4.context, signatureUrl, imageName)
                                    preview4.imageBase64 = ImageUtils.convertBase64(file)
                                }
                            }
                        }
                        // Hiding the return button first means only status "9" ends with it
                        // visible. Status "8" leaves the submit text and the current page
                        // unchanged.
                        b1.binding.returnButton.visibility = View.GONE
                        when (b1.viewModel.recordStatus) {
                            "5", "" -> {
                                b1.binding.submitButton.text = "提交农户确认"
                                b1.binding.returnButton.visibility = View.GONE
                            }

                            "9" -> {
                                // Jumps to the last page, which is always Preview4Fragment. With
                                // three pages the index is 2.
                                b1.binding.previewViewPager.currentItem = b1.fragments.size - 1
                                b1.binding.returnButton.visibility = View.VISIBLE
                            }

                            "6" -> {
                                b1.binding.previewViewPager.currentItem = b1.fragments.size - 1
                            }

                            "8" -> {}
                            else -> {
                                b1.binding.submitButton.text = "提交"
                                b1.binding.returnButton.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            4 -> {
                val b1 = activity
                val g_ = value as Result<GetFarmerIdResponse?>
                if (g_.isSuccess) {
                    // Stores farmerId as remark, or an empty string when it is absent, and
                    // failures are ignored. remark is later sent as the userId in kind 5 and
                    // passed to the video screen.
                    b1.viewModel.remark = g_.getOrNull()?.farmerId ?: ""
                }
            }

            5 -> {
                val b1 = activity
                val result = value as Result<String?>
                b1.viewModel.loadingState.k(false)
                if (result.isSuccess) {
                    // 通过 WebSocket 通知状态变更为 8
                    val response = WebSocketResponse()
                    // Builds a status-change message for registNo with status "8". It is addressed
                    // with remark as userId and carries the current staff user code.
                    response.code = "20021"
                    response.channel = "1"
                    response.userId = b1.viewModel.remark
                    response.staffUserId = UserPrefs.getCurrentUserCode()
                    val message = WebSocketResponse.WebSocketMessage()
                    message.registNo = b1.viewModel.registNo
                    message.status = "8"
                    response.data = message
                    val json = GsonConverter().toJson(response)
                    // The JSON is serialized here on the observer's main thread, but the socket
                    // send is handed to SocketManager.executor.
                    SocketManager.executor.submit(Runnable {
                        SocketManager.sendMessage(json)
                    })
                    // The toast text depends on isReturn. Success then finishes the preview,
                    // survey and task detail activities, and failure only shows the error.
                    ToastHelper.showError(if (b1.viewModel.isReturn) "退回成功" else "提交成功")
                    ActivityUtils.finishActivity(PreviewActivity::class.java)
                    ActivityUtils.finishActivity(SurveyActivity::class.java)
                    ActivityUtils.finishActivity(TaskDetailActivity::class.java)
                } else {
                    ToastHelper.showError(result.exceptionOrNull()?.message ?: "")
                }
            }

            6 -> {
                val b1 = activity
                // On failure, the exception message is shown, or a fallback text when it has none.
                // On success, the list, which may be null, goes to showVideoScreenshots together
                // with 7 and true.
                val g_ = value as Result<List<String?>?>
                if (g_.isFailure) {
                    ToastHelper.showError(g_.exceptionOrNull()?.message ?: "获取视频截图失败")
                }
                else
                    b1.showVideoScreenshots(7, true, g_.getOrNull())

            }

            else -> {
                // 启动视频面签
                val b1 = activity
                // Receives the video user id string. The dialog shown by VideoLoadTask is
                // dismissed before SurveyTRTCVideoActivity starts. Null registNo, remark and id
                // are passed as empty strings through nullToEmpty.
                val suserExtId = value as String?
                b1.dismissDialog()
                SurveyTRTCVideoActivity.start(
                    b1, null, true, false,
                    nullToEmpty(b1.viewModel.registNo),
                    nullToEmpty(b1.viewModel.remark),
                    nullToEmpty(suserExtId)
                )
            }
        }



    }
}
