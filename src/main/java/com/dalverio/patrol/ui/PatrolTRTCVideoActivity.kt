/*
 * Runs the patrol side of a video call on top of BaseTRTCVideoActivity and ties each capture to a
 * chosen pigpen. Farm details from the launch intent are copied into a PatrolPigpenViewModel on
 * first use. On the patrol side, a pigpen picked through the bus is stored in that view model,
 * shown, and sent over the socket with code "21000". On the other side, onUnknownMessage stores
 * the same pigpen. Saved videos and screenshots become Image rows carrying that pigpen id, so a
 * pigpen must be set before any capture is recorded. showConfirmDialog gates capture by a
 * stored-size cap, and startCall sends invites through a picker callback.
 */
package com.dalverio.patrol.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalverio.base.entity.Image
import com.dalverio.base.model.FarmerModel
import com.dalverio.base.model.VideoUser
import androidx.lifecycle.LiveData
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.fetchImageFile
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.showMessageDialog
import com.dalverio.base.video.BaseTRTCVideoActivity
import com.dalverio.base.view.KeyValueView
import com.dalverio.base.websocket.WebSocketRequest
import com.dalverio.base.websocket.WebSocketResponse
import com.dalverio.patrol.model.CheckFarmPigpen
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.R
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.Utils
import app.dao.ImageDao
import app.patrol.PatrolPigpenViewModel
import app.ui.callback.CallbackDispatcher
import mivoto.Reflector
import app.socket.SocketManager
import util.FileUtils
import util.SpUtils
import app.viewmodel3.SurveyTaskViewModel
import java.io.File

