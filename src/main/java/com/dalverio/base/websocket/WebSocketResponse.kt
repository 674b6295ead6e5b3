/*
 * Defines serializable data holders for a websocket message envelope and its nested payload. Every
 * field has a default, so instances can be built with no arguments, and the payload reads and
 * upper-cases the device MAC address whenever it is built without one.
 */
package com.dalverio.base.websocket

import android.annotation.SuppressLint
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.annotation.Keep
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.Utils
import java.io.Serializable
import java.util.Locale

/**
 * The id defaults to the construction time in milliseconds, so two envelopes built in the same
 * millisecond share an id; data is null when no payload is set.
 */
@Keep
@SuppressLint("MissingPermission")
data class WebSocketResponse(
    var code: String = "",
    var userId: String = "",
    var userName: String = "",
    var staffUserId: String = "",
    var videoSessionId: String = "",
    var id: Long = System.currentTimeMillis(),
    var channel: String = "2",
    var data: WebSocketMessage? = null,
    var inviteList: List<String> = emptyList(),
    var type: Int = 1
) : Serializable {

    @Keep
    data class WebSocketMessage(
        var privateMapKey: String = "",
        var sdkappid: Int = 0,
        var userSig: String = "",
        var roomId: Int = 0,
        var toUserId: String = "",
        var inviteId: String = "",
        var inviteUserId: String = "",
        var imgPath: String = "",
        var imgName: String = "",
        var imgId: String = "",
        var imgHost: String = "",
        var surveyTaskNo: String = "",
        var guideId: String = "",
        var type: Int = 0,
        var inviteUserName: String = "",
        var status: String = "",
        var registNo: String = "",
        var invitationUserId: String = "",
        var farmId: String = "",
        var farmName: String = "",
        var inviteName: String = "",
        var pigpenId: String = "",
        var pigpenName: String = "",
        val mac: String = run {
            /**
             * Runs on every construction that does not pass mac, so building a payload performs
             * device lookups.
             */
            var macAddress = DeviceUtils.getMacAddress(null)
            /**
             * The retry runs only when Wi-Fi is off or its manager is unavailable; with Wi-Fi on,
             * an empty address is kept.
             */
            if (TextUtils.isEmpty(macAddress)) {
                // With Wi-Fi off the address may be unreadable, so Wi-Fi is toggled once before reading again
                val wifiManager = Utils.getApp().getSystemService("wifi") as WifiManager?
                if (wifiManager == null || !wifiManager.isWifiEnabled) {
                    e_2.e(true)
                    e_2.e(false)
                    macAddress = DeviceUtils.getMacAddress(null)
                }
            }
            /**
             * An address that is still empty stays empty after upper-casing.
             */
            macAddress.uppercase(Locale.getDefault())
        },
        var latLngs: List<LatLng> = emptyList()
    ) : Serializable
}
