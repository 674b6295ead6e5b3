/*
 * Runs a multi-user video call screen on top of the shared RtcManager and its TRTCCloud. onCreate
 * builds the view binding by hand, puts the local user into videoUsers, enters the room and lays
 * out the grid. RoomCallback events add or remove users in that list, and each change calls
 * setupGrid, which installs a fresh adapter whose tiles start local preview or remote video. Enter
 * and exit events, and the creator's end request, are posted into the view model's LiveData.
 * Pausing or pressing back moves the task behind a bound float-window service; onStart unbinds it,
 * and the finishing flag turns this off once the screen closes.
 */
package com.dalverio.survey.ui.components.room

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverio.base.model.VideoUser
import com.dalverio.base.service.FloatVideoWindowService2
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.logInfo
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.request.EndByRoomidRequest
import com.dalverio.survey.logic.model.request.EnterByRoomIdRequest
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import util.SpUtils
import app.api.BaseActivity
import meeting.MeetingMainBinding
import app.socket.SocketManager
import app.video.RoomCallback
import app.video.RtcManager
import app.adapter.BaseListAdapter
import meeting.MeetingMainObserver
import meeting.MeetingMainViewModel

class MeetingMainActivity : BaseActivity(), RoomCallback {
    /**
     * Set only in finish(); onStart and onPause check it so that the pause caused by closing does
     * not reopen the float window.
     */
    private var finishing = false
    lateinit var binding: MeetingMainBinding

    /**
     * Assigned in onCreate from RtcManager.cloud after initCloud; setupGrid and the adapter use
     * it, so neither may run before that assignment.
     */
    lateinit var trtcCloud: TRTCCloud

    /**
     * Read lazily from the launching intent on first access; a missing sdkAppId becomes 0 and
     * missing strings fall back through orDefaultEmpty.
     */
    private val sdkAppId by lazy { intent.getIntExtra("sdkAppId", 0) }
    val userId by lazy { intent.getStringExtra("userId").orDefaultEmpty() }
    private val userSig by lazy { intent.getStringExtra("userSig").orDefaultEmpty() }
    /**
     * Must hold digits, because onCreate passes roomId.toInt() to enterRoom and a non-numeric
     * value throws NumberFormatException there.
     */
    private val roomId by lazy { intent.getStringExtra("roomId").orDefaultEmpty() }
    val isCreate by lazy { intent.getBooleanExtra("isCreate", false) }

    /**
     * Participants keyed by surveyorSn; every adapter receives this same list, so changes here
     * show up on the next setupGrid.
     */
    private val videoUsers = mutableListOf<VideoUser>()

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so all observers registered
     * in onCreate share one instance.
     */
    val viewModel by lazy {
        // MeetingMainActivity提供范围
        ViewModelProvider(this)[MeetingMainViewModel::class.java]
    }

