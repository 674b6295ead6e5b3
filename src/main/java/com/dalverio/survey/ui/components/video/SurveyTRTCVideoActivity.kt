/*
 * A survey video-call screen built on BaseTRTCVideoActivity. initCustomView builds the
 * document-type tabs, which write the chosen type key into viewModel.sessionState, and the guide
 * drawer, whose button loads guide maps into a GuideAdapter. It also hides the surveyor controls
 * for an invited doctor. startCall opens the address book and, through a static callback, adds the
 * picked surveyor and sends the invite. onVideoEvent saves a screenshot file and then records it
 * as an Image row. start packs the launch extras and refuses an empty session id.
 */
package com.dalverio.survey.ui.components.video

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.camera.preview.ActionHandler
import app.ui.callback.CallbackDispatcher3
import com.dalverio.base.entity.Image
import com.dalverio.base.model.VideoUser
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.fetchImageFile
import com.dalverio.base.utils.logInfo
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.base.video.BaseTRTCVideoActivity
import com.dalverio.base.view.AVICTabLayout
import com.dalverio.base.websocket.WebSocketResponse
import com.dalverio.survey.R
import com.dalverio.survey.ui.components.other.AddressBookActivity
import com.blankj.utilcode.util.Utils
import app.survey.guide.DocumentViewModel
import util.FileUtils
import util.SpUtils
import app.ui.binding.TabItem
import app.viewmodel3.SurveyTaskViewModel
import app.repository.async.selectGuideMapResp
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dalverio.survey.logic.model.bean.AddressBook
import com.dalverio.survey.logic.model.response.SelectGuideMapResp
import kotlinx.coroutines.Dispatchers

