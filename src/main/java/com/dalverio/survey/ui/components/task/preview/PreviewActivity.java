/*
 * Drives the case preview and its submission. onCreate copies the intent extras into the
 * activity-scoped PreviewViewModel and starts PreviewData.loadSurveyData. It registers
 * PreviewObserver3 for the loading, submit, remote, farmer-id and result LiveData, with the int
 * picking the branch. goToStep either saves the survey offline, or uploads the signatures and only
 * then posts the submit request. submitAudit either posts that request or posts a status-8
 * RemoteResponse to remoteResult. Every path turns loadingState on through its k method before the
 * work starts.
 */
package com.dalverio.survey.ui.components.task.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AVICTabLayout;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.TaskSubRequest;
import com.dalverio.survey.logic.model.response.RemoteResponse;

import app.api.BaseActivity;
import app.calnovex.dao.UserPrefs;
import app.offline.OfflineUploadKt;
import app.preview.PreviewData;
import app.preview.PreviewObserver3;
import app.preview.PreviewViewModel;
import app.viewmodel3.SurveyTaskViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * The preview of a surveyed case before it is sent: the survey record and photos, the loss items,
 * the visit answers and the signatures, one page each (which pages depends on the loss type and
 * the survey type), and the submit. Opened by the survey's last step with the case's "registNo",
 * "policyNo", "riskCode", "ifClaim" (loss type), "caseType" (survey type) and, for on-site and
 * video surveys, "farmerId".
 */
public class PreviewActivity extends BaseActivity {
    /** Read by the step actions before they use this screen. */
    public static final int FLAG = 0;

