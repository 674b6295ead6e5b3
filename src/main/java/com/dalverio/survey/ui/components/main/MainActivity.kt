/*
 * Hosts the four tab fragments and starts app-wide background work. onCreate wires the tabs,
 * connects the socket and chains the login recovery. checkImageState runs on the IO dispatcher,
 * and its completion reaches onAutoLogin through observer 1, which may resend the saved login
 * request. The server's answer then arrives at onLoginCallback through observer 0 on loginResult.
 * The companion's static functions are the targets that MainActivityObserver calls with this
 * activity.
 */
package com.dalverio.survey.ui.components.main

import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import android.os.Process
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.api.BaseActivity
import app.calnovex.dao.UserPrefs
import app.login.ui.LoginViewModel
import app.runtime.PrefsUtils
import app.survey.task.SubmitLocalResponse
import app.viewmodel.FlowUploadCoroutine
import app.viewmodel.MainActivityObserver
import app.viewmodel.MainViewModel
import app.viewmodel.autoFindHelpList
import app.viewmodel.autoUploadLogs
import app.viewmodel.checkImageState
import app.socket.SocketManager
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.MarkerInterface
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.logic.model.entity.Offline
import com.dalverio.survey.ui.components.task.offline.OfflineActivity
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.logic.model.request.LoginRequest
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import util.SpUtils

/**
 * Main screen: four tabs (home, work, ranking, me) over one container. MainActivityObserver
 * brings it the online login result (0), the auto-login event (1) and the protocol answer (2).
 */
class MainActivity : BaseActivity(R.layout.activity_main), MarkerInterface {

    companion object {

        /**
         * Result of the online login started by onAutoLogin. A server login replaces the account
         * kept from an offline (local) login; a failure keeps working offline.
         */
        @JvmStatic
        fun onLoginCallback(activity: MainActivity, result: Any?) {
            // The observed value is cast to a Result of User. A failed login, no user, or a user
            // read from local storage is only logged, so the offline account stays in use.
            val user = (result as Result<User?>).getOrNull()
            if (user == null || user.comeFromLocal) {
                AppLogger.instance.logMessage("自动登录失败：" + result.exceptionOrNull()?.message, 10)
                return
            }
            // A real server login is saved as the current user, its user code becomes the push
            // alias, and the login view model records the account.
            UserPrefs.saveUser(user)
            JPushInterface.setAlias(activity, 666, user.userCode)
            activity.loginViewModel.insertUser(user)
        }

        /**
         * Runs once the image states have been checked. An account that came in through the
         * offline fallback is logged in again online with the saved request.
         */
        @JvmStatic
        fun onAutoLogin(activity: MainActivity, unit: Unit) {
            val user = UserPrefs.getCurrentUser()
            // Nothing happens when no one is logged in or when the login already came from the
            // server.
            if (user == null || !user.comeFromLocal) {
                return
            }
            val loginRequestJson = PrefsUtils.getString("surveySp", 0, "loginRequest", "")
            // Gson rebuilds the LoginRequest saved under "loginRequest"; when nothing is read
            // back, the check below skips the login.
            val loginRequest = Gson().fromJson(loginRequestJson, LoginRequest::class.java)
            // Only a remembered account login can be sent again; WeChat logins are never local.
            if (loginRequest != null && !loginRequest.wxLogin) {
                // Setting loginRequestInput starts the login, and its result reaches
                // onLoginCallback through observer 0.
                activity.loginViewModel.loginRequestInput.value = loginRequest
            }
        }

        /**
         * A pending offline submission found at start.
         */
        @JvmStatic
        fun onOfflineChanged(mustSubmit: Boolean, activity: MainActivity, offline: Offline?) {
            // A pending offline submission of the signed-in user (checkOffline) is offered for
            // submitting; with mustSubmit the prompt has only the acknowledge button.
            if (offline == null) {
                // Without a pending offline case, no dialog appears.
                return
            }
            activity.showConfirmDialog(
                content = "您有未提交的离线案件，请及时提交",
                autoUnderstand = mustSubmit,
                onConfirm = { activity.startActivity(Intent(activity, OfflineActivity::class.java)) }
            )
        }

        /**
         * Progress of an offline case's upload, with the codes the offline list uses: 1 updates the
         * loading text, 2 ends the upload, any other code ends it and shows the message.
         */
        @JvmStatic
        fun onOfflineUpload(activity: MainActivity, offline: Offline, state: SubmitLocalResponse) {
            // For example, a state with code 1 keeps the dialog open and shows its message there.
            // Code 2 closes the dialog silently, and code 0 closes it and shows the message as a
            // toast.
            when (state.code) {
                1 -> activity.setLoadingDialogContent(state.msg.toString())
                2 -> activity.dismissDialog()
                else -> {
                    activity.dismissDialog()
                    ToastHelper.show(state.msg.toString())
                }
            }
        }

        /**
         * The user's answer to the service protocol: refusing it closes the app.
         */
        @JvmStatic
        fun onProtocolSuccess(activity: MainActivity, accepted: Boolean) {
            if (!accepted) {
                // Finishing every activity closes all screens, not just this one.
                ActivityUtils.finishAllActivities()
            }
        }
    }

