/*
 * Wires the login screen's views to LoginViewModel and its handlers. It also receives the openid
 * of a WeChat authorisation over BusUtils and turns it into a WeChat login request. Each input
 * change or click builds a handler with this activity and passes on the view or text. The view
 * model's results come back through three LoginObserver instances, which are registered before any
 * input can fire.
 */
package com.dalverio.survey.ui.components.login

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.api.BaseActivity
import app.login.ui.LoginObserver
import app.login.ui.LoginPasswordChangedHandler
import app.login.ui.LoginResetPasswordClickHandler
import app.login.ui.LoginStatsClickHandler
import app.login.ui.LoginSubmitClickHandler
import app.login.ui.LoginSwitchAccountClickHandler
import app.login.ui.LoginUrlSettingHandler
import app.login.ui.LoginViewModel
import app.login.ui.LoginWeChatClickHandler
import com.blankj.utilcode.util.BusUtils
import com.dalverio.base.utils.addTextChangeListener
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.request.WXLoginRequest

/**
 * Account and WeChat login. The inputs only feed LoginViewModel; the handlers in app.login.ui do
 * the work and LoginObserver takes the results (0 loading, 1 account login, 2 WeChat login).
 */
class LoginActivity : BaseActivity(R.layout.activity_login) {

    companion object {
        // Read by helpers only to make sure this class is initialised.
        const val companionId = 0
        const val DEFAULT_VALUE = 0
        const val requestCode = 0
        const val classInit = 0
        const val loginCode = 0
    }

    /**
     * Created on first access and scoped to the activity, so the handlers and observers built with
     * this activity share one instance.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)
        .get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.loadingState.observe(this, LoginObserver(this, 0))
        viewModel.loginResult.observe(this, LoginObserver(this, 1))
        viewModel.wxLoginResult.observe(this, LoginObserver(this, 2))

        // Typing into the account field also checks for the URL settings code.
        findViewById<EditText>(R.id.etUserCode).addTextChangeListener {
            // A new handler is built for every change, and it receives the text as the listener
            // passes it.
            LoginUrlSettingHandler(this).invoke(it)
        }
        findViewById<EditText>(R.id.etPassword).addTextChangeListener {
            LoginPasswordChangedHandler(this).invoke(it)
        }
        findViewById<CheckBox>(R.id.cbRememberPassword)
            .setOnCheckedChangeListener { _, isChecked -> viewModel.checked.value = isChecked }
        findViewById<Button>(R.id.btnLogin).setThrottledClick {
            LoginSubmitClickHandler(this).invoke(it)
        }
        findViewById<TextView>(R.id.tvForgetPassword).setThrottledClick {
            LoginResetPasswordClickHandler(this).invoke(it)
        }
        findViewById<TextView>(R.id.tvSwitchAccount).setThrottledClick {
            LoginSwitchAccountClickHandler(this).invoke(it)
        }
        findViewById<TextView>(R.id.tvServicePhone).setThrottledClick {
            // Unlike the other handlers, this one is a single shared instance and is given no
            // activity.
            LoginStatsClickHandler.INSTANCE.invoke(it)
        }
        findViewById<ImageView>(R.id.ivWeChatLogin).setThrottledClick {
            LoginWeChatClickHandler(this).invoke(it)
        }

        // WXEntryActivity posts the openid of an authorised WeChat account under "rxbus_login".
        BusUtils.register(this)
    }

    // On the main thread: the openid arrives from WXEntryActivity's network callback and goes into LiveData.
    @BusUtils.Bus(tag = "rxbus_login", threadMode = BusUtils.ThreadMode.MAIN)
    fun onWeChatAuthorized(openId: String) {
        // Kept for the binding screen, which LoginObserver opens when the account is not bound.
        viewModel.wxBindingInfo.value = openId
        // The loading flag is set before wxLoginInput changes, and wxBindingInfo already holds the
        // openid, so both are in place when a result arrives.
        viewModel.loadingState.value = true
        val request = WXLoginRequest()
        request.surveyorWechatOpenId = openId
        viewModel.wxLoginInput.value = request
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps a late "rxbus_login" event from reaching a
        // finished screen, and it pairs with the registration in onCreate.
        BusUtils.unregister(this)
        super.onDestroy()
    }
}
