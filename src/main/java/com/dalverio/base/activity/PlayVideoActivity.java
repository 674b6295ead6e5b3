/*
 * Plays the video named by the "data" intent extra in a JzvdStd view. An empty value shows an
 * error toast and closes the screen. Back presses go to VideoPlayerManager first. Pausing releases
 * all players, and destroying resets the view.
 */
package com.dalverio.base.activity;

import android.os.Bundle;

import app.api.BaseActivity;

import app.ui2.VideoPlayerManager;

import cn.jzvd.JzvdStd;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayVideoActivity extends BaseActivity {

    public final Lazy<JzvdStd> videoView = LazyKt.lazy(() -> (JzvdStd) findViewById(R.id.videoView));

    public PlayVideoActivity() {
        super(R.layout.activity_play_video);
    }

    public final JzvdStd getVideoView() {
        Object value = this.videoView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-videoView>(...)");
        return (JzvdStd) value;
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when handleBackPress returns false.
        if (!VideoPlayerManager.handleBackPress()) {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String data = CommonUtils.orDefaultEmpty(this.getIntent().getStringExtra("data"), null, 1);
        // With an empty string the player is never set up, so the view is left idle until finish.
        if (data.length() == 0) {
            ToastHelper.Companion.showError("视频资源为空");
            this.finish();
        } else {
            this.getVideoView().setUp(data, "");
            this.getVideoView().startVideo();
        }
    }

    @Override
    public void onDestroy() {
        // The view is reset before super.onDestroy, while it is still attached.
        this.getVideoView().reset();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.releaseAll();
    }
}
