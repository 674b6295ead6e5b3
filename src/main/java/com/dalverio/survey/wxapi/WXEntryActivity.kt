/*
 * Entry activity for WeChat SDK callbacks. handleIntent routes the launching intent to onReq or
 * onResp. onResp takes the authorization code, exchanges it over an async HTTP call, and posts the
 * returned openid on the bus as "rxbus_login". Every path ends in finish(), so the activity exists
 * only while one callback is handled.
 */
package com.dalverio.survey.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import app.api.ApiManager
import app.api.BaseActivity
import com.dalverio.base.utils.orDefaultEmpty
import com.blankj.utilcode.util.BusUtils
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import network.json.GsonProvider
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@Keep
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    /**
     * Stays null if createWXAPI throws, so onNewIntent then ignores intents.
     */
    private var api: IWXAPI? = null

    override fun onReq(req: BaseReq?) {
        onComplete()
    }

    override fun onResp(resp: BaseResp?) {
        showDialog()
        try {
            // Round-tripping through Gson reads "code" generically from whatever BaseResp subtype
            // arrives.
            val jsonObject = GsonProvider.GSON.fromJson(GsonProvider.GSON.toJson(resp), JsonObject::class.java)

            // A missing code gives null, which orDefaultEmpty turns into an empty query value.
            val code = jsonObject?.get("code")?.asString
            val requestUrl =
                "${ApiManager.getServerUrl("wx")}sns/oauth2/access_token?appid=WX_APP_ID_PLACEHOLDER&secret=WX_APP_SECRET_PLACEHOLDER&code=${code.orDefaultEmpty()}&grant_type=authorization_code"

            // Uses a new default client, not the shared one from Networks, so that client's
            // interceptors and DNS resolver do not apply here.
            OkHttpClient.Builder().build().newCall(
                Request.Builder().apply {
                    url(requestUrl)
                    tag(requestUrl)
                    // noCache and noStore make each code exchange hit the server and keep the
                    // response out of any cache.
                    cacheControl(CacheControl.Builder().noCache().noStore().build())

                }.build()
            ).enqueue(object : Callback {
                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    // Runs on OkHttp's callback thread. The activity finishes whether or not
                    // onSuccess finds an openid.
                    this@WXEntryActivity.onSuccess(response.body?.string().orDefaultEmpty())
                    this@WXEntryActivity.onComplete()
                }

                override fun onFailure(call: Call, e: IOException) {
                    this@WXEntryActivity.onComplete()
                }

            })
        } catch (e: Exception) {
            // Errors raised before the request is enqueued, such as a bad URL, also close the
            // activity.
            onComplete()
        }
    }

    fun onSuccess(response: String) {
        // The substring check skips parsing for error bodies. For example, a body with only
        // errcode and errmsg posts nothing.
        if (response.contains("openid") && response.contains("access_token")) {
            val key =
                GsonProvider.GSON.fromJson(response, JsonObject::class.java).get("openid")?.asString.orDefaultEmpty()
            // An openid that is empty or missing is never posted.
            if (key.isNotEmpty()) {
                BusUtils.post("rxbus_login", key)
            }
        }
    }


    private fun onComplete() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)
            // The SDK reads the intent and calls onReq or onResp on this handler.
            api!!.handleIntent(intent, this)
        } catch (ignored: Exception) {

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }
}
