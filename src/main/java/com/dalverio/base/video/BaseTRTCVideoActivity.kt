/*
 * Runs a TRTC video survey call page that subclasses fill with their own layout and hooks.
 * onCreate first checks that some item from u_2.d() implements MarkerInterface, then inflates the
 * subclass layout, copies launch-intent extras into VideoViewModel and joins the room. RtcManager
 * room callbacks and BusUtils socket messages then update the strip of visible users, save photos
 * taken over the call, or end it. onStop hands the preview view to FloatVideoWindowService and
 * onStart takes it back, except once finish() has set finishing. endCall sends a hang-up request
 * that depends on whether screen sharing is running, then finishes.
 */
package com.dalverio.base.video

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.BaseActivity
import com.blankj.utilcode.util.ResourceUtils
import util.DensityUtils
import com.blankj.utilcode.util.IntentUtils
import util.MainHandler
import com.blankj.utilcode.util.ServiceUtils
import util.SpUtils
import com.blankj.utilcode.util.VibrateUtils
import network.json.GsonProvider
import app.socket.SocketManager
import app.survey.adapter.VideoUserAdapter
import app.util.SurveyUtils
import app.video.ActivityRunnable
import app.video.RoomCallback
import app.video.RtcManager
import app.video.SaveImageCoroutine
import app.video.TrtcUserNameFetcher
import app.video.VideoObserver
import app.video.VideoViewModel
import com.dalverio.base.model.VideoUser
import com.dalverio.base.service.FloatVideoWindowService
import com.dalverio.base.service.MediaRecorderService
import com.dalverio.base.service.TRTCShareScreenService
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.MarkerInterface
import com.dalverio.base.utils.ScreenCaptureHelper
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.loadImage
import com.dalverio.base.utils.logInfo
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.removeFromParent
import com.dalverio.base.utils.setRoundedOutline
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.utils.showImageViewer
import com.dalverio.base.utils.showMessageDialog
import com.dalverio.base.view.CameraFrameLayout
import com.dalverio.base.view.FloatLayout
import com.dalverio.base.websocket.WebSocketRequest
import com.dalverio.base.websocket.WebSocketResponse
import com.dalverio.survey.R
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.u_2
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * 封装腾讯 TRTC 音视频页面和逻辑的基类 Activity
 */
