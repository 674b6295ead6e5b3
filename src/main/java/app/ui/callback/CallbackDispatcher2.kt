/*
 * Sends callbacks from list adapters, refresh layouts, popups and result holders back to the
 * screen that created them, carrying that screen and one extra value in target and argument. Each
 * secondary constructor picks a kind number and stores its pair. Each overridden method then
 * branches on kind and casts target and argument back to the types that constructor took. g
 * handles delivered values: most branches unwrap a Result or an upload state, close a dialog, then
 * update adapters, view models, stored files or start another screen. onItemClick and onSelect
 * handle taps and menu choices, c and d start background reloads observed by the owning screen,
 * and onItemChildClick opens an image preview.
 */
package app.ui.callback

import app.calnovex.dao.UserPrefs as UserStore
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.Surface
import android.view.View
import android.widget.TextView
import app.binding.RefreshListBinding
import clause.ClauseErrorAction
import clause.ClauseReloadAction
import com.dalverio.base.activity.CalnoVexActivity
import com.dalverio.base.dialog.SingleChoosePopup
import com.dalverio.base.entity.ClauseInfo
import com.dalverio.base.model.KeyValue
import com.dalverio.base.model.VideoUser
import com.dalverio.base.utils.PopupUtilsKt as PopupUtils
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.TaskFileUtils
import com.dalverio.base.utils.ToastHelper as ToastUtil
import com.dalverio.fire.FireHomeActivity
import com.dalverio.fire.model.FireAreaData
import com.dalverio.insurance.entity.Insurance
import com.dalverio.insurance.model.ClauseConfig
import com.dalverio.insurance.ui.InsuranceSelectActivity
import com.dalverio.insurance.ui.create.AppMainInfoFragment
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment
import com.dalverio.patrol.entity.HogHouse
import com.dalverio.patrol.model.CheckFarmData
import com.dalverio.patrol.model.CheckFarmPigpen
import com.dalverio.patrol.model.PatrolImage
import com.dalverio.patrol.ui.PatrolDetailActivity
import com.dalverio.survey.R
import com.dalverio.survey.adapter.camera.CameraImageAdapter
import com.dalverio.survey.logic.model.bean.AddressBook
import com.dalverio.survey.logic.model.entity.CalnovexMain
import com.dalverio.survey.logic.model.entity.Offline
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.logic.model.request.Sub
import com.dalverio.survey.logic.model.response.AgriServiceModel
import com.dalverio.survey.logic.model.response.HouseIndexItem
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity
import com.dalverio.survey.ui.components.imageshare.ImageShareGroupActivity
import com.dalverio.survey.ui.components.main.MainActivity
import com.dalverio.survey.ui.components.main.RankingHomeFragment
import com.dalverio.survey.ui.components.map.TopoLandListActivity
import com.dalverio.survey.ui.components.map.TopoPolicyAdapter
import com.dalverio.survey.ui.components.map.TopoPolicyListActivity
import com.dalverio.survey.ui.components.map.TopographicSurveyRes
import com.dalverio.survey.ui.components.other.AddressBookActivity
import com.dalverio.survey.ui.components.other.OfflineDataManagerActivity
import com.dalverio.survey.ui.components.other.UserInfoActivity
import com.dalverio.survey.ui.components.room.MeetingMainActivity
import com.dalverio.survey.ui.components.task.TaskImageGroupManagerActivity
import com.dalverio.survey.ui.components.task.preview.Preview2Fragment
import com.dalverio.survey.ui.components.task.preview.PreviewDsActivity
import com.dalverio.survey.ui.components.task.remote.RemoteActivity
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.google.gson.JsonElement
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.fire.FireHomeCallback as FireHomeCallbacks
import app.fire.loadFireData
import mivoto.MultiTypeAdapter as FireAreaAdapter
import app.insurance.form.InsuranceClickListener as InsuranceAdapterCallbacks
import app.insurance.form.InsuranceHomeAdapter
import app.insurance.form.InsuranceListAdapter as InsuranceSelectAdapter
import insurance.RefreshContinuation as LoadInsuranceHomeTask
import app.insurance.RecyclerRefreshObserver as InsuranceSelectCallbacks
import app.insurance.refreshSuspend
import app.runtime.JsonUtils
import app.survey.adapter.EarNoAdapter as ImageGroupAdapter
import app.survey.adapter.MultiTypeAdapter as KeyValueAdapter
import app.survey.adapter.SurveyAdapter as TextListAdapter
import app.patrol.SyncPicturesCoroutine as SavePigpenImagesTask
import remote.task.RemoteActivitySubmitCallback as RetryUploadCallback
import app.survey.adapter2.AddressBookAdapter
import app.survey.adapter2.AgriServiceAdapter
import app.survey.task.SubmitLocalResponse as UploadState
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executor

