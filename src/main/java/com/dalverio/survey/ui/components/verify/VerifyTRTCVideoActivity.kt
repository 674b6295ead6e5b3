/*
 * Video call screen for a verify session, built on BaseTRTCVideoActivity. The custom view gets one
 * tab per entry of the farmer session's keyValues, and choosing a tab writes that entry's value to
 * the base view model's sessionState. startCall lets the user pick another surveyor in
 * AddressBookActivity and sends an invite. A bus event tells the farmer's side over the socket to
 * start drawing land. onVideoEvent stores each screenshot as a file and as an Image row keyed by
 * the business number.
 */
package com.dalverio.survey.ui.components.verify

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.socket.SocketManager
import util.FileUtils
import util.SpUtils as SpStore
import app.ui.binding.TabItem
import androidx.lifecycle.LiveData
import app.viewmodel3.SurveyTaskViewModel
import com.dalverio.base.entity.Image
import com.dalverio.base.model.FarmerModel
import com.dalverio.base.model.VideoUser
import com.dalverio.base.utils.ImageUtils
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.base.video.BaseTRTCVideoActivity
import com.dalverio.base.view.AVICTabLayout
import com.dalverio.base.websocket.WebSocketRequest
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.bean.AddressBook
import com.dalverio.survey.ui.components.other.AddressBookActivity
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.Utils
import verify.FarmerCameraViewModel

class VerifyTRTCVideoActivity : BaseTRTCVideoActivity(R.layout.activity_verify_video) {
    private val videoViewModel : SurveyTaskViewModel by lazy {
        ViewModelProvider(this)[SurveyTaskViewModel::class.java]
    }
    /**
     * Reads farmerModel from the intent on first use; without a serializable farmerModel extra the
     * cast throws.
     */
    private val sessionModel : FarmerCameraViewModel by lazy {
        ViewModelProvider(this)[FarmerCameraViewModel::class.java].apply {
            this.farmerModel = intent.getSerializableExtra("farmerModel") as FarmerModel
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initCustomView(customView: View) {
        //初始化Tab
        val tabLayout: AVICTabLayout = customView.findViewById(R.id.tabLayout)
        val values = sessionModel.keyValues
        val tabItems: MutableList<TabItem> = ArrayList()
        for (i in values) {
            tabItems.add(TabItem(i.key))
        }
        tabLayout.populateTabs(
            tabItems,
            textColor = R.color.white
        )
        // Tab positions index keyValues directly, so tabs and entries stay in the same order.
        tabLayout.setOnTabSelected { _, position ->
            viewModel.sessionState.value = sessionModel.keyValues[position].value
        }
        tabLayout.setCurrentItem(0)
        val verifyVideoName = customView.findViewById<TextView>(R.id.verifyVideoName)
        //投保人
        verifyVideoName.text = "投保人：" + sessionModel.farmerModel.farmerName
    }

    override fun startCall() {
        // Two remote users already in the call block any further invite.
        if (viewModel.remoteUsers.size >= 2) {
            ToastHelper.showError("最多邀请3个查勘员")
            return
        }
        // Kept in a static field that AddressBookActivity reads, and set before that activity
        // starts. On a pick, this task is brought to the front when it has an id, and a surveyor
        // already among remoteUsers is refused. Otherwise the user is added and the invite is sent
        // with the user's own code from userSP.
        AddressBookActivity.bookCallback = { it: AddressBook ->
            val taskId = taskId
            if (taskId != -1) {
                val activityManager = Utils.getApp().getSystemService(ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            }
            if (viewModel.remoteUsers.any { o -> o.surveyorSn == it.userCode }) {
                ToastHelper.showError("该查勘员已被邀请")
            } else {
                addUniqueUser(VideoUser(it.userCode, it.userName))
                showDialog()
                videoViewModel.fetchVideoInviteLiveData(
                    SpStore.getInstance("userSP").getString("user_code") ?: "",
                    it.userCode,
                    viewModel.sessionId,
                    viewModel.userId,
                    it.userName,
                    1
                ).observe(this) { dismissDialog() }
            }
        }
        startActivity(Intent(this@VerifyTRTCVideoActivity, AddressBookActivity::class.java))
    }

    /**
     * block runs at once without waiting for the dialog: it gets false after the waiting message
     * is shown while the farmer is not hidden, and true otherwise.
     */
    override fun showConfirmDialog(msg: String, block:(ok:Boolean)->Unit) {
        val farmerOk = if (!viewModel.hidden) {
            showConfirmDialog(content = "等待农户进入，$msg", hasCancel = true)
            false
        } else {
            true
        }
        block.invoke(farmerOk)
    }

    @BusUtils.Bus(tag = "bus_tag_start_land", threadMode = BusUtils.ThreadMode.MAIN)
    fun onStarLand() {
        // The request carries the call's user id, the user's own code, the session id and the
        // current time.
        SocketManager.sendMessage(
            WebSocketRequest(
                "21020",
                viewModel.data.userId,
                SpStore.getInstance("userSP").getString("user_code") ?: "",
                viewModel.sessionId,
                System.currentTimeMillis(),
                "1"
            )
        )
        ToastHelper.showError("已告知农户准备勾画地块！")
    }

    override fun onVideoEvent(imageUrl: String, imageName: String, picType: String?) {
        // Skips the save once the call has ended, or when registNo (the business number) or
        // imageName is empty, since the file path is built from both.
        if(viewModel.ready) return
        val registNo = viewModel.userId
        if(registNo.isEmpty()) return
        if(imageName.isEmpty()) return
        // Download and save run off the main thread; a failed fetch or save shows a retry message
        // and stores nothing.
        runBackground {
            try {
                val imgFile = ImageUtils.fetchImageFileWithDefaults(imageUrl)
                if (imgFile == null || !FileUtils.saveFile(imgFile, SurveyFilePaths.getImageFile(registNo, imageName))) {
                    ToastHelper.showError("截图存储失败，请重新截图")
                    return@runBackground
                }
                val downPic = Image()
                downPic.fromType = 2
                downPic.url = imageUrl
                downPic.registNo = registNo
                downPic.testInfoId = registNo
                // upcliamflag 0 leaves the picture counted as not uploaded by
                // VerifyDetailActivity, which treats only 2 as uploaded.
                downPic.upcliamflag = 0
                downPic.createdBy = SpStore.getInstance("userSP").getString("user_code") ?: ""
                downPic.picName = imageName
                // Everything after the first ImgId= becomes the id, so a URL ending in ImgId=42
                // gives 42. A URL without that text keeps the whole URL, since substringAfter
                // returns its input when the delimiter is missing.
                downPic.imgId = imageUrl.substringAfter("ImgId=")
                downPic.picType = picType
                viewModel.getImageDao().insertImage(downPic)
            } catch (e : Exception){
                // An exception while fetching, saving or inserting shows a message instead of
                // ending the background task with an error.
                ToastHelper.showError("截图失败，请重新截图")
            }
        }
    }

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