    /** Looks up the video tasks when the user calls the farmer by video. */
    public final Lazy<SurveyTaskViewModel> videoViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(SurveyTaskViewModel.class));

    /** The image source (3 on-site, 5 mutual-help ...) of the survey last sent from here. */
    public int step;

    /** The tabs over the page pager, the video dial button and the submit and return buttons. */
    public static final class Binding {
        public final AVICTabLayout previewTabLayout;
        public final ViewPager previewViewPager;
        public final View dialFloatLayout;
        public final Button submitButton;
        public final Button returnButton;

        Binding(AVICTabLayout previewTabLayout, ViewPager previewViewPager, View dialFloatLayout,
                Button submitButton, Button returnButton) {
            this.previewTabLayout = previewTabLayout;
            this.previewViewPager = previewViewPager;
            this.dialFloatLayout = dialFloatLayout;
            this.submitButton = submitButton;
            this.returnButton = returnButton;
        }
    }

    public Binding binding;

    /** The preview pages, set by PreviewObserver3 once the task's flags are known. */
    public List<Fragment> fragments = new ArrayList<>();

    /** Tab titles and tab start icons of the four-page layout; trimmed with the pages, index by index. */
    public List<String> titles = new ArrayList<>(Arrays.asList("查勘信息", "损失清单", "回访信息", "签字确认"));
    /**
     * One icon type per title, all 0 at the start, kept index-aligned with titles.
     */
    public List<Integer> tabTypes = new ArrayList<>(Arrays.asList(0, 0, 0, 0));

    public PreviewActivity() {
        super(R.layout.activity_preview);
    }

    public final PreviewViewModel getViewModel() {
        // A new provider on each call still returns the one instance stored for this activity, so
        // every caller shares registNo, loadingState and the rest.
        return new ViewModelProvider(this).get(PreviewViewModel.class);
    }

    /**
     * Sends the survey of the given image source (3 on-site, 5 mutual-help; the submit button
     * passes the one of the survey type) for audit: the case's signatures of that source go up
     * first, and only when all are on the server the survey goes to tblTask/taskSub (the step
     * actions pass false, null and a default mask). Without a network the survey is kept for the
     * offline list instead, to be sent from there with its signatures.
     */
    public static void goToStep(PreviewActivity activity, int step, boolean smooth, Object extra, int mask) {
        // Stored first, so later readers of step see this call's source even when the offline
        // branch returns early.
        activity.step = step;
        PreviewViewModel viewModel = activity.getViewModel();
        // Loading goes on for both branches. The offline save's answer goes to PreviewObserver3
        // with mode 2, the same mode that observes submitResult.
        viewModel.loadingState.k(true);
        if (!NetworkUtils.isConnected()) {
            // no network: the survey waits on the phone in the offline list (待提交) and is sent from there
            OfflineUploadKt.saveOffline(viewModel.buildSubmitRequest(), viewModel.taskDetail.getValue(), viewModel.surveyType,
                    activity.getString(R.string.preview_kept_offline)).observe(activity, new PreviewObserver3(activity, 2));
            // Returning here means that without a network no signature is uploaded and no submit
            // request is posted.
            return;
        }
        // Runs once for each value the signature upload emits; allSent tells whether every
        // signature reached the server.
        PreviewData.uploadSignatures(viewModel.registNo, step).observe(activity, allSent -> {
            // the rows show the new upload states
            for (int size : new int[]{100, 150, 200, 300, 400}) {
                viewModel.loadSignImage(size);
            }
            // Boolean.TRUE.equals treats a null emission as failure, so null shows the sign-upload
            // error and clears loading.
            if (Boolean.TRUE.equals(allSent)) {
                TaskSubRequest request = viewModel.buildSubmitRequest();
                // Loading is not cleared on this branch, only on the failure branch.
                viewModel.submitRequest.k(request);
            } else {
                viewModel.loadingState.k(false);
                ToastHelper.Companion.showError(activity.getString(R.string.preview_sign_upload_failed));
            }
        });
    }

    /**
     * For a video survey: once the farmer has confirmed the record (status "9") the survey is sent
     * for audit; before that, or when isReturn is true, the record goes (back) to the farmer to
     * confirm (status "8"), with the given reason as the return message.
     */
    public final void submitAudit(String reason, boolean isReturn) {
        PreviewViewModel viewModel = getViewModel();
        viewModel.isReturn = isReturn;
        // Both conditions are needed to send for audit. With recordStatus "9" and isReturn false,
        // the request goes to submitRequest. With isReturn true, or any other status such as "8",
        // a status-8 record is posted instead.
        if (!isReturn && "9".equals(viewModel.recordStatus)) {
            viewModel.loadingState.k(true);
            viewModel.submitRequest.k(viewModel.buildSubmitRequest());
            return;
        }
        // The record carries the data and start time of the same request the audit path would
        // send.
        TaskSubRequest request = viewModel.buildSubmitRequest();
        RemoteResponse record = new RemoteResponse();
        record.setRegistNo(viewModel.registNo);
        record.setJsonData(request.getData());
        record.setStartTime(request.getStartTime());
        record.setType(viewModel.surveyType);
        record.setStatus("8");
        record.setCreatePerson(UserPrefs.getCurrentUserCode());
        // The return person and message are set only on a return; a first send leaves them unset.
        if (isReturn) {
            record.setReturnPersonCode(UserPrefs.getCurrentUserCode());
            record.setReturnMsg(reason);
        }
        viewModel.loadingState.k(true);
        viewModel.remoteResult.k(record);
    }

    /** Marks the tab of the given page as the selected one. */
    public final void selectTab(int index) {
        AVICTabLayout.selectTabAt(binding.previewTabLayout, index);
    }

    /**
     * Shows the video call's screenshots of the case (picType 7, taken during the video survey)
     * in the image viewer.
     */
    public final void showVideoScreenshots(int picType, boolean fromVideo, List<String> urls) {
        // A null or empty list only shows the no-screenshots toast and opens no viewer.
        if (urls == null || urls.isEmpty()) {
            ToastHelper.Companion.showError(getString(R.string.preview_no_screenshots));
            return;
        }
        // no source view and the first picture first (mask bits 0 and 1: their defaults)
        PopupUtilsKt.showImageViewer(this, null, 0, urls, true, false, 0, 0, 0, false, null, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(findViewById(R.id.previewTabLayout), findViewById(R.id.previewViewPager),
                findViewById(R.id.dialFloatLayout), findViewById(R.id.submitButton), findViewById(R.id.returnButton));
        PreviewViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        // registNo also serves as businessNo; every missing extra becomes an empty string rather
        // than null.
        viewModel.registNo = orEmpty(intent.getStringExtra("registNo"));
        viewModel.businessNo = viewModel.registNo;
        viewModel.riskCode = orEmpty(intent.getStringExtra("riskCode"));
        viewModel.lossType = orEmpty(intent.getStringExtra("ifClaim"));
        // caseFlag and surveyType hold the same caseType extra; Preview1Fragment maps caseFlag to
        // its image source.
        viewModel.caseFlag = orEmpty(intent.getStringExtra("caseType"));
        viewModel.surveyType = viewModel.caseFlag;
        viewModel.familyId = orEmpty(intent.getStringExtra("farmerId"));

        viewModel.loadingState.observe(this, new PreviewObserver3(this, 1));
        viewModel.submitResult.observe(this, new PreviewObserver3(this, 2));
        viewModel.remoteLiveData.observe(this, new PreviewObserver3(this, 3));
        // the farmer's confirmation state of a video survey decides whether it may be sent
        viewModel.remoteLiveData.observe(this, result -> {
            Object value = jc.g_2.value(result);
            // Failures and null values leave taskStatus unchanged; a null status in a valid
            // response is stored as empty.
            if (!(value instanceof Result.Failure) && value != null) {
                viewModel.taskStatus = orEmpty(((RemoteResponse) value).getStatus());
            }
        });
        viewModel.farmerIdResult.observe(this, new PreviewObserver3(this, 4));
        viewModel.resultLiveData.observe(this, new PreviewObserver3(this, 5));
        // Loading goes on before the first load; PreviewObserver3 with mode 0 receives the loaded
        // survey data.
        viewModel.loadingState.k(true);
        PreviewData.loadSurveyData(viewModel).observe(this, new PreviewObserver3(this, 0));
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