/**
 * Implements several listener interfaces at once; [kind] selects the callback behaviour
 * and how [target] and [argument] are used.
 */
class CallbackDispatcher2 private constructor(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : OnItemClickListener,
    androidx.lifecycle.y_2<Any?>,
    zb.f_2,
    zb.e_2,
    OnItemChildClickListener,
    OnSelectListener {

    /**
     * Only kind 16 (CameraImageAdapter) and kind 20 (RankingHomeFragment) reach here. Any kind
     * other than 16 takes the else branch, so a dispatcher of another kind would fail on the cast
     * there.
     */
    override fun onSelect(position: Int, text: String) {
        when (kind) {
            // Forwards the chosen menu position and text, along with the stored Context, to the
            // adapter's static handler.
            16 -> CameraImageAdapter.onMenuSelected(target as CameraImageAdapter, argument as Context, position, text)
            else -> {
                // Kind 20: argument is the list of ranking-time options in menu order, so position
                // indexes straight into it.
                val fragment = target as RankingHomeFragment
                val types = argument as List<*>
                // Choosing the option that is already selected does nothing, so it causes no
                // needless refresh or bus event.
                if (fragment.selectRankingTime != types[position]) {
                    val value = types[position] as KeyValue
                    fragment.selectRankingTime = value
                    // The label is read back from selectRankingTime after it is assigned, so the
                    // text view always shows the stored choice.
                    fragment.binding.tvRankingType.text = fragment.selectRankingTime.key
                    fragment.updateRankingTimeText()
                    // Notifies bus subscribers registered under this tag that the ranking time
                    // changed. The second argument is passed as a fixed string.
                    BusUtils.post("refresh_Ranking_Time_Type", "nULl")
                }
            }
        }
    }

    /**
     * Kind 11 only, although kind is not checked here. The refreshLayout parameter is not used;
     * the reload result reaches the adapter through the observer.
     */
    override fun c(refreshLayout: wb.f_2) {
        val activity = target as InsuranceSelectActivity
        val adapter = argument as InsuranceSelectAdapter
        val viewModel = activity.getViewModel()
        // refreshSuspend runs on the IO dispatcher inside a liveData builder. Observing with the
        // activity ties delivery to its lifecycle, so results arrive only while it is active.
        liveData(kotlinx.coroutines.Dispatchers.IO) { refreshSuspend(viewModel) }.observe(activity, InsuranceSelectCallbacks(adapter, 1))
    }

    /**
     * Kind 13 only, although kind is not checked. It follows the same pattern as c, but for the
     * insurance home fragment: the block is a prebuilt LoadInsuranceHomeTask instead of a lambda.
     */
    override fun d(refreshLayout: wb.f_2) {
        val fragment = target as InsuranceHomeFragment
        val adapter = argument as InsuranceHomeAdapter
        val viewModel = fragment.getViewModel()
        // Observing with the fragment as lifecycle owner stops updates to InsuranceHomeAdapter
        // once the fragment is destroyed.
        liveData(kotlinx.coroutines.Dispatchers.IO, block = LoadInsuranceHomeTask(viewModel)).observe(fragment, InsuranceAdapterCallbacks(adapter, 4))
    }

    /**
     * Receives a delivered value o whose type depends on kind: a JSON string, a Result, a list or
     * an upload state. The else branch handles kind 29 (HouseChangeActivity).
     */
    override fun g(o: Any?) {
        when (kind) {
            // Kind 10: the value of o is ignored. Its arrival means the insurance item should
            // leave the list.
            10 -> {
                val adapter = target as InsuranceHomeAdapter
                val insurance = argument as Insurance
                adapter.host.dismissDialog()
                // remove works by equality on the Insurance object captured at construction. If
                // that object is no longer in the list, nothing is removed, but the full refresh
                // still runs.
                adapter.data.remove(insurance)
                adapter.notifyDataSetChanged()
            }

            // Kind 12: o is the clause configuration JSON. When it is missing, the configuration
            // stored on ClauseInfo is used instead.
            12 -> {
                val fragment = target as AppMainInfoFragment
                val clauseInfo = argument as ClauseInfo
                val json = o as String?
                fragment.dismissLoading()
                try {
                    val parsed: Any?
                    if (json != null && json.isNotEmpty()) {
                        // Parses with the shared Gson instance. The cast through the wrapped class
                        // turns a type mismatch into an exception, which the catch below turns
                        // into the error dialog.
                        val fromJson = JsonUtils.gson.fromJson(json, ClauseConfig::class.java)
                        parsed = com.google.gson.internal.Primitives.wrap(ClauseConfig::class.java).cast(fromJson)
                    } else {
                        // Both sources empty: the dialog's action can reload the clause, and the
                        // method returns before applying anything.
                        if (CommonUtils.orDefaultEmpty(clauseInfo.config, null, 1).isEmpty()) {
                            fragment.showLoadErrorDialog(ClauseReloadAction(fragment, clauseInfo))
                            return
                        }
                        // Fallback path. Malformed stored JSON also ends in the catch below.
                        parsed = JsonUtils.gson.fromJson(clauseInfo.config, ClauseConfig::class.java)
                    }
                    val config = parsed as ClauseConfig
                    // The configuration must be applied to the view model before refreshViews,
                    // because the refresh reads state from the view model.
                    fragment.getMainViewModel().applyClauseConfig(config)
                    fragment.refreshViews()
                } catch (e: Exception) {
                    // Any parse or apply failure shows a different error action than the empty
                    // case.
                    fragment.showLoadErrorDialog(ClauseErrorAction(fragment, clauseInfo))
                }
            }

            // Kind 14: o is a Result with the farm check data. argument is the current house list,
            // which may be null.
            14 -> {
                val activity = target as PatrolDetailActivity
                val houses = argument as List<HogHouse>?
                val result = o as Result<*>
                activity.dismissDialog()
                // A failed fetch only shows the exception message; the view model and adapter are
                // left as they were.
                if (result.isFailure) {
                    ToastUtil.show(result.exceptionOrNull()?.message)
                } else {
                    val data = result.getOrNull() as CheckFarmData?
                    if (data != null) {
                        var pigpens: MutableList<CheckFarmPigpen>? = null
                        // In sync mode the pigpen list is rebuilt in the same order as houses.
                        // Matching is by comparing pigpen_id as a string with pigpenId. For
                        // example, houses 5 and 7 against fetched pigpens "7" and "9" give [new
                        // from house 5, fetched 7]; "9" is dropped.
                        if (activity.isSyncMode()) {
                            if (houses != null) {
                                val list = ArrayList<CheckFarmPigpen>(houses.size)
                                for (house in houses) {
                                    var pigpen = data.farmPigpens.firstOrNull {
                                        house.pigpen_id.toString() == it.pigpenId
                                    }
                                    // No fetched record for this house: a fresh pigpen is built
                                    // from the house using the current check number, farm id and
                                    // farm name.
                                    if (pigpen == null) {
                                        pigpen = house.toCheckFarmData(
                                            activity.getViewModel().checkFarmSn,
                                            activity.getViewModel().farm.id,
                                            activity.getViewModel().farm.farmName
                                        )
                                    } else {
                                        // A matched pigpen takes the local check number. Its
                                        // images are then saved in a coroutine on the view model
                                        // scope, so this loop does not wait for them.
                                        pigpen.checkFarmSn = activity.getViewModel().checkFarmSn
                                        val viewModel = activity.getViewModel()

                                        val pigpenImgs: List<PatrolImage>? = pigpen.pigpenImgs
                                        viewModel.viewModelScope.launch(
                                            kotlinx.coroutines.Dispatchers.IO,
                                            kotlinx.coroutines.CoroutineStart.DEFAULT,
                                            SavePigpenImagesTask(
                                                viewModel,
                                                pigpenImgs,
                                                null
                                            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                                        )
                                    }
                                    list.add(pigpen)
                                }
                                pigpens = list
                            }
                            // With a null house list the fetched pigpens are kept unchanged.
                            data.farmPigpens = pigpens ?: data.farmPigpens
                            data.synced = true
                            data.checkFarmSn = activity.getViewModel().checkFarmSn
                            // The checker code, name and phone come from the "userSP" preferences.
                            // A missing key becomes an empty string.
                            val userCode = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code") ?: ""
                            data.checkSn = userCode

                            val userName = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_name") ?: ""
                            data.checkName = userName
                            val userPhone = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_phone") ?: ""
                            data.checkPhone = userPhone
                            data.checkTime = ""
                            // Sync mode marks the data as synced and stamps it with local checker
                            // details; status is set to 1 and checkTime to an empty string.
                            data.status = 1
                        } else {
                            // Outside sync mode the same house matching runs, but matched pigpens
                            // keep their own fields and no images are saved.
                            if (houses != null) {
                                val list = ArrayList<CheckFarmPigpen>(houses.size)
                                for (house in houses) {
                                    var pigpen = data.farmPigpens.firstOrNull {
                                        house.pigpen_id.toString() == it.pigpenId
                                    }
                                    if (pigpen == null) {
                                        pigpen = house.toCheckFarmData(
                                            activity.getViewModel().checkFarmSn,
                                            activity.getViewModel().farm.id,
                                            activity.getViewModel().farm.farmName
                                        )
                                    }
                                    list.add(pigpen)
                                }
                                pigpens = list
                            }
                            data.farmPigpens = pigpens ?: data.farmPigpens
                            data.synced = false
                        }
                        val viewModel = activity.getViewModel()
                        viewModel.checkFarmData = data
                        // The adapter gets the list back from the view model after assignment, so
                        // adapter and view model share the same pigpen list.
                        activity.getPigpenAdapter().setNewInstance(activity.getViewModel().checkFarmData.farmPigpens)
                        activity.updatePigpenView()
                    } else {
                        // A successful result with null data shows a different message in each
                        // mode: "No data to sync!" in sync mode, and "History data query failed!"
                        // otherwise.
                        if (activity.isSyncMode()) {
                            ToastUtil.show("没有可以同步的数据!")
                        } else {
                            ToastUtil.show("历史数据查询失败!")
                        }
                    }
                }
            }

            // Kind 17: o is a Result holding a CalnovexMain. A failed result and a missing
            // business number are treated the same way.
            17 -> {
                val activity = target as CalnoVexPolicyActivity
                val keyValue = argument as KeyValue
                val result = o as Result<*>
                val main = result.getOrNull() as CalnovexMain?
                var bussNo: String? = main?.getBussNo()
                if (bussNo == null) {
                    bussNo = ""
                }
                // A non-empty business number opens the unbound-list screen with the view model's
                // ear person and the stored key and value. Otherwise it shows "Error creating
                // task".
                if (bussNo.isNotEmpty()) {
                    with(CalnoVexNoBindListActivity) { activity.start(
                        activity.viewModel.earPerson,
                        keyValue.key,
                        keyValue.value,
                        bussNo
                    ) }
                } else {
                    ToastUtil.show("创建任务出错")
                }
            }

            // Kind 18: o is the new group list and replaces the adapter's data.
            18 -> {
                @Suppress("UNCHECKED_CAST") val adapter = target as ImageGroupAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any?, *>
                val activity = argument as ImageShareGroupActivity
                // A null list passed to setNewInstance is left to the adapter to handle.
                adapter.setNewInstance(o as MutableList<Any?>?)
                (activity.getBinding().content as RefreshListBinding).refreshLayout.finishRefresh()
                (activity.getBinding().content as RefreshListBinding).refreshLayout.finishLoadMore()
            }

            // Kind 19: the offline record and upload state are passed to MainActivity's static
            // handler; this branch adds no logic of its own.
            19 -> {
                MainActivity.onOfflineUpload(
                    target as MainActivity,
                    argument as Offline,
                    o as UploadState
                )
            }

            // Kind 23: o is a Result with the bank branch list for the stored province.
            23 -> {
                val province = target as KeyValue
                val activity = argument as OfflineDataManagerActivity
                val result = o as Result<*>
                if (result.isFailure) {
                    ToastUtil.show(
                        CommonUtils.orDefaultEmpty(result.exceptionOrNull()?.message, null, 1)
                    )
                } else {
                    // On success it shows "<province> bank branch information cached successfully"
                    // and replaces the bank adapter's data with a mutable copy, or null when there
                    // is no list.
                    ToastUtil.show(province.value + "的银行分行信息缓存成功")
                    @Suppress("UNCHECKED_CAST") val adapter = activity.getBankAdapter() as com.chad.library.adapter.base.BaseQuickAdapter<Any?, *>
                    val banks = result.getOrNull() as List<Any?>?
                    adapter.setNewInstance(banks?.toMutableList())
                }
                // The dialog is closed on both success and failure.
                activity.dismissDialog()
            }

            // Kind 24: argument is the signature text that was submitted, and o is the submission
            // Result.
            24 -> {
                val activity = target as UserInfoActivity
                val text = argument as String
                val result = o as Result<*>
                if (result.isFailure) {
                    // A failure with no message shows an empty toast.
                    var message: String? = result.exceptionOrNull()?.message
                    if (message == null) {
                        message = ""
                    }
                    ToastUtil.show(message)
                } else {
                    ToastUtil.show("签名提交成功")
                    (activity.getBinding().tvSign as TextView).text = text
                    // The signature is also stored on the saved current user. UserStore.saveUser
                    // is called even when getCurrentUser returned null.
                    val user: User? = UserStore.getCurrentUser()
                    user?.sige = text
                    UserStore.saveUser(user)
                }
                activity.dismissDialog()
            }

            // Kind 25: o is ignored. The grid is rebuilt only when the video user has a surveyor
            // name.
            25 -> {
                val user = target as VideoUser
                val activity = argument as MeetingMainActivity
                if (CommonUtils.orDefaultEmpty(user.surveyorName, null, 1).isNotEmpty()) {
                    activity.setupGrid()
                }
            }

            // Kind 26 does the same as kind 18, but for the task image group manager.
            26 -> {
                @Suppress("UNCHECKED_CAST") val adapter = target as TextListAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any?, *>
                val activity = argument as TaskImageGroupManagerActivity
                adapter.setNewInstance(o as MutableList<Any?>?)
                activity.getBinding().content.refreshLayout.finishRefresh()
                activity.getBinding().content.refreshLayout.finishLoadMore()
            }

            // Kind 28: o is an upload state whose code selects the response. 2 finishes the
            // upload, 1 updates the loading text, and 0 and -1 stop uploading and show a toast (0
            // also opens MainActivity). -2 and -3 stop uploading and show a message dialog. Any
            // other code does nothing.
            28 -> {
                val activity = target as RemoteActivity
                val sub = argument as Sub
                val state = o as UploadState
                val code = state.code
                val message: String
                val confirmText: String?
                val retryCallback: RetryUploadCallback?
                val hideCancel: Boolean
                val defaultMask: Int
                // The nested checks test code from -3 upward. For example, code 1 passes the
                // checks for -3, -2, -1 and 0, then only updates the loading dialog text and
                // returns.
                if (code != -3) {
                    if (code != -2) {
                        if (code != -1) {
                            if (code != 0) {
                                if (code != 1) {
                                    if (code != 2) {
                                        return
                                    }
                                    // Code 2: the view model ends the upload, and uploading is not
                                    // reset here.
                                    activity.getViewModel().finishUpload()
                                    return
                                }
                                activity.setLoadingDialogContent(state.msg.toString())
                                return
                            }
                            activity.getViewModel().uploading.value = false
                            // Code 0 resets uploading before opening MainActivity, then falls
                            // through to the toast below.
                            com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity::class.java)
                        } else {
                            activity.getViewModel().uploading.value = false
                        }
                        ToastUtil.show(state.msg.toString())
                        return
                    }
                    // Code -2: the dialog says not all survey photos for the case were uploaded
                    // and offers "Retry", which starts a retry callback built from the activity
                    // and sub. The cancel button stays visible.
                    activity.getViewModel().uploading.value = false
                    retryCallback = RetryUploadCallback(activity, sub)
                    message = "案件相关查勘照片未能全部上传成功，请重试或取消"
                    confirmText = "重试"
                    hideCancel = false
                    defaultMask = 1017
                } else {
                    // Code -3: the state's own message is shown with no confirm text and no retry
                    // callback, and cancel is hidden.
                    activity.getViewModel().uploading.value = false
                    message = state.msg.toString()
                    confirmText = null
                    retryCallback = null
                    hideCancel = true
                    defaultMask = 2029
                }
                // Only codes -2 and -3 reach this dialog; every other code has already returned.
                // The last argument carries the mask chosen above for each code.
                PopupUtils.showMessageDialog(
                    activity,
                    null,
                    message,
                    confirmText,
                    null,
                    hideCancel,
                    false,
                    false,
                    false,
                    null,
                    null,
                    @Suppress("UNCHECKED_CAST") (retryCallback as Function0<Unit>?),
                    defaultMask
                )
            }

            else -> {
                // Kind 29: o is the Result of switching households, and argument is the household
                // index item chosen.
                val activity = target as HouseChangeActivity
                val houseIndexItem = argument as HouseIndexItem
                val result = o as Result<*>
                activity.dismissDialog()
                if (result.isFailure) {
                    var message: String? = result.exceptionOrNull()?.message
                    if (message == null) {
                        // Default message when the failure has none: "Household switch failed".
                        message = "分户信息切换失败"
                    }
                    ToastUtil.show(message)
                } else {
                    activity.setResult(1)
                    // On success, the task data and cache files for this registration number are
                    // deleted, so nothing from the previous household remains in them.
                    val dataFile = TaskFileUtils.getTaskDataFile(activity.getViewModel().getRegistNo())
                    if (dataFile.exists()) {
                        dataFile.delete()
                    }
                    val cacheFile = TaskFileUtils.getTaskCacheFile(activity.getViewModel().getRegistNo())
                    if (cacheFile.exists()) {
                        cacheFile.delete()
                    }
                    val indexFile: File = TaskFileUtils.getHouseIndexFile(activity.getViewModel().getRegistNo())
                    val content = JsonUtils.gson.toJson(houseIndexItem)
                    val absolutePath = indexFile.absolutePath
                    // Locks on the path string while writing. The false argument replaces any
                    // earlier index content instead of appending to it.
                    synchronized(absolutePath) {
                        FileIOUtils.writeFileFromString(indexFile, content, false)
                    }
                    // The draft file is removed after the new index is written.
                    val draftFile = TaskFileUtils.getTaskDraftFile(activity.getViewModel().getRegistNo())
                    if (draftFile.exists()) {
                        draftFile.delete()
                    }
                    ToastUtil.show("成功切换分户")
                    // Result code 1 is set before the screen finishes, so the caller receives it.
                    activity.setResult(1)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Kind 15 only, although kind is not checked. The image preview uses the stored adapter and
     * data list, not the adapter parameter.
     */
    override fun onItemChildClick(adapter: f7.h_2, view: View, position: Int) {
        val agriAdapter: f7.h_2 = target as AgriServiceAdapter
        val data = argument as List<*>

        // Maps the tapped picture view to a start index: agriPic2 gives 1, agriPic3 gives 2, and
        // any other child gives 0.
        val index = when (view.id) {
            R.id.agriPic2 -> 1
            R.id.agriPic3 -> 2
            else -> 0
        }
        // Opens the row's file list at that index. The remaining arguments, including the trailing
        // 1017, are passed through as fixed values.
        PopupUtils.previewImages(
            agriAdapter.context,
            null,
            index,
            (data[position] as AgriServiceModel).getFileList(),
            false,
            false,
            0,
            0,
            0,
            false,
            null,
            1017
        )
    }

    /**
     * Handles row taps for kinds 7, 8, 9, 21 and 22. Any other kind, in practice 27, takes the
     * else branch.
     */
    override fun onItemClick(adapter: f7.h_2, view: View, position: Int) {
        when (kind) {
            7 -> {
                val listAdapter: f7.h_2 = target as TextListAdapter
                val activity = argument as CalnoVexActivity
                // Kind 7: hands the tapped string to CalnoVexActivity's static callback, then
                // closes the activity.
                CalnoVexActivity.textCallback(listAdapter.data[position] as String)
                activity.finish()
            }

            8 -> {
                val listAdapter: f7.h_2 = target as KeyValueAdapter
                val popup = argument as SingleChoosePopup
                val item = listAdapter.getItem(position) as KeyValue
                // Kind 8: onItemSelected is optional, but the popup is dismissed either way.
                popup.onItemSelected?.invoke(item)
                popup.dismiss()
            }

            9 -> {
                val activity = target as FireHomeActivity
                val areaAdapter: f7.h_2 = argument as FireAreaAdapter
                val viewModel = activity.viewModel
                val item = areaAdapter.getItem(position) as FireAreaData
                // Kind 9: loads fire data for the tapped area, and the activity's lifecycle
                // controls delivery to the callback.
                val liveData = viewModel.loadFireData(item)
                liveData.observe(
                    activity,
                    FireHomeCallbacks(
                        activity,
                        2
                    )
                )
            }

            21 -> {
                val activity = target as TopoPolicyListActivity
                val policyAdapter: f7.h_2 = argument as TopoPolicyAdapter
                // Kind 21: the tapped policy's number is passed to the land list under the
                // "policy_no" extra.
                val policyNo = (policyAdapter.data[position] as TopographicSurveyRes).policyNo
                val intent = Intent(activity, TopoLandListActivity::class.java).putExtra(
                    "policy_no",
                    policyNo
                )
                activity.startActivity(intent)
            }

            22 -> {
                val contactAdapter: f7.h_2 = target as AddressBookAdapter
                val activity = argument as AddressBookActivity
                val item = contactAdapter.getItem(position) as AddressBook
                // Kind 22: rows with flag set ignore taps. selectMode must hold a value, because
                // the Boolean cast fails on null.
                if (!item.flag) {
                    if (activity.selectMode.value as Boolean) {
                        // In select mode a tap toggles the check mark and redraws only that row.
                        item.check = !item.check
                        activity.getContactAdapter().notifyItemChanged(position)
                    } else {
                        // With no pending static callback, a tap dials the contact's number.
                        if (AddressBookActivity.onContactSelected == null) {
                            PhoneUtils.dial(item.mobileAndPhone())
                        } else {
                            // The activity is closed, then the callback runs. The static reference
                            // is then cleared, so a later opening of the address book without a
                            // callback dials instead of reusing the old one.
                            activity.finish()
                            val callback = AddressBookActivity.onContactSelected
                            callback?.invoke(item)
                            AddressBookActivity.onContactSelected = null
                        }
                    }
                }
            }

            else -> {
                // Kind 27: opens the DS preview with the fragment's registration number and the
                // tapped element serialized back to JSON. Each entry of dsList must be a
                // JsonElement.
                val fragment = target as Preview2Fragment
                val dsList = argument as List<*>
                val intent = Intent(fragment.getActivity(), PreviewDsActivity::class.java)
                intent.putExtra("registNo", fragment.getViewModel().registNo)
                intent.putExtra(
                    "dsData",
                    com.google.gson.Gson().toJson(dsList[position] as JsonElement)
                )
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Each constructor fixes kind for its argument types. The interface methods then cast target
     * and argument back, so kind has to match the pair given.
     * (Kinds 0 to 5 were copied CameraX / Room internals - focus, zoom, init, surface and capture completers
     * and a statement binder - that the served libraries keep internal and the app never builds; they are
     * left out like the other copies.)
     */
    constructor(province: KeyValue, activity: OfflineDataManagerActivity) : this(23, province, activity)

    /**
     * The constructors share no argument pair with one another except for the first parameter
     * type: the two taking TextListAdapter differ in their second argument (CalnoVexActivity for
     * kind 7, TaskImageGroupManagerActivity for kind 26).
     */
    constructor(user: VideoUser, activity: MeetingMainActivity) : this(25, user, activity)

    constructor(activity: FireHomeActivity, adapter: FireAreaAdapter) : this(9, activity, adapter)

    /**
     * Kind 11 is dispatched only through c.
     */
    constructor(activity: InsuranceSelectActivity, adapter: InsuranceSelectAdapter) : this(11, activity, adapter)

    constructor(fragment: AppMainInfoFragment, clauseInfo: ClauseInfo) : this(12, fragment, clauseInfo)

    /**
     * Kind 13 is dispatched only through d.
     */
    constructor(fragment: InsuranceHomeFragment, adapter: InsuranceHomeAdapter) : this(13, fragment, adapter)

    /**
     * The house list may be null; kind 14 then keeps the fetched pigpens as they are.
     */
    constructor(activity: PatrolDetailActivity, houses: List<*>?) : this(14, activity, houses)

    constructor(adapter: CameraImageAdapter, context: Context) : this(16, adapter, context)

    constructor(activity: CalnoVexPolicyActivity, keyValue: KeyValue) : this(17, activity, keyValue)

    constructor(activity: MainActivity, offline: Offline) : this(19, activity, offline)

    /**
     * Kind 20 reaches onSelect through its else branch.
     */
    constructor(fragment: RankingHomeFragment, types: List<*>) : this(20, fragment, types)

    constructor(activity: TopoPolicyListActivity, adapter: TopoPolicyAdapter) : this(21, activity, adapter)

    constructor(activity: UserInfoActivity, text: String) : this(24, activity, text)

    /**
     * Kind 27 reaches onItemClick through its else branch.
     */
    constructor(fragment: Preview2Fragment, dsList: List<*>) : this(27, fragment, dsList)

    constructor(activity: RemoteActivity, sub: Sub) : this(28, activity, sub)

    /**
     * Kind 29 reaches g through its else branch.
     */
    constructor(activity: HouseChangeActivity, houseIndexItem: HouseIndexItem) : this(29, activity, houseIndexItem)

    constructor(adapter: TextListAdapter, activity: CalnoVexActivity) : this(7, adapter, activity)

    constructor(adapter: TextListAdapter, activity: TaskImageGroupManagerActivity) : this(26, adapter, activity)

    constructor(adapter: ImageGroupAdapter, activity: ImageShareGroupActivity) : this(18, adapter, activity)

    constructor(adapter: KeyValueAdapter, popup: SingleChoosePopup) : this(8, adapter, popup)

    /**
     * Kind 15 is used only by onItemChildClick.
     */
    constructor(adapter: AgriServiceAdapter, data: List<*>) : this(15, adapter, data)

    constructor(adapter: AddressBookAdapter, activity: AddressBookActivity) : this(22, adapter, activity)

    /**
     * Kind 10 removes this insurance from the adapter when g is called.
     */
    constructor(adapter: InsuranceHomeAdapter, insurance: Insurance) : this(10, adapter, insurance)
}