    override val isShowOnBackPressedDialog: Boolean = true

    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)
        .get(MainViewModel::class.java)
    }

    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)
        .get(LoginViewModel::class.java)
    }

    /**
     * tabIds, tabTags and createTab use the same index for each tab. Index 2, for example, is the
     * ranking label, the "ranking" tag and RankingHomeFragment, so the three must change together.
     */
    private val tabIds = intArrayOf(R.id.tabHome, R.id.tabWork, R.id.tabRanking, R.id.tabMe)

    private val tabTags = arrayOf("home", "work", "ranking", "me")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tabIds.forEachIndexed { index, id ->
            findViewById<TextView>(id).setOnClickListener { selectTab(index) }
        }
        // Every onCreate opens on the home tab. After recreation the fragments are found by tag
        // and shown or hidden, not added again.
        selectTab(0)
        // The server's websocket: calls and their signalling reach the logged-in user through it
        SocketManager.INSTANCE.connectIfLoggedIn()

        loginViewModel.loginResult.observe(this, MainActivityObserver(this, 0))
        // liveData runs checkImageState on the IO dispatcher, and its completion is what triggers
        // onAutoLogin.
        liveData(Dispatchers.IO) { checkImageState() }
            .observe(this, MainActivityObserver(this, 1))

        runBackground {
            // Each job saves its marker when it is done, so it runs once per marker period.
            val period = CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7))
            // Each stored marker is compared with the period string from CommonUtils, and the job
            // is skipped while the two match.
            if (SpUtils.getXmlSp("userSP").getString("auto_logs_upload") != period) {
                viewModel.autoUploadLogs()
            }
            if (SpUtils.getXmlSp("userSP").getString("auto_find_help_list") != period) {
                viewModel.autoFindHelpList()
            }
            // This app's traffic in MB, sent and received.
            val uid = Process.myUid()
            // TrafficStats counts this uid's bytes since boot, and dividing by 1048576 (1024 ×
            // 1024) gives megabytes; for example, 3,145,728 bytes gives 3.0. Unsupported counters
            // return -1 each, which makes the sum negative, so the upload is skipped.
            val traffic = (TrafficStats.getUidTxBytes(uid) + TrafficStats.getUidRxBytes(uid)).toFloat() / 1048576
            if (traffic > 0) {
                FlowUploadCoroutine(traffic).upload()
            }
        }
    }

    /**
     * Shows the tab's fragment, creating it the first time, and hides the others.
     */
    fun selectTab(index: Int) {
        // All tabs change in one transaction, committed at once, so the chosen fragment exists
        // before the labels are marked.
        val transaction = supportFragmentManager.beginTransaction()
        tabTags.forEachIndexed { i, tag ->
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.mainContainer, createTab(i), tag)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                // Tabs that were never opened have no fragment and need no hiding.
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
        // isSelected marks only the chosen label.
        tabIds.forEachIndexed { i, id ->
            findViewById<TextView>(id).isSelected = i == index
        }
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> WorkTaskFragment()
        2 -> RankingHomeFragment()
        else -> MeFragment()
    }
}
