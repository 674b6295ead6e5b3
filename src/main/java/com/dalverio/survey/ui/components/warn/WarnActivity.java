/*
 * Loads one warning's detail by the number in the "data" extra and fills the screen's text views
 * with it. onCreate builds the request, shows a loading dialog and observes the network LiveData.
 * show closes the dialog and shows a toast on failure. Otherwise it writes the fields and rebuilds
 * the images list from the detail's picture map, then shows the count.
 */
package com.dalverio.survey.ui.components.warn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import app.api.Networks;
import app.repository.async.WarnDetailContinuation;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.WarnDetailRequest;
import com.dalverio.survey.logic.model.response.WarnDetailResponse;

/**
 * One AI warning: its title, time, type, place, camera channel and content, loaded by its number
 * (the "data" extra, put by WarnListListener).
 */
public class WarnActivity extends BaseActivity {
    /** The warning's image URLs, in the order the image viewer pages through them. */
    public final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn);
        ((ToolbarLayout) findViewById(R.id.toolbarLayout)).setTitle("预警详情");
        WarnDetailRequest request = new WarnDetailRequest();
        String warnSn = getIntent().getStringExtra("data");
        // A missing extra gives an empty warning number rather than null.
        request.setWarnSn(warnSn == null ? "" : warnSn);
        showDialog("加载中...", false);
        Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new WarnDetailContinuation(request, null))
                .observe(this, (Observer<Object>) this::show);
    }

    private void show(Object result) {
        // Closed first, so the dialog goes away on failure as well.
        dismissDialog();
        Object value = jc.g_2.value(result);
        // A Failure or a null value shows the error's message, or the fixed text when there is
        // none, and leaves the fields as they were.
        if (value instanceof kotlin.Result.Failure || value == null) {
            Throwable error = jc.g_2.a(value);
            ToastHelper.showWarning(error == null ? "预警详情查询失败" : error.getMessage());
            return;
        }
        WarnDetailResponse detail = (WarnDetailResponse) value;
        ((TextView) findViewById(R.id.tvWarnTitle)).setText(detail.getWarnTitle());
        ((TextView) findViewById(R.id.tvWarnTime)).setText(detail.getWarnTime());
        ((TextView) findViewById(R.id.tvWarnType)).setText(detail.getWarnTypeName());
        ((TextView) findViewById(R.id.tvWarnAddress)).setText(detail.getFarmDetailAddress());
        ((TextView) findViewById(R.id.tvCameraName)).setText(detail.getCameraName());
        ((TextView) findViewById(R.id.tvWarnContent)).setText(detail.getWarnContent());
        // Cleared before filling, so a second delivery does not duplicate the images.
        images.clear();
        if (detail.getPicDataObject() != null) {
            // The images follow the map's value order; with no picture map the list stays empty
            // and the label reads 0张.
            images.addAll(detail.getPicDataObject().values());
        }
        ((TextView) findViewById(R.id.tvImages)).setText("告警图片：" + images.size() + "张");
    }
}