class SurveyTRTCVideoActivity :
    BaseTRTCVideoActivity(R.layout.activity_survey_trtc_video) {

    /**
     * 视频邀请
     */
    private val videoViewModel by lazy {
        // Being lazy, it is created on first use, scoped to this activity, so the same instance
        // outlives configuration changes.
        ViewModelProvider(this).get(SurveyTaskViewModel::class.java)
    }

    /**
     * 影像指南
     */
    val guideViewModel by lazy {
        ViewModelProvider(this).get(DocumentViewModel::class.java)
    }

    /**
     * A participant who joined on another's invitation (the "invite" extra); the doctor works the
     * call without the surveyor's controls.
     */
    private val isDoctor: Boolean
        get() = viewModel.sendingInvite

    override fun initCustomView(customView: View) {

        val tabLayout = customView.findViewById<AVICTabLayout>(R.id.tabLayout)
        // Each element's value becomes the tab text and its key is what a selection stores, so the
        // tab order must match documentTypes.
        val items = guideViewModel.documentTypes.map {
            TabItem(it.value)
        }
        tabLayout.populateTabs(
            tabs = items,
            textColor = R.color.white)
        // The tab index indexes documentTypes directly; selecting the second tab, for example,
        // stores documentTypes[1].key.
        tabLayout.setOnTabSelected { _, tabIndex ->
            viewModel.sessionState.value = guideViewModel.documentTypes[tabIndex].key
        }
        tabLayout.setCurrentItem(0)

        // 影像指南
        val recyclerView = customView.findViewById<RecyclerView>(R.id.guidRecyclerView)
        val adapter = GuideAdapter(guideViewModel.guideMaps)
        recyclerView.adapter = adapter

        val drawerLayout = customView.findViewById<DrawerLayout>(R.id.drawerLayout)
        // A transparent scrim keeps the video behind the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT)

        // A guide picked in the drawer goes to the farmer once confirmed, and the drawer closes.
        adapter.setOnItemClickListener(CallbackDispatcher3(this, drawerLayout))

        // Each tap builds a new one-shot LiveData and observer, so every tap sends a fresh request
        // whose result ActionHandler hands to the adapter and drawer.
        findViewById<View>(R.id.btnShowGuid).setThrottledClickDefault {
            guideViewModel.selectGuideMap()
                .observe(
                    this@SurveyTRTCVideoActivity,
                    ActionHandler(this@SurveyTRTCVideoActivity, adapter, drawerLayout)
                )
        }

        // All four buttons follow the same flag: a doctor gets none of them and a surveyor gets
        // all of them.
        updateButtonVisibility(
            add = !isDoctor,
            switch = !isDoctor,
            guide = !isDoctor,
            take = !isDoctor,
        )

        // The document tabs follow the same rule, since only a surveyor tags screenshots by type.
        tabLayout.visibility = if (isDoctor) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun startCall() {

        // Two remote users already in the call is the cap, so a third invite is refused before the
        // picker opens.
        if (viewModel.remoteUsers.size >= 2) {
            ToastHelper.showError("最多邀请3个查勘员")
            return
        }

        // 打开选择界面
        AddressBookActivity.bookCallback = { target: AddressBook ->
            this@SurveyTRTCVideoActivity.taskId.takeIf { it != -1 }?.run {
                val am = Utils.getApp()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(this, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            }

            if (viewModel.remoteUsers.any { it.surveyorSn == target.userCode }) {
                ToastHelper.showError("该查勘员已被邀请")
            } else {
                addUniqueUser(VideoUser(target.userCode, target.userName))
                showDialog()
                // The inviter is the stored user_code, or "" if none is stored; viewModel.userId
                // is passed as the task number. The dialog closes on the first emission, whether
                // it carries an invite id or "".
                videoViewModel.fetchVideoInviteLiveData(
                    SpUtils.getInstance("userSP").getString("user_code") ?: "",
                    target.userCode,
                    viewModel.sessionId,
                    viewModel.userId,
                    target.userName,
                    1,
                ).observe(this) { dismissDialog() }
            }
        }
        startActivity(Intent(this, AddressBookActivity::class.java))
    }

    override fun showConfirmDialog(message: String, onResult: (Boolean) -> Unit) {
        // The named arguments content and hasCancel do not fit this override, so the call resolves
        // to the imported helper rather than recursing.
        val result = if (!viewModel.hidden) {
            showConfirmDialog(
                content = "等待农户进入，$message",
                hasCancel = false
            )
            // onResult receives false at once, while the dialog is still open; when
            // viewModel.hidden is true no dialog is shown and the result is true.
            false
        } else {
            true
        }
        onResult.invoke(result)
    }

    /**
     * 图片截图
     */
    override fun onVideoEvent(
        imageUrl: String,
        imageName: String,
        segmentTag: String?
    ) {
        // Only a surveyor stores screenshots; a ready state, an empty userId or an empty image
        // name ends the call silently.
        if (!isDoctor) {
            if (viewModel.ready) {
                return
            }
            val registNo = viewModel.userId
            if (registNo.length == 0) {
                return
            }
            if (imageName.isEmpty()) {
                return
            }
            // The download and file write run off the main thread. A null file or a failed save
            // gives the storage error, and any exception gives the generic screenshot error.
            runBackground {
                try {
                    val imageFile = imageUrl.fetchImageFile()
                    logInfo("截图的url$imageUrl", "trtc")
                    if (imageFile == null ||
                        !FileUtils.saveFile(imageFile, SurveyFilePaths.getImageFile(registNo, imageName))
                    ) {
                        ToastHelper.showError("截图存储失败，请重新截图")
                    } else {
                        // 图片对象
                        Image().apply {
                            fromType = 7
                            url = imageUrl
                            this.registNo = registNo
                            testInfoId = registNo
                            upcliamflag = 0
                            createdBy = SpUtils.getInstance("userSP").getString("user_code") ?: ""
                            picName = imageName
                            // This is the text after "ImgId=", so "...?ImgId=42" gives "42". A URL
                            // without that marker yields the whole URL, as substringAfter returns
                            // the input when the delimiter is missing.
                            imgId = imageUrl.substringAfter("ImgId=")
                            // A segment tag of "100" is stored as "99"; any other tag, null
                            // included, is kept as it is.
                            picType = if (segmentTag == "100") "99" else segmentTag
                        }.also {
                            // The row is inserted only after the file was saved, so every stored
                            // Image has its file under SurveyFilePaths.
                            viewModel.getImageDao().insertImage(it)
                        }
                    }
                } catch (e: Exception) {
                    ToastHelper.showError("截图失败，请重新截图")
                }
            }
        }
    }

    /** The guide list's adapter under the name the guide callbacks take it by. */
    class GuideAdapter(list: MutableList<SelectGuideMapResp>) :
        com.dalverio.survey.ui.components.video.GuideAdapter(list)

    companion object {
        const val DEFAULT_INDEX = 0


        fun start(
            context: Context,
            response: WebSocketResponse?,
            isByMe: Boolean,
            isInvite:Boolean,
            busNo: String,
            farmerId: String,
            videoSessionId: String
        ) {
            // An empty session id returns without starting anything and without telling the
            // caller.
            if (videoSessionId.isEmpty()) return
            val intent = Intent(context, SurveyTRTCVideoActivity::class.java).apply {
                // An answered call brings the room it was answered with (20005); a call made here has none yet.
                if (response != null) putExtra("data", response)
                putExtra("byMe", isByMe)
                putExtra("invite", isInvite)
                putExtra("busNo", busNo)
                putExtra("farmerId", farmerId)
                putExtra("videoSessionId", videoSessionId)
            }
            context.startActivity(intent)
        }
    }
}

/** The guide maps as a one-shot LiveData; a failed request arrives as a failed Result. */
private fun DocumentViewModel.selectGuideMap(): LiveData<Result<List<*>>> = liveData(Dispatchers.IO) {
    // The liveData block runs on the IO dispatcher and emits once. Catching the exception here
    // turns a failed request into a failed Result for the observer instead of a crash.
    emit(
        try {
            selectGuideMapResp()
        } catch (e: Exception) {
            Result.failure(e)
        }
    )
}

/** The tab bar with [textColor] for the unselected tabs, the rest at populateTabs' defaults. */
private fun AVICTabLayout.populateTabs(tabs: List<TabItem>, textColor: Int) =
    AVICTabLayout.populateTabsWithDefaults(this, tabs, 0f, 0, 0, textColor, false, false, false, 0, 0f, 0f, false, 0xFEE)

/** The invite request with no farm and no inviter name; the answer is the invite id ("" on failure). */
@Suppress("UNCHECKED_CAST")
private fun SurveyTaskViewModel.fetchVideoInviteLiveData(
    invitationUserId: String,
    staffUserId: String,
    videoSessionId: String,
    surveyTaskNo: String,
    inviteUserName: String,
    type: Int
): LiveData<String> = SurveyTaskViewModel.fetchVideoInviteLiveData(
    this, invitationUserId, staffUserId, videoSessionId, surveyTaskNo, inviteUserName, type, -1, "", "", 64 or 128 or 256
) as LiveData<String>
