/*
 * Base screen for an incoming video call. On create it lets the subclass fill a container, loops
 * R.raw.video through a MediaPlayer, wires the accept and close buttons and starts a 30 second
 * timeout that finishes the screen. Accept sends a socket request built from the call data in
 * CallStatusViewModel, choosing the request code by the invite flag from the intent. Close calls
 * sendRequest on the view model and finishes. Replies reach receiveMessage over the event bus, and
 * onDestroy undoes the bus registration, the timeout and the player.
 */
package com.dalverio.base.video;

import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.websocket.WebSocketRequest;
import com.dalverio.base.websocket.WebSocketResponse;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import util.MainHandler;

import java.io.Serializable;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.socket.SocketManager;

import app.api.BaseActivity;

import app.video.CallStatusViewModel;

public abstract class BaseIncomingVideoActivity extends BaseActivity {

    /**
     * Acts as a no-custom-layout marker. onCreate compares layoutRes to it and, on a match, hands
     * the container itself to initCustomView instead of inflating a layout.
     */
    private static final int DEFAULT_LAYOUT_RES = -1; // Default layout resource ID

    /**
     * Each view below is found by findViewById on first access rather than in the constructor,
     * because the activity has no views yet at that point.
     */
    public final Lazy viewContainerLazy;

    public final Lazy acceptButtonLazy;

    public final Lazy closeButtonLazy;

    public final Lazy imageHeaderLazy;

    /**
     * Created and started in onCreate, then stopped and released in onDestroy. The null check
     * there covers a destroy that happens before onCreate reached it.
     */
    public MediaPlayer mediaPlayer;

    public final Lazy viewModelLazy;

    /**
     * Kept as one instance so that removeCallbacks on accept, close and destroy cancels the exact
     * runnable posted in onCreate. A fresh lambda each time would not match it.
     */
    public final Runnable timeoutRunnable;

    public final int layoutRes;

    /**
     * Uses the marker, so a subclass built this way gets the shared container instead of an
     * inflated layout.
     */
    public BaseIncomingVideoActivity() {
        this(DEFAULT_LAYOUT_RES);
    }

