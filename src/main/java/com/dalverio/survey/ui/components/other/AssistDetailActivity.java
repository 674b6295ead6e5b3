/*
 * Shows one assistant's details and photos. onCreate builds a three-column grid whose span sizes
 * come from AssistSpanSizeLookup. It then starts assistDetail on the IO dispatcher for the
 * "surveyorSn" extra, using an empty string when it is absent, and passes each result to show.
 * show toasts an error, ignores a missing body, or fills the text views. It then rebuilds the
 * photo list as one count row plus that group's photos for each of the four groups, in order.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveDataScope;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.ImageAssistRequest;
import com.dalverio.survey.logic.model.response.SurveyInformation;

import java.util.ArrayList;
import java.util.List;

import app.camera.image.ImagePreviewAdapter;
import app.camera.image.ImagePreviewGroup;
import app.helper.AppHelper;
import app.survey.assist.AssistDetailCoroutineKt;
import app.survey.assist.AssistSpanSizeLookup;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

/**
 * 协查详情: the assistant of the "surveyorSn" extra with its fields and its photos, grouped under a count
 * row per photo group ("01" to "04").
 */
public class AssistDetailActivity extends AppCompatActivity {
    /**
     * Holds the count rows and photo rows in one list; show replaces all of its data on each
     * result.
     */
    public final ImagePreviewAdapter adapter = new ImagePreviewAdapter();

    /**
     * Group titles in order: index 0 goes with type "01" and index 3 with type "04".
     */
    private static final int[] GROUP_NAMES = {R.string.assist_image_1, R.string.assist_image_2,
            R.string.assist_image_3, R.string.assist_image_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist_detail);
        RecyclerView images = findViewById(R.id.rvDetailImages);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new AssistSpanSizeLookup(this));
        images.setLayoutManager(manager);
        images.setAdapter(adapter);
        String surveyorSn = getIntent().getStringExtra("surveyorSn");
        AppHelper.createLiveData(Dispatchers.getIO(), 0L, (scope, continuation) ->
                AssistDetailCoroutineKt.assistDetail((LiveDataScope) scope, surveyorSn == null ? "" : surveyorSn,
                        (Continuation) continuation), 2)
                .observe(this, result -> show(jc.g_2.value((kotlin.Result) result)));
    }

    private void show(Object value) {
        Throwable error = jc.g_2.a(value);
        if (error != null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            ToastHelper.Companion.showError(String.valueOf(error.getMessage()));
            return;
        }
        SurveyInformation info = (SurveyInformation) value;
        // A success without a body leaves the screen as the layout drew it.
        if (info == null) {
            return;
        }
        ((TextView) findViewById(R.id.tvDetailName)).setText(getString(R.string.assist_detail_name, info.getSurveyorName()));
        ((TextView) findViewById(R.id.tvDetailPhone)).setText(getString(R.string.assist_detail_phone, info.getSurveyorPhone()));
        ((TextView) findViewById(R.id.tvDetailCard)).setText(getString(R.string.assist_detail_card, info.getCardNum()));
        Integer audit = info.getAuditStatus();
        ((TextView) findViewById(R.id.tvDetailState)).setText(getString(audit != null && audit == 1
                ? R.string.assist_audit_passed : R.string.assist_audit_waiting) + "  "
                + getString(R.string.assist_task_count, info.getTaskCount() == null ? "0" : info.getTaskCount()));
        ((TextView) findViewById(R.id.tvDetailCreateBy)).setText(getString(R.string.assist_create_by, info.getCreateByName()));
        ((TextView) findViewById(R.id.tvDetailCreateTime)).setText(getString(R.string.assist_create_time, info.getCreateTime()));
        List<MultiItemEntity> rows = new ArrayList<>();
        List<ImageAssistRequest> all = info.getSurveyorInformationImgList();
        for (int group = 0; group < GROUP_NAMES.length; group++) {
            // Turns the group index into the image type: 0 gives "01" and 3 gives "04".
            String type = "0" + (group + 1);
            List<MultiItemEntity> groupRows = new ArrayList<>();
            // With no image list, every group still gets its count row, showing 0.
            if (all != null) {
                for (ImageAssistRequest img : all) {
                    // Photos whose type matches none of the four groups, such as "05", are not
                    // shown.
                    if (type.equals(img.getType())) {
                        Image image = new Image();
                        // A missing URL becomes an empty string rather than null.
                        image.setUrl(img.getImgUrl() == null ? "" : img.getImgUrl());
                        groupRows.add(new ImagePreviewGroup("", image, 0));
                    }
                }
            }
            // The count row is built after its photos because its text needs their number, yet it
            // is added before them. For example, three photos of the second group give
            // assist_image_count with the second group's name and 3.
            rows.add(new ImagePreviewGroup(getString(R.string.assist_image_count, getString(GROUP_NAMES[group]), groupRows.size()), null, -1));
            rows.addAll(groupRows);
        }
        // Replaces any earlier rows, so a repeated result does not duplicate them.
        adapter.setNewInstance(rows);
    }
}
