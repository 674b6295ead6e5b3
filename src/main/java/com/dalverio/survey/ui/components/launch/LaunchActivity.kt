/*
 * Splash screen that chooses where the app goes on start. onCreate closes a duplicate launcher
 * instance and registers LaunchResultObserver instances on the login results and on two launch
 * checks run on Dispatchers.IO. RESUME_STATE starts LocationService if needed and replays the
 * saved login request into loginViewModel. checkPermissions requests the runtime permissions and
 * runs a login check once they are granted. intoOtherActivity keeps this screen up for at least
 * 1500 ms after construction before moving on.
 */
package com.dalverio.survey.ui.components.launch

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.api.BaseActivity
import api.networks
import com.dalverio.base.service.LocationService
import com.dalverio.base.utils.PermissionRequester
import com.dalverio.survey.logic.model.request.LoginRequest
import com.dalverio.survey.logic.model.request.WXLoginRequest
import com.dalverio.survey.ui.components.login.LoginActivity
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import app.dispatch.SwitchDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.launch.LaunchResultObserver
import app.launch.LaunchViewModel
import app.launch.initLaunchStatus
import app.launch.launchLoginCheck
import app.launch.moveToFront
import app.login.ui.LoginViewModel
import app.runtime.PrefsUtils
import com.blankj.utilcode.util.ServiceUtils

class LaunchActivity : BaseActivity() {

    companion object {
        const val STATE_INIT = 0

        /**
         * Called once the clock check has passed (or could not be made): routes by the saved
         * login, as RESUME_STATE does.
         */
        @JvmStatic
        fun routeByLoginState(activity: LaunchActivity) {
            RESUME_STATE(activity)
        }

        @JvmStatic
        fun RESUME_STATE(activity: LaunchActivity) {
            if (!ServiceUtils.isServiceRunning(LocationService::class.java)) {
                val locationService =
                    Intent(Utils.getApp(), LocationService::class.java)
                Utils.getApp().startService(locationService)
            }
            val loginRequestJson = PrefsUtils.getString("surveySp", 0, "loginRequest", "")
            val loginRequest =
                Gson().fromJson(loginRequestJson, LoginRequest::class.java)
            // This branch also covers a missing saved request: the stored default is empty, and a
            // null parse leads to LoginActivity.
            if (loginRequest == null) {
                activity.intoOtherActivity(Intent(activity, LoginActivity::class.java))
                return
            }
            // Only one input is set per call, chosen by the saved wxLogin flag. The WXLoginRequest
            // carries only the saved openId.
            if (loginRequest.wxLogin) {
                val input = WXLoginRequest()
                input.surveyorWechatOpenId = loginRequest.openId
                activity.loginViewModel.wxLoginInput.value = input
            } else {
                activity.loginViewModel.loginRequestInput.value = loginRequest
            }
        }
    }

    /**
     * Lazy and scoped to this activity, so the companion functions and the observers reach the
     * same instance.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)
        .get(LoginViewModel::class.java)
    }

    val launchViewModel: LaunchViewModel by lazy {
        ViewModelProvider(this)
        .get(LaunchViewModel::class.java)
    }

    /**
     * Taken at construction and used as the baseline for the minimum display time in
     * intoOtherActivity.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * The login view model, under the name LaunchResultObserver uses to keep the logged-in account.
     */
    fun getViewModel(): LoginViewModel = loginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher starts the app again while a task already exists, this copy is not the
        // root and finishes, leaving the existing task in front.
        if (!this.isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) //判断当前activity是不是所在任务栈的根
                && Intent.ACTION_MAIN == action
            ) {
                finish()
                return
            }
        }

        // The numeric argument tells the observers apart: 1 for the account login, 2 for the WX
        // login, STATE_INIT for the launch status and 3 for the login check.
        loginViewModel.loginResult.observe(this, LaunchResultObserver(this, 1))
        loginViewModel.wxLoginResult.observe(this, LaunchResultObserver(this, 2))
        networks(Dispatchers.IO) {
            launchViewModel.moveToFront()
        }.observe(this, SwitchDispatcher.BANNER_KIND)
        networks(Dispatchers.IO) {
            launchViewModel.initLaunchStatus()
        }.observe(this, LaunchResultObserver(this, STATE_INIT))

    }

    /**
     * Stays zero until checkPermissions is first called, so onResume does not request permissions
     * before then.
     */
    private var resumeCount = 0
    fun checkPermissions() {
        resumeCount++
        PermissionRequester.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO
            )
        ) { granted ->
            if (granted) {
                networks(Dispatchers.IO) { launchViewModel.launchLoginCheck() }
                    .observe(this@LaunchActivity, LaunchResultObserver(this@LaunchActivity, 3))
            } else {
                // After a denial the app settings screen opens. When the user comes back, onResume
                // runs checkPermissions again because resumeCount is above zero.
                PermissionUtils.launchAppDetailsSettings()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeCount > 0) {
            checkPermissions()
        }
    }

    fun intoOtherActivity(intent: Intent) {
        val duration = System.currentTimeMillis() - startTime
        // For example, if 600 ms have passed, the else branch waits 900 ms before switching.
        if (duration > 1500) {
            startActivity(intent)
            finish()
        } else {
            runBackground {
                // Elapsed time is read again here, so any delay before the background block starts
                // is subtracted.
                delay(1500 - (System.currentTimeMillis() - startTime))
                startActivity(intent)
                finish()
            }
        }
    }
}