    /**
     * Registered in onCreate for the action "Move_Task_To_Front_Meeting"; it brings this task back
     * to the front, for example from the float window, and skips the call while taskId is -1.
     */
    private val moveTaskReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (taskId != -1) {
                val activityManager =
                    Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            }
        }
    }

    /**
     * The flag is set before finishAndRemoveTask so that the onPause that follows does not move to
     * the float window; the task is also taken out of recents.
     */
    override fun finish() {
        finishing = true
        finishAndRemoveTask()
    }

    /**
     * One lazy connection object is used for both binding and unbinding, so the unbind calls match
     * the bind made in moveToFloatWindow.
     */
    private val floatWindowLauncher by lazy {
        FloatWindowConnection(this@MeetingMainActivity)
    }


    /**
     * Preview is stopped first because binding the local user's new tile restarts it on that
     * tile's view. Expects at least one user, which holds on the first call because onCreate adds
     * the local user beforehand.
     */
    fun setupGrid() {
        trtcCloud.stopLocalPreview()
        val size = videoUsers.size
        for (i in 0..size) {
            //找到满足 i*i <= size < (i+1)*(i+1) 的列数；比如size=9，那么columns=3
            if (i * i <= size&& size<(i + 1)*(i+1)) {
                val gridLayoutManager = GridLayoutManager(this, i)
                gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(size, i)
                binding.refreshLayout.layoutManager = gridLayoutManager
                // A new adapter is built each time so onCreateViewHolder recomputes tile heights
                // for the new row count.
                val videoUserAdapter = VideoUserAdapter(size, i, this, videoUsers)
                binding.refreshLayout.adapter = videoUserAdapter
                videoUserAdapter.notifyDataSetChanged()
                //找到后就没必要再向上找了，直接跳出
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //加载布局
        val rootView = layoutInflater.inflate(R.layout.activity_meeting_main, null, false)

        // Fails fast with the resource name when the layout lacks a view, instead of yielding null
        // fields in the binding.
        fun <T : View> findRequiredView(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val btnChangeCamera: TextView = findRequiredView(R.id.btnChangeCamera)
        val btnChangeMute: TextView = findRequiredView(R.id.btnChangeMute)
        val btnExit: TextView = findRequiredView(R.id.btnExit)
        val btnToFloatWindow: TextView = findRequiredView(R.id.btnToFloatWindow)
        val refreshLayout: RecyclerView = findRequiredView(R.id.rvContainer)
        val activityTitleMain: ToolbarLayout = findRequiredView(R.id.tvRoomCode)

        // The cast requires activity_meeting_main to have a FrameLayout root, otherwise it throws
        // ClassCastException.
        binding =
            MeetingMainBinding(
                (rootView as FrameLayout),
                btnChangeCamera,
                btnChangeMute,
                btnExit,
                btnToFloatWindow,
                refreshLayout,
                activityTitleMain
            )

        setContentView(rootView)

        binding.tvRoomCode.setTitle("$roomId" + "号房间")
        binding.tvRoomCode.setTitleColor(ContextCompat.getColor(this@MeetingMainActivity, R.color.white))

        // Each LiveData gets its own MeetingMainObserver, told apart by the integer passed (0, 1,
        // 2, and 3 for muteState below).
        viewModel.joinState.observe(this@MeetingMainActivity, MeetingMainObserver(this@MeetingMainActivity, 0))
        viewModel.remoteUserState.observe(this@MeetingMainActivity, MeetingMainObserver(this@MeetingMainActivity, 1))
        viewModel.errorState.observe(this@MeetingMainActivity, MeetingMainObserver(this@MeetingMainActivity, 2))

        binding.btnChangeCamera.setThrottledClickDefault {
            // Switches to whichever camera is not active now.
            trtcCloud.deviceManager.switchCamera(!trtcCloud.deviceManager.isFrontCamera)
        }
        binding.btnChangeMute.setThrottledClickDefault {
            // Requests the opposite of the button's selected state; the button itself is not
            // changed here.
            RtcManager.instance.setMute(!binding.btnChangeMute.isSelected)
        }
        binding.btnExit.setThrottledClickDefault {
            // The two checks are exclusive: a non-creator just leaves, while the creator posts an
            // end request and does not finish here.
            if (viewModel.creatorUserCode!=SpUtils.getSp("userSP").getString("user_code") ?: ""){
                finish()
            }
            if (viewModel.creatorUserCode==SpUtils.getSp("userSP").getString("user_code") ?: ""){
                viewModel.endRoom.value= EndByRoomidRequest(SpUtils.getSp("userSP").getString("user_code") ?: "",roomId)
            }

        }
        binding.btnToFloatWindow.setThrottledClickDefault {
            moveToFloatWindow()
        }

        if (videoUsers.none {
                it.surveyorSn == SpUtils.getSp("userSP").getString("user_code") ?: ""
            })
            // The local user is stored by user_code, the same key the adapter uses to choose local
            // preview over remote video.
            videoUsers.add(VideoUser(SpUtils.getSp("userSP").getString("user_code") ?: "",  SpUtils.getSp("userSP").getString("user_name") ?: ""))

        //进入房间，参数为sdkAppId, 用户ID, 房间号, 用户签名, 空串, 是否静音
        RtcManager.instance.initCloud()
        // Relies on initCloud having set RtcManager.cloud; a null there throws at this line.
        trtcCloud = RtcManager.cloud!!
        trtcCloud.deviceManager.switchCamera(true)
        RtcManager.instance.addListener(this)
        // Enters under the stored user_code rather than the userId extra, with the mute flag read
        // from the button's selected state.
        RtcManager.instance.enterRoom(
            sdkAppId,
            SpUtils.getSp("userSP").getString("user_code") ?: "",
            roomId.toInt(),
            userSig,
            "",
            binding.btnChangeMute.isSelected
        )
        // Reset to false in onDestroy.
        SocketManager.setVideoMode(true)
        setupGrid()
        // 注册指定Action名的BroadcastReceiver
        registerReceiver(moveTaskReceiver, IntentFilter("Move_Task_To_Front_Meeting"))
        RtcManager.muteState.observe(this@MeetingMainActivity, MeetingMainObserver(this@MeetingMainActivity, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding when nothing is bound can throw, so the exception is only logged; the same
        // applies to unregistering the receiver.
        try {
            ServiceUtils.unbindService(floatWindowLauncher)
        } catch (e: Exception) {
            LogUtils.log(LogUtils.D, "TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 10)
        }

        try {
            unregisterReceiver(moveTaskReceiver)
        } catch (e: Exception) {
            LogUtils.log(LogUtils.D, "TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 10)
        }
        // The cloud is torn down after the service and receiver are released.
        RtcManager.instance.destroy()
        SocketManager.setVideoMode(false)
    }

    /**
     * Reports the join to the view model, using the stored user_code and this room.
     */
    override fun onEnterRoom() {
        viewModel.enterRoom.value =
            EnterByRoomIdRequest(
                SpUtils.getSp("userSP").getString("user_code") ?: "",
                roomId
            )
    }

    /**
     * Exit reuses the enter request type with the same user code and room.
     */
    override fun onExitRoom() {
        viewModel.exitRoom.value =
            EnterByRoomIdRequest(
                SpUtils.getSp("userSP").getString("user_code") ?: "",
                roomId
            )
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
    }

    // Remote views are started by the grid adapter when it binds each tile.
    override fun onUserVideoAvailable(userId: String) {
    }

    /**
     * Back in the foreground, the float-window service bound by moveToFloatWindow is released;
     * skipped while finishing.
     */
    override fun onStart() {
        super.onStart()
        if (finishing) return
        try {
            ServiceUtils.unbindService(floatWindowLauncher)
        } catch (e: Exception) {
            LogUtils.log(LogUtils.D, "TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 10)
        }
    }

    /**
     * Without overlay permission on Android 6 and later, it only shows the dialog and returns,
     * leaving the task in the foreground.
     */
    private fun moveToFloatWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && !PermissionUtils.isGrantedDrawOverlays()
        ) {
            showConfirmDialog(
                message = "请开启悬浮窗权限,以便正常视频通话！",
                showCancel = true,
                onConfirm = OverlayPermissionRequester
            )
            return
        }
        moveTaskToBack(true)

        // BIND_AUTO_CREATE starts the service if needed; the binding lasts until onStart or
        // onDestroy unbinds it.
        ServiceUtils.bindService(
            Intent(this, FloatVideoWindowService2::class.java),
            floatWindowLauncher,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Back never closes the call; only the exit button finishes the activity.
     */
    override fun onBackPressed() {
        moveToFloatWindow()
    }

    override fun onError(errMsg: String) {
        logInfo("视频通话错误信息" + errMsg, "v2")
    }

    /**
     * Each pause not caused by finish() sends the call to the float window.
     */
    override fun onPause() {
        super.onPause()
        if (finishing) return
        moveToFloatWindow()
    }

    override fun onRemoteUserEnterRoom(userId: String) {
        // A new user is added with only an id; fetchUser's observer checks that same object, so
        // the grid is rebuilt once its surveyorName is non-empty.
        if (videoUsers.none { it.surveyorSn == userId }) {
                val videoUser = VideoUser(userId)
                videoUsers.add(videoUser)
                viewModel.fetchUser(videoUser).observe(
                    this@MeetingMainActivity
                ) { if (videoUser.surveyorName.orDefaultEmpty().isNotEmpty()) setupGrid() }
                // Rebuilt at once so the tile shows before the name arrives.
                setupGrid()
        } else {
                // A known user is fetched again only when the name is still empty; the grid is not
                // rebuilt in this branch.
                val videoUser = videoUsers.first { it.surveyorSn == userId }
                val name = videoUser.surveyorName.orDefaultEmpty()
                if (name.isEmpty()) {
                    viewModel.fetchUser(videoUser).observe(
                        this@MeetingMainActivity
                    ) { if (videoUser.surveyorName.orDefaultEmpty().isNotEmpty()) setupGrid() }
                }
        }
    }

    /**
     * Removes every entry with that id, then rebuilds the grid.
     */
    override fun onRemoteUserLeaveRoom(userId: String) {
            //移除离开房间的用户
            videoUsers.removeAll { it.surveyorSn == userId }
            setupGrid()
    }

    /**
     * The first tile absorbs the empty cells of the last row: size 5 with 2 columns gives position
     * 0 a span of 1 + (2 - 1) = 2, so the remaining 4 tiles fill two full rows.
     */
    class GridSpanSizeLookup(private val size: Int, private val columns: Int) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) {
                if (size % columns != 0) {
                    1 + (columns - (size % columns))
                } else {
                    1
                }
            } else {
                1
            }
        }
    }

    class VideoUserAdapter(
        private val size: Int,
        private val columns: Int,
        private val activity: MeetingMainActivity,
        data: MutableList<VideoUser>
    ) : BaseListAdapter<VideoUser>(R.layout.item_video_meeting_list, data) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Rows equal size divided by columns rounded up, so size 10 with 3 columns gives 4
            // rows, matching the layout from GridSpanSizeLookup. Each tile gets a quarter of the
            // current RecyclerView height.
            val lines = size / columns + if (size % columns == 0) 0 else 1
            //获取每条的高度
            val itemViewHeight = activity.binding.refreshLayout.height / lines
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            viewHolder.itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemViewHeight)
            return viewHolder
        }

        override fun convert(holder: BaseViewHolder, item: VideoUser) {

            val txCloudVideoView: TXCloudVideoView = holder.getView(R.id.videoView)
            // Comparing against user_code picks the local tile, which is previewed with the
            // current camera facing.
            if (item.surveyorSn == SpUtils.getSp("userSP").getString("user_code") ?: "") {
                activity.trtcCloud.startLocalPreview(
                    activity.trtcCloud.deviceManager.isFrontCamera,
                    txCloudVideoView
                )
            } else {
                // Render parameters are set before the remote view starts, using surveyorSn as the
                // user id.
                activity.trtcCloud.setRemoteRenderParams(
                    item.surveyorSn,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                    RtcManager.renderParams
                )
                activity.trtcCloud.startRemoteView(
                    item.surveyorSn,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                    txCloudVideoView
                )
            }
            holder.getView<TextView>(R.id.tvUserName).text = item.getName()
        }
    }

    // 跳转到悬浮窗权限设置页，不可用时改为直接申请权限
    object OverlayPermissionRequester : Function0<Unit> {
        override fun invoke() {
            val intent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .setData(Uri.parse("package:${AppUtils.getAppPackageName()}"))
            if (!IntentUtils.isIntentAvailable(intent)) {
                // The callback is null, so no result comes back; the permission is checked again
                // on the next moveToFloatWindow call.
                PermissionUtils.requestDrawOverlays(null)
            } else {
                ActivityUtils.startActivity(intent)
            }
        }
    }


}