abstract class BaseTRTCVideoActivity(
    private val layoutId: Int
) : BaseActivity(), RoomCallback {
    /**
     * Runs on the main thread: shows the file as the preview thumbnail and records its path only
     * once, so saving the same file twice leaves the count at 1.
     */
    open fun saveVideo(file: File) {
        runMain {
            imagePreviewButton.loadImage(file)
            if (!viewModel.savedImages.contains(file.absolutePath)) {
                viewModel.savedImages.add(file.absolutePath)
            }
            imagePreviewSizeText.text = viewModel.savedImages.size.toString()
        }
    }

    /**
     * Duplicates are judged by surveyorSn, not by object equality, so a second VideoUser with an
     * existing surveyorSn is dropped.
     */
    fun addUniqueUser(user: VideoUser) {
        if (viewModel.remoteUsers.none { it.surveyorSn == user.surveyorSn }) {
            viewModel.remoteUsers.add(user)
        }
    }

    /**
     * Stays null until joinRoom copies RtcManager.cloud, which is why every use goes through a
     * safe call.
     */
    var trtcCloud: TRTCCloud? = null

    /**
     * Becomes true only in finish(); onStart, onStop and handleDelayedTask check it so they do
     * nothing once the page is closing.
     */
    protected var finishing: Boolean = false
        private set

    /**
     * Called once in onCreate with the subclass layout already attached to viewContainer, before
     * joinRoom and before the base buttons get their listeners.
     */
    protected abstract fun initCustomView(mainView: View)

    private val viewContainer: FrameLayout by lazy { findViewById(R.id.viewContainer) }

    private val closeButton by lazy<View> { findViewById(R.id.btnClose) }
    private val changeCameraButton by lazy<View> { findViewById(R.id.btnChangeCamera) }
    val muteButton by lazy<View> { findViewById(R.id.btnChangeMute) }
    private val floatWindowButton by lazy<View> { findViewById(R.id.btnToFloatWindow) }
    val cameraTakeView by lazy<CameraFrameLayout> { findViewById(R.id.cameraTake) }

    private val recyclerView by lazy<RecyclerView> { findViewById(R.id.recyclerView) }
    private val addVideoUserButton by lazy<View> { findViewById(R.id.btnAddVideoUser) }
    private val showGuideButton by lazy<View> { findViewById(R.id.btnShowGuid) }
    val imagePreviewSizeText by lazy<TextView> { findViewById(R.id.imagePreviewSize) }
    val imagePreviewButton by lazy<ImageView> { findViewById(R.id.btnImagePreview) }

    private val mainPreviewRoot by lazy<FrameLayout> { findViewById(R.id.mainPreviewViewRoot) }
    private val smallPreviewRoot by lazy<FloatLayout> { findViewById(R.id.smallPreviewViewRoot) }

    /**
     * Built with the application context and moved between mainPreviewRoot and the float service
     * through RtcManager.localVideoView; onUserVideoAvailable draws the staffId user's remote
     * stream here.
     */
    private val localPreviewView by lazy {
        TXCloudVideoView(Utils.getApp()).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            setBackgroundResource(R.drawable.background_incoming_video)
        }
    }
    /**
     * Despite its name, joinRoom starts the local camera preview into this view, which onStart
     * places in the small floating preview.
     */
    private val remotePreviewView by lazy { TXCloudVideoView(Utils.getApp()).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) } }

    /**
     * On first access this copies the launch extras into the ViewModel: "data" only when it is a
     * WebSocketResponse, "byMe" defaulting to true, "invite" to false, and the three ids to empty
     * strings when absent.
     */
    val viewModel: VideoViewModel by lazy {
        ViewModelProvider(this).get(VideoViewModel::class.java).apply {
            val response = this@BaseTRTCVideoActivity.intent.getSerializableExtra("data") as? WebSocketResponse
            if (response != null) {
                data = response
            }
            enabled = this@BaseTRTCVideoActivity.intent.getBooleanExtra("byMe", true)
            sendingInvite = this@BaseTRTCVideoActivity.intent.getBooleanExtra("invite", false)
            userId = this@BaseTRTCVideoActivity.intent.getStringExtra("busNo").orDefaultEmpty()
            staffId = this@BaseTRTCVideoActivity.intent.getStringExtra("farmerId").orDefaultEmpty()
            sessionId = this@BaseTRTCVideoActivity.intent.getStringExtra("videoSessionId").orDefaultEmpty()
        }
    }

    // 30 秒后执行，农户进入房间时取消
    private val timeoutRunnable = ActivityRunnable(this, 0)

    // 收到拍照结果时取消
    val dismissRunnable = ActivityRunnable(this, 1)

    /**
     * The flag is set before finishAndRemoveTask so the onStop that closing triggers skips the
     * float-window hand-off; the task is also removed from recents.
     */
    override fun finish() {
        finishing = true
        finishAndRemoveTask()
    }

    /**
     * Back never closes the call: it moves the task to the background, and the resulting onStop
     * binds the floating window.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * Hidden buttons use GONE, so they also give up their layout space.
     */
    protected fun updateButtonVisibility(add: Boolean, take: Boolean, switch: Boolean, guide: Boolean) {
        addVideoUserButton.visibility = if (add) View.VISIBLE else View.GONE
        cameraTakeView.visibility = if (take) View.VISIBLE else View.GONE
        changeCameraButton.visibility = if (switch) View.VISIBLE else View.GONE
        showGuideButton.visibility = if (guide) View.VISIBLE else View.GONE
    }

    companion object {
        const val ZERO = 0
    }

    // 悬浮窗服务连接
    private val floatServiceConnection by lazy { RecordServiceConnection(this) }

    // 录屏控制类
    val recorderState = ScreenCaptureHelper()

    /**
     * Backed directly by viewModel.visibleUsers, so every change to that list must be followed by
     * notifyDataSetChanged, as the room callbacks do.
     */
    private val adapter by lazy { VideoUserAdapter(viewModel.visibleUsers, ActivityValueGetter(this)) }

    // The user strip's adapter, for the name-lookup callbacks that refresh it
    val userAdapter: VideoUserAdapter get() = adapter

    // 收到广播时把当前任务切回前台
    private val taskFrontReceiver = object : BroadcastReceiver() {
        // taskId is -1 when the activity has no task; only a real id is brought to the front.
        override fun onReceive(context: Context?, intent: Intent?) {
            val taskId = this@BaseTRTCVideoActivity.taskId
            if (taskId != -1) {
                val activityManager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without such an item the page cannot run, so it reopens the app's launch screen and
        // closes itself.
        val isInitialized = u_2.d().any { it is MarkerInterface }

        if (!isInitialized) {
            // 没有 MarkerInterface 页面时打开启动页并关闭当前页面
            val pkg = Utils.getApp().packageName
            // When u_2.h(pkg) is false, the first launcher activity of this package is used;
            // otherwise the name stays empty and nothing is started.
            val launcherName = if (!u_2.h(pkg)) {
                val launcherIntent = Intent(Intent.ACTION_MAIN, null)
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                launcherIntent.setPackage(pkg)
                val list = Utils.getApp().packageManager.queryIntentActivities(launcherIntent, 0)
                if (!list.isNullOrEmpty()) list[0].activityInfo.name else ""
            } else {
                ""
            }
            if (!TextUtils.isEmpty(launcherName)) {
                val launchIntent = Intent()
                launchIntent.component = ComponentName(pkg, launcherName)
                a_2.g(launchIntent, a_2.e(), null)
            }
            // Returning here skips the layout, room join and receiver setup; onDestroy still runs,
            // which is why its unregister and unbind calls are wrapped in try blocks.
            finish()
            return
        }

        // Paired with setVideoMode(false) in onDestroy.
        SocketManager.setVideoMode(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_base_trtc_video)

        // Inflated with attachToRoot false so the container's layout params apply, then added by
        // hand.
        val inflatedView = LayoutInflater.from(this).inflate(layoutId, viewContainer, false)
        viewContainer.addView(inflatedView)

        initCustomView(inflatedView)

        BusUtils.register(this)

        // Must run after setContentView, because joinRoom reads muteButton.isSelected when
        // entering the room.
        joinRoom()

        closeButton.setThrottledClick {
            endCall()
        }

        changeCameraButton.setThrottledClick {
            if (viewModel.hasData()) {
                // Sent only when the ViewModel holds response data, using its userId and
                // staffUserId; without data the click does nothing.
                val request = WebSocketRequest(
                    "20020",
                    viewModel.data.userId,
                    viewModel.data.staffUserId,
                    viewModel.sessionId,
                    System.currentTimeMillis(),
                    "1"
                )
                SocketManager.sendMessage(request)
            }
        }

        muteButton.setThrottledClick {
            // The button's selected state is taken as the current mute state; this handler does
            // not change it, so the button follows RtcManager.muteState through the observer
            // registered below.
            RtcManager.instance.setMute(!muteButton.isSelected)
        }

        floatWindowButton.setThrottledClick {
            moveTaskToBack(true)
        }

        // After 30000 ms handleDelayedTask ends the call, unless onRemoteUserEnterRoom or
        // onDestroy removes the callback first.
        MainHandler.handler.postDelayed(timeoutRunnable, 30000L)

        // The third callback stops recording: the flag is cleared before the service is stopped,
        // and a failure to stop is ignored.
        cameraTakeView.setListeners(viewModel.inviteMode, {
            showConfirmDialog("再进行拍照", ScreenshotResultHandler(this))
        }, {
            showConfirmDialog("再进行录制", ScreenRecordStarter(this))
        }, {
            val helper = recorderState
            try {
                helper.isRecording = false
                ServiceUtils.stopService(MediaRecorderService::class.java)
            } catch (e: Exception) {
            }
        }, null)

        imagePreviewButton.setRoundedOutline(DensityUtils.toPx(4f))
        imagePreviewButton.setThrottledClick {
            if (!viewModel.savedImages.isNullOrEmpty()) {
                // Opens the viewer on the newest image, e.g. index 2 when three are saved.
                showImageViewer(it, viewModel.savedImages.lastIndex, viewModel.savedImages)
            }
        }

        val layoutManager = LinearLayoutManager(this@BaseTRTCVideoActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val decoration = DividerItemDecoration(this@BaseTRTCVideoActivity, DividerItemDecoration.HORIZONTAL)
        decoration.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_transparent_8))
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter

        addVideoUserButton.setThrottledClick {
            // hidden turns true only when the data.userId user enters the room, so inviting more
            // people waits for that user.
            if (viewModel.hidden) {
                startCall()
            } else {
                ToastHelper.showError("等待农户进入")
            }
        }

        // On API 23 and above, when PermissionUtils.isGrantedDrawOverlays() is false, this offers the
        // overlay settings page for this package. If no activity handles that intent, the app details
        // settings open instead.
        if (Build.VERSION.SDK_INT >= 23 && !PermissionUtils.isGrantedDrawOverlays()) {
            showMessageDialog(null, "请开启悬浮窗，方便小窗口视频预览", "立即前往", null, true) {
                val settingsIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                settingsIntent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                if (!IntentUtils.isIntentAvailable(settingsIntent)) {
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    a_2.g(settingsIntent, a_2.e(), null)
                }
            }
        }

        // Lets other components bring this call back to the front by broadcasting the
        // "Move_Task_To_Front" action.
        registerReceiver(taskFrontReceiver, IntentFilter("Move_Task_To_Front"))

        // The screen-capture permission result comes back through onActivityResult with request
        // code 10001.
        if (viewModel.inviteMode) {
            recorderState.requestScreenCapture(this)
        }

        RtcManager.muteState.observe(this, VideoObserver(this, 0))

        viewModel.sessionState.observe(this, VideoObserver(this, 1))
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        // Teardown undoes onCreate: socket video mode off, bus unregistered, both pending
        // runnables removed, dialog dismissed.
        super.onDestroy()
        SocketManager.setVideoMode(false)
        BusUtils.unregister(this)
        MainHandler.handler.removeCallbacks(timeoutRunnable)
        dismissDialog()
        MainHandler.handler.removeCallbacks(dismissRunnable)

        try {
            // The float service is bound only after an onStop, so unbinding can fail; the failure
            // is logged and teardown goes on.
            ServiceUtils.unbindService(floatServiceConnection)
        } catch (e: Exception) {
            LogUtils.log(3, "TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 10)
        }

        try {
            // unregisterReceiver throws when the receiver was never registered, as on the
            // early-return path of onCreate.
            unregisterReceiver(taskFrontReceiver)
        } catch (e: Exception) {
            LogUtils.log(3, "TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 10)
        }

        // Drops RtcManager's hold on the preview view this activity created.
        RtcManager.localVideoView = null
        recorderState.stopRecording()
        VibrateUtils.cancel()
    }

    override fun onStart() {
        super.onStart()
        if (finishing) {
            return
        }

        try {
            // Coming back to the foreground ends the floating window, so the preview views can be
            // reattached here.
            ServiceUtils.unbindService(floatServiceConnection)
        } catch (e: Exception) {
            LogUtils.log(3, "TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 10)
        }

        localPreviewView.removeFromParent()
        // Added at index 0 and full size so the main video stays beneath the other children of
        // mainPreviewRoot.
        mainPreviewRoot.addView(localPreviewView, 0, ViewGroup.LayoutParams(-1, -1))

        remotePreviewView.removeFromParent()
        remotePreviewView.setRoundedOutline(DensityUtils.toPx(4f))
        smallPreviewRoot.addView(remotePreviewView, 0)
    }

    override fun onStop() {
        super.onStop()
        if (finishing) {
            return
        }

        // Hands the main preview view to RtcManager before binding FloatVideoWindowService; flag 1
        // is Context.BIND_AUTO_CREATE, so the service is created if needed.
        moveTaskToBack(true)
        RtcManager.localVideoView = localPreviewView

        val intent = Intent(this, FloatVideoWindowService::class.java)
        ServiceUtils.bindService(intent, floatServiceConnection, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val state = recorderState
        // For request 10001 only an OK result with data is stored for recording; any other 10001
        // result shows the refusal toast. Other request codes pass straight to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001 && data != null) {
            state.resultIntent = data
        } else if (requestCode == 10001) {
            ToastHelper.showError("用户拒绝了录屏权限")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The data.userId user marks the call ready for invites and cancels the timeout; the
     * staffUserId user is shown only while sending an invite; anyone else is added once per
     * surveyorSn.
     */
    override fun onRemoteUserEnterRoom(userId: String) {
        logInfo("$userId 进入视频查勘房间", "v2")
        if (!viewModel.hasData()) return
        if (userId == viewModel.data.userId.orDefaultEmpty()) {
            viewModel.hidden = true
            MainHandler.handler.removeCallbacks(timeoutRunnable)
            return
        }
        if (userId == viewModel.data.staffUserId.orDefaultEmpty() && !viewModel.sendingInvite) {
            return
        }
        if (viewModel.visibleUsers.any { it.surveyorSn == userId }) {
            return
        }

        val user = VideoUser(userId)
        viewModel.visibleUsers.add(user)
        adapter.notifyDataSetChanged()

        // The name is fetched on the IO dispatcher; the observer, bound to this activity,
        // refreshes the list only when the fetch has filled in surveyorName.
        liveData(Dispatchers.IO) { TrtcUserNameFetcher(user, viewModel).fetch(this) }.observe(
            this
        ) {
            // The list is refreshed only once the user has a name.
            if (user.surveyorName.orDefaultEmpty().isNotEmpty()) adapter.notifyDataSetChanged()
        }
    }

    /**
     * If the data.userId or staffUserId user leaves, the call ends unless ready is set; endCall
     * sets ready first, so a leave caused by our own hang-up does not end it twice. Other users
     * are just removed from the strip.
     */
    override fun onRemoteUserLeaveRoom(userId: String) {
        logInfo("$userId 离开视频查勘房间", "v2")

        if (!viewModel.hasData()) return
        if (userId == viewModel.data.userId.orDefaultEmpty()) {
            if (viewModel.ready) {
                return
            }
            ToastHelper.showError("农户离开了，视频通话已关闭")
        } else if (userId == viewModel.data.staffUserId.orDefaultEmpty()) {
            if (viewModel.ready) {
                return
            }
            ToastHelper.showError("主查勘员离开了，视频通话已关闭")
        } else {
            viewModel.visibleUsers.removeAll { it.surveyorSn == userId }
            adapter.notifyDataSetChanged()
            return
        }
        endCall()
    }

    /**
     * The local preview always starts, even without data; entering the room also needs sdkappid,
     * roomId, userSig and privateMapKey, and any null one stops here.
     */
    private fun joinRoom() {
        val cloud = RtcManager.instance
        cloud.initCloud()
        trtcCloud = RtcManager.cloud
        trtcCloud?.startLocalPreview(viewModel.active, remotePreviewView)
        logInfo("查勘员打开摄像头", "v2")

        if (!viewModel.hasData()) {
            return
        }

        val sdkAppId = viewModel.data.data?.sdkappid ?: return
        val roomId = viewModel.data.data?.roomId ?: return
        val userSig = viewModel.data.data?.userSig ?: return
        val key = viewModel.data.data?.privateMapKey ?: return

        logInfo("查勘进房参数 roomId $roomId", "v2")
        cloud.addListener(this)

        val isShareServiceRunning = ServiceUtils.isServiceRunning(TRTCShareScreenService::class.java)
        // While screen sharing runs, the room is not entered again; only the preview restarts and
        // the invite goes out.
        if (isShareServiceRunning) {
            trtcCloud?.startLocalPreview(viewModel.active, remotePreviewView)
            viewModel.sendInviteRequest()
        } else {
            // The user id comes from the "userSP" preferences under "user_code", or an empty
            // string when missing.
            val userId = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            cloud.enterRoom(sdkAppId, userId, roomId, userSig, key, muteButton.isSelected)
        }
    }

    /**
     * The invite is sent only once entering the room succeeds, through this callback.
     */
    override fun onEnterRoom() {
        viewModel.sendInviteRequest()
    }

    override fun onError(errMsg: String) {
    }

    override fun onExitRoom() {
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
    }

    /**
     * Runs through timeoutRunnable when the user from data.userId has not entered the room
     * within 30 s.
     */
    fun handleDelayedTask() {
        // Does nothing if the data.userId user has meanwhile entered (hidden) or the page is
        // already closing.
        if (viewModel.hidden || finishing) return
        ToastHelper.showError("农户未进入房间，视频通话已关闭")
        endCall()
    }

    /**
     * Only the staffId user's stream is shown, in the large main view; other users' video is not
     * rendered.
     */
    override fun onUserVideoAvailable(userId: String) {
        if (viewModel.staffId == userId) {
            trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, localPreviewView)
        }
    }

    /**
     * Delivered on the main thread through BusUtils. "20005", and "20016" while sending an invite,
     * fall through to the end, which stores the message as the new data and joins the room again;
     * every other branch returns early.
     */
    @BusUtils.Bus(tag = "websocket_onmessage", threadMode = BusUtils.ThreadMode.MAIN)
    fun receiveMessage(socketMessage: WebSocketResponse) {
        when (socketMessage.code) {
            "20005" -> {
            }

            "20016" -> {
                if (!viewModel.sendingInvite) {
                    ToastHelper.showError("被邀请人进入房间")
                    return
                }
            }

            "20010", "20012" -> {
                endCall()
                return
            }

            "21018" -> {
                ToastHelper.showError("被邀请人拒绝接听")
                return
            }

            "20102" -> {
                ToastHelper.showError("房间已解散")
                endCall()
                return
            }

            "20019" -> {
                val message = GsonProvider.GSON.toJson(socketMessage)
                logInfo(message, "视频拍照回来的数据")
                // A photo result ends the waiting state: the dialog closes and dismissRunnable is
                // cancelled before it can fire.
                dismissDialog()
                MainHandler.handler.removeCallbacks(dismissRunnable)
                val imgPath = socketMessage.data?.imgPath.orDefaultEmpty()
                if (imgPath.isNotEmpty()) {
                    val url = SurveyUtils.toAbsoluteImageUrl(imgPath)
                    // Runs only when the message has a non-empty imgPath, which is turned into an
                    // absolute URL first.
                    runMain { SaveImageCoroutine(this@BaseTRTCVideoActivity, url, socketMessage, null).invokeSuspend(Unit) }
                }
                return
            }

            else -> {
                onUnknownMessage(socketMessage)
                return
            }
        }

        // joinRoom reads the room parameters from this new data, so the order of these two lines
        // matters.
        viewModel.data = socketMessage
        joinRoom()
    }

    /**
     * Gets every socket code the when above does not match; the default ignores it.
     */
    protected open fun onUnknownMessage(message: WebSocketResponse) {
        // Default implementation, do nothing
    }

    /**
     * A photo taken over the call was saved (SaveImageCoroutine): its URL, the image name the socket
     * message gave and the session's type tag (empty when the session state is not set).
     */
    abstract fun onVideoEvent(imageUrl: String, imageName: String, type: String?)

    /**
     * Invoked from the add-user button, and only once hidden is true.
     */
    protected abstract fun startCall()

    /**
     * The camera view's photo and recording listeners pass their handler here as onOK.
     */
    protected abstract fun showConfirmDialog(message: String, onOK: (Boolean) -> Unit)

    /**
     * Removing the listener first stops further RtcManager room callbacks from reaching this
     * activity during teardown. With screen sharing running, type is fixed at "02", so a "21022"
     * request goes out and only the local preview stops. Otherwise "20012" is sent when data and
     * enabled are both set, "20010" when only enabled is, and nothing when enabled is false; then
     * ready is set and RtcManager is destroyed. Both paths end by finishing the page.
     */
    fun endCall() {
        RtcManager.instance.removeListener(this)
        if (ServiceUtils.isServiceRunning(TRTCShareScreenService::class.java)) {
            logInfo("同屏状态挂断视频", "v2")

            if (viewModel.hasData()) {
                val userId = SpUtils.getInstance("userSP").getString("user_code") ?: ""
                val type = "02"

                val request = if (type == "01") {
                    WebSocketRequest("21021", null, userId, viewModel.sessionId, System.currentTimeMillis(), "1")
                } else {
                    WebSocketRequest("21022", null, userId, viewModel.sessionId, System.currentTimeMillis(), "1")
                }
                SocketManager.sendMessage(request)
            }
            trtcCloud?.stopLocalPreview()
        } else {
            logInfo("非同屏状态挂断视频", "v2")

            if (viewModel.hasData() && viewModel.enabled) {
                val userId = SpUtils.getInstance("userSP").getString("user_code") ?: ""
                val request = WebSocketRequest("20012", viewModel.staffId, userId, viewModel.sessionId, System.currentTimeMillis(), "1")
                SocketManager.sendMessage(request)
            } else if (viewModel.enabled) {
                val userId = SpUtils.getInstance("userSP").getString("user_code") ?: ""
                val request = WebSocketRequest("20010", viewModel.staffId, userId, viewModel.sessionId, System.currentTimeMillis(), "1")
                SocketManager.sendMessage(request)
            }

            viewModel.ready = true
            RtcManager.instance.destroy()
        }

        finish()
    }

}