    public BaseIncomingVideoActivity(int layoutRes) {
        super(R.layout.activity_base_incoming_video);

        this.layoutRes = layoutRes;

        this.viewContainerLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (FrameLayout) findViewById(R.id.viewContainer);
            }
        });
        this.acceptButtonLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (TextView) findViewById(R.id.btnAccept);
            }
        });
        this.closeButtonLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (TextView) findViewById(R.id.btnClose);
            }
        });
        this.imageHeaderLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (ImageView) findViewById(R.id.imageHeader);
            }
        });
        // Runs on the first getViewModel call, once the intent is available. It reads the data
        // extra and falls back to an empty WebSocketResponse when the extra is missing or of
        // another type, so this path never leaves data null.
        this.viewModelLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                CallStatusViewModel callStatusViewModel = new ViewModelProvider(BaseIncomingVideoActivity.this).get(CallStatusViewModel.class);

                WebSocketResponse data = null;
                Serializable serializableExtra = BaseIncomingVideoActivity.this.getIntent().getSerializableExtra("data");
                if (serializableExtra instanceof WebSocketResponse) {
                    data = (WebSocketResponse) serializableExtra;
                }
                if (data == null) {
                    data = new WebSocketResponse();
                }
                callStatusViewModel.data = data;
                // Defaults to false when the invite extra is absent. It decides which request code
                // accept sends.
                callStatusViewModel.inviteMode =
                        BaseIncomingVideoActivity.this.getIntent().getBooleanExtra("invite", false);

                return callStatusViewModel;
            }
        });
        this.timeoutRunnable = this::finish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View customView;

        if (layoutRes == DEFAULT_LAYOUT_RES) {
            customView = getViewContainer();
        } else {
            // Inflating with attachToRoot false gives the view the container's layout params
            // without adding it; addView then attaches it once.
            customView = LayoutInflater.from(this).inflate(layoutRes, getViewContainer(), false);
            getViewContainer().addView(customView);
        }
        initCustomView(customView);

        // MediaPlayer.create returns a prepared player, so start can follow at once. Looping keeps
        // it playing until onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.video);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        ViewUtilsKt.setThrottledClickDefault((TextView) acceptButtonLazy.getValue(), 0L, new Function1() {
            @Override
            public Object invoke(Object p1) {
                TextView textView = (TextView) p1;
                CallStatusViewModel viewModel = getViewModel();

                // Without data no request is sent. The timeout is still removed below, which
                // leaves the screen open until a bus message or the close button finishes it.
                if (viewModel.data != null) {
                    // The two branches differ only in the request code. The invite branch also
                    // adds inviteId and inviteUserId, read from the nested data when it exists and
                    // otherwise passed to orDefaultEmpty as null.
                    if (viewModel.inviteMode) {
                        long currentTime = System.currentTimeMillis();
                        // Retry once with Wi-Fi toggled when no MAC address is available
                        String macAddress = DeviceUtils.getMacAddress((String[]) null);
                        // The second lookup runs only when Wi-Fi is off or no WifiManager exists.
                        // With Wi-Fi on, the empty address is kept as it is.
                        if (TextUtils.isEmpty(macAddress)) {
                            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService("wifi");
                            if (wifiManager == null || !wifiManager.isWifiEnabled()) {
                                com.blankj.utilcode.util.e_2.e(true);
                                com.blankj.utilcode.util.e_2.e(false);
                                macAddress = DeviceUtils.getMacAddress((String[]) null);
                            }
                        }
                        WebSocketRequest request = new WebSocketRequest(
                                "20014",
                                CommonUtils.orDefaultEmpty(viewModel.getData().getUserId(), null, 1),
                                CommonUtils.orDefaultEmpty(viewModel.getData().getStaffUserId(), null, 1),
                                CommonUtils.orDefaultEmpty(viewModel.getData().getVideoSessionId(), null, 1),
                                currentTime,
                                "1",
                                MapsKt.mapOf(new Pair<>("inviteId", CommonUtils.orDefaultEmpty((viewModel.getData().getData() == null) ? null : viewModel.getData().getData().getInviteId(), null, 1)), new Pair<>("inviteUserId", CommonUtils.orDefaultEmpty((viewModel.getData().getData() == null) ? null : viewModel.getData().getData().getInviteUserId(), null, 1)), new Pair<>("mac", macAddress.toUpperCase(
                                        Locale.getDefault()
                                )))
                        );
                        SocketManager.INSTANCE.sendMessage(request);
                    } else {
                        long currentTime = System.currentTimeMillis();
                        // Retry once with Wi-Fi toggled when no MAC address is available
                        String macAddress = DeviceUtils.getMacAddress((String[]) null);
                        if (TextUtils.isEmpty(macAddress)) {
                            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService("wifi");
                            if (wifiManager == null || !wifiManager.isWifiEnabled()) {
                                com.blankj.utilcode.util.e_2.e(true);
                                com.blankj.utilcode.util.e_2.e(false);
                                macAddress = DeviceUtils.getMacAddress((String[]) null);
                            }
                        }
                        WebSocketRequest request = new WebSocketRequest(
                                "20004",
                                CommonUtils.orDefaultEmpty(viewModel.getData().getUserId(), null, 1),
                                CommonUtils.orDefaultEmpty(viewModel.getData().getStaffUserId(), null, 1),
                                CommonUtils.orDefaultEmpty(viewModel.getData().getVideoSessionId(), null, 1),
                                currentTime,
                                "1",
                                MapsKt.mapOf(new Pair<>("mac", macAddress.toUpperCase(
                                        Locale.getDefault()
                                )))
                        );
                        SocketManager.INSTANCE.sendMessage(request);
                    }
                }
                // Accept does not finish the screen. Cancelling the timeout keeps it open while it
                // waits for the reply that receiveMessage handles.
                MainHandler.handler.removeCallbacks(timeoutRunnable);
                return Unit.INSTANCE;
            }
        }, 1);
        ViewUtilsKt.setThrottledClickDefault((TextView) closeButtonLazy.getValue(), 0L, new Function1() {
            @Override
            public Object invoke(Object p1) {
                TextView textView = (TextView) p1;
                getViewModel().sendRequest();
                // The timeout is removed before finish, so it cannot fire on an activity that is
                // already finishing.
                MainHandler.handler.removeCallbacks(timeoutRunnable);
                finish();
                return Unit.INSTANCE;
            }
        }, 1);

        // 30 * 1000 = 30000 ms. If neither button cancels it first, the screen finishes on its own
        // after 30 seconds.
        MainHandler.handler.postDelayed(timeoutRunnable, 30 * 1000L);

        // Registered last, after the views, player and timeout exist, so receiveMessage only runs
        // on a screen that is fully set up.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BusUtils.unregister(this);

        // Keeps the posted runnable, and its reference to this activity, off the main handler
        // after destroy.
        MainHandler.handler.removeCallbacks(timeoutRunnable);

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Called once in onCreate with either the container or the inflated layout, before the buttons
     * are wired.
     */
    public abstract void initCustomView(View customView);

    /**
     * Called on the main thread for code 20005. The activity finishes right after it returns.
     */
    public abstract void onCallAccepted(WebSocketResponse response);

    @BusUtils.Bus(tag = "websocket_onmessage", threadMode = BusUtils.ThreadMode.MAIN)
    public final void receiveMessage(WebSocketResponse webSocketResponse) {
        LogUtils.e("IncomingVideoActivity");

        // Only the three listed codes reach finish. Any other message returns early and leaves the
        // screen open.
        switch (webSocketResponse.getCode()) {
            case "20005": {
                onCallAccepted(webSocketResponse);
                break;
            }

            case "20010": {
                ToastHelper.Companion.showAlertToast("视频被取消！");
                break;
            }

            case "20101": {
                ToastHelper.Companion.showAlertToast("接听视频失败!");
                break;
            }

            default:
                return;
        }

        finish();
    }

    public final CallStatusViewModel getViewModel() {
        return (CallStatusViewModel) viewModelLazy.getValue();
    }

    public final FrameLayout getViewContainer() {
        return (FrameLayout) viewContainerLazy.getValue();
    }

    public final ImageView getImageHeader() {
        return (ImageView) imageHeaderLazy.getValue();
    }
}