class PatrolTRTCVideoActivity : BaseTRTCVideoActivity(
    R.layout.activity_patrol_trtc_video
) {

    /**
     * Cap in bytes on the summed size of stored image files: 1024 × 1024 = 1,048,576.
     * showConfirmDialog refuses once the sum reaches this value.
     */
    private val maxPhotoBytes: Long = 1024L * 1024
    private val videoViewModelLazy = lazy { ViewModelProvider(this).get(SurveyTaskViewModel::class.java) }
    /**
     * Built on first use, then filled from intent extras. code gets the farmerName extra, status
     * gets the farmId extra (-1 when missing), and remark gets the farmName extra.
     */
    private val farmViewModelLazy = lazy {
        ViewModelProvider(this).get(PatrolPigpenViewModel::class.java).apply {
            code = orDefaultEmpty(intent.getStringExtra("farmerName"))
            status = intent.getIntExtra("farmId", -1)
            remark = orDefaultEmpty(intent.getStringExtra("farmName"))
        }
    }

    private fun getFarmViewModel() = farmViewModelLazy.value

    /**
     * The side that started the patrol call rather than joined on an invitation: it gets the
     * controls and chooses the pigpen.
     */
    private val patrolMode: Boolean
        get() = !viewModel.sendingInvite
    /**
     * Stays null until initCustomView runs, so refreshHogHouseView does nothing before then.
     */
    private var hogHouseView: KeyValueView? = null

    /**
     * Can only reveal the row. With no pigpen stored, it leaves the value and the hidden state
     * from initCustomView as they are.
     */
    private fun refreshHogHouseView() {
        hogHouseView?.run {
            if (getFarmViewModel().hasData()) {
                setValue(getFarmViewModel().getData().pigpenName)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs off the main thread because it reads the database and the file system. The checks run
     * in order: the hidden flag, then a chosen pigpen, then the size cap. Each refusal shows its
     * dialog and reports false on the main thread.
     */
    override fun showConfirmDialog(label: String, onResult: (Boolean) -> Unit) {
        runBackground {
            if (!viewModel.hidden) {
                runMain { showMessageDialog(message = "等待农户进入，$label", cancelable = true); onResult(false) }
                return@runBackground
            }
            if (!getFarmViewModel().hasData()) {
                runMain { showMessageDialog(message = "请选择猪舍，$label", cancelable = true); onResult(false) }
                return@runBackground
            }
            // Adds up bytes only for files still on disk; a missing file adds nothing. Example:
            // files of 600,000 and 500,000 bytes give 1,100,000, which is at least 1,048,576, so
            // capture is refused.
            var count = 0L
            // The image DAO is looked up reflectively through AppDatabase.Companion
            val imageDao: ImageDao = Reflector.reflect(AppDatabase::class.java, "Companion")
                .method("getDatabase")
                .method("imageDao")
                .get()
            // Queried with the user id and the current pigpen id, so only those images count
            // toward the cap.
            val images = imageDao.findImagesByKeyAndTypeAll(
                viewModel.userId,
                getFarmViewModel().getData().pigpenId
            )
            if (maxPhotoBytes != Long.MAX_VALUE) {
                images.forEach {
                    if (it.file.exists()) {
                        count += it.file.length()
                    }
                }
                if (count >= maxPhotoBytes) {
                    runMain {
                        showMessageDialog(message = "拍摄照片已经超过最大值，不能继续拍摄", cancelable = true)
                        onResult(false)
                    }
                    return@runBackground
                }
            }
            // Reached only when all three checks pass.
            onResult(true)
        }
    }

    /**
     * The patrol side gets the first three buttons; the fourth is hidden on both sides. The farm
     * and farmer labels come from the view model fields filled from intent extras.
     */
    override fun initCustomView(customView: View) {
        viewModel.inviteMode = true
        updateButtonVisibility(patrolMode, patrolMode, patrolMode, false)
        customView.findViewById<KeyValueView>(R.id.tvFarmName).setValue(getFarmViewModel().remark)
        customView.findViewById<KeyValueView>(R.id.tvFarmerName).setValue(getFarmViewModel().code)
        hogHouseView = customView.findViewById(R.id.tvHogHouseName)
        // Hidden until a pigpen is chosen here or received from the other side.
        hogHouseView!!.visibility = View.GONE
    }

    /**
     * Refuses when more than 3 remote users are already present. Otherwise it sets a callback on
     * PatrolFarmersActivity and opens that screen, and the callback runs for each pick.
     */
    override fun startCall() {
        if (viewModel.remoteUsers.size > 3) {
            ToastHelper.showToast("目前支持邀请3个巡检员")
            return
        }
        // Sent to the picker screen as its farmId extra.
        val farmId = getFarmViewModel().status
        PatrolFarmersActivity.onFarmerSelected = { farmer: FarmerModel ->
            val taskId = getTaskId()
            if (taskId != -1) {
                // Brings this activity's task to the front after the pick, skipped when getTaskId
                // returns -1.
                val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            }
            val existFarmer = viewModel.remoteUsers.filter { it.surveyorSn == farmer.farmerId }.isNotEmpty()
            if (existFarmer) {
                ToastHelper.showToast("该巡检员已被邀请")
            } else {
                // The person is added before the invite goes out, so a repeat pick is caught by
                // the surveyorSn check against farmerId.
                addUniqueUser(VideoUser(farmer.farmerId, farmer.farmerName))
                showDialog()
                // createBy and farmerName come from the user_code and user_name preferences (""
                // when missing). The result is observed through CallbackDispatcher.
                videoViewModelLazy.value.fetchVideoInviteLiveData(
                    createBy = SpUtils.getInstance("userSP").getString("user_code") ?: "",
                    farmerId = farmer.farmerId,
                    videoSessionId = viewModel.sessionId,
                    registNo = viewModel.userId,
                    fromType = 3,
                    farmId = getFarmViewModel().status,
                    farmName = orDefaultEmpty(getFarmViewModel().remark),
                    farmerName = SpUtils.getInstance("userSP").getString("user_name") ?: ""
                ).observe(this, CallbackDispatcher(this))
            }
        }
        // The callback is assigned before the screen starts, because the picker reports back
        // through the static onFarmerSelected.
        val intent = Intent(this, PatrolFarmersActivity::class.java)
        intent.putExtra("farmId", farmId)
        intent.putExtra("invite", true)
        startActivity(intent)
    }

    /**
     * Receives pigpen choices on the main thread. Only the patrol side acts on them, and only for
     * the current farm, because status holds the farmId extra.
     */
    @BusUtils.Bus(tag = "bus_tag_hog_house", threadMode = BusUtils.ThreadMode.MAIN)
    fun onHogHouse(house: CheckFarmPigpen) {
        if (!patrolMode) {
            return
        }
        if (getFarmViewModel().status != house.farmId) {
            return
        }
        getFarmViewModel().data = house
        refreshHogHouseView()
        // Broadcasts the choice with code "21000" so the other side's onUnknownMessage stores the
        // same pigpen id.
        SocketManager.sendMessage(
            WebSocketRequest(
                "21000",
                viewModel.data.userId,
                SpUtils.getInstance("userSP").getString("user_code") ?: "",
                viewModel.sessionId,
                System.currentTimeMillis(),
                "1",
                mapOf(
                    "farmId" to house.farmId,
                    "farmName" to house.farmName,
                    "pigpenId" to house.pigpenId,
                    "pigpenName" to house.pigpenName
                )
            )
        )
        ToastHelper.showToast("进入${getFarmViewModel().getData().pigpenName}")
    }

    /**
     * Acts on "21000" only on the non-patrol side; other codes are ignored. The stored pigpen
     * keeps only its id and name, with missing values passed through orDefaultEmpty.
     */
    override fun onUnknownMessage(msg: WebSocketResponse) {
        if (msg.code == "21000") {
            if (!patrolMode) {
                getFarmViewModel().data = (
                    CheckFarmPigpen(
                        pigpenId = orDefaultEmpty(msg.data?.pigpenId),
                        pigpenName = orDefaultEmpty(msg.data?.pigpenName)
                    )
                )
                refreshHogHouseView()
                ToastHelper.showToast("进入${getFarmViewModel().getData().pigpenName}")
            }
        }
    }

    /**
     * The base class saves first. A record is added only when a pigpen is set and both the user id
     * and the file name are non-empty, and the insert runs in the background.
     */
    override fun saveVideo(file: File) {
        super.saveVideo(file)
        if (!getFarmViewModel().hasData()) {
            return
        }
        val registNo = viewModel.userId
        if (registNo.isEmpty()) {
            return
        }
        val picName = file.name
        if (picName.isEmpty()) {
            return
        }
        runBackground {
            val image = Image()
            // Both capture paths write fromType 7, upcliamflag 0 and picType "1", and use registNo
            // for testInfoId as well.
            image.fromType = 7
            image.registNo = registNo
            image.testInfoId = registNo
            image.pid = getFarmViewModel().getData().pigpenId
            image.upcliamflag = 0
            image.createdBy = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            image.picName = file.name
            image.picType = "1"
            viewModel.getImageDao().insertImage(image)
        }
    }

    /**
     * Uses the same guards as saveVideo. The image at imageUrl is fetched and saved under the
     * user's path with imageName, and a record is inserted only after the save succeeds.
     */
    override fun onVideoEvent(imageUrl: String, imageName: String, type: String?) {
        if (!getFarmViewModel().hasData()) {
            return
        }
        val registNo = viewModel.userId
        if (registNo.isEmpty()) {
            return
        }

        if (imageName.isEmpty()) {
            return
        }

        runBackground {
            try {
                val file = imageUrl.fetchImageFile()
                // A null fetch and a failed save show the same toast, while a thrown exception
                // shows a different one.
                if (file == null || !FileUtils.saveFile(file, SurveyFilePaths.getImageFile(registNo, imageName))) {
                    ToastHelper.showToast("截图存储失败，请重新截图")
                } else {
                    val image = Image()
                    image.fromType = 7
                    image.url = imageUrl
                    image.registNo = registNo
                    image.testInfoId = registNo
                    image.pid = getFarmViewModel().getData().pigpenId
                    image.upcliamflag = 0
                    image.createdBy = SpUtils.getInstance("userSP").getString("user_code") ?: ""
                    image.picName = imageName
                    // Takes the text after "ImgId=", so "…?ImgId=42" gives "42". When the marker
                    // is absent, substringAfter returns the whole URL.
                    image.imgId = imageUrl.substringAfter("ImgId=")
                    image.picType = "1"
                    viewModel.getImageDao().insertImage(image)
                }
            } catch (e: Exception) {
                ToastHelper.showToast("截图失败，请重新截图")
            }
        }
    }

    companion object {
        @JvmStatic
        fun launchPatrol(
            context: Context,
            msg: WebSocketResponse,
            byMe: Boolean,
            invite: Boolean,
            sessionId: String?,
            farmerId: String,
            farmerName: String,
            videoSessionId: String,
            farmId: Int,
            farmName: String
        ) {
            // An empty videoSessionId launches nothing. The farmerName, farmId and farmName extras
            // are read back by farmViewModelLazy, and sessionId travels under "busNo".
            if (videoSessionId.isEmpty()) {
                return
            }
            val intent = Intent(context, PatrolTRTCVideoActivity::class.java)
            intent.putExtra("byMe", byMe)
            intent.putExtra("invite", invite)
            intent.putExtra("busNo", sessionId)
            intent.putExtra("farmerId", farmerId)
            intent.putExtra("farmerName", farmerName)
            intent.putExtra("videoSessionId", videoSessionId)
            intent.putExtra("farmId", farmId)
            intent.putExtra("farmName", farmName)
            context.startActivity(intent)
        }
    }
}

/** The invite request with the farm, without an invitee name; the answer is the invite id ("" on failure). */
@Suppress("UNCHECKED_CAST")
private fun SurveyTaskViewModel.fetchVideoInviteLiveData(
    createBy: String,
    farmerId: String,
    videoSessionId: String,
    registNo: String,
    fromType: Int,
    farmId: Int,
    farmName: String,
    farmerName: String
): LiveData<String> = SurveyTaskViewModel.fetchVideoInviteLiveData(
    this, createBy, farmerId, videoSessionId, registNo, "", fromType, farmId, farmName, farmerName, 16
) as LiveData<String>
