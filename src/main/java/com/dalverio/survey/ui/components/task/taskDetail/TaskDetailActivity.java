/*
 * Shows one task's detail and starts its survey. onCreate binds the included detail block,
 * observes the view model's loading flag and results, and attaches the click and text-change
 * actions, each of which gets this activity. It then sets registNoInput and syncs the ledger
 * images. Results land in showTaskDetail, onCollect and onFarmerId, which write remark, pending
 * and registNoText on the view model. changeSurveyMode opens the mode dialog, and SurveyModeChosen
 * posts a changed mode whose outcome goes to ModeChangeObserver.
 */
package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.GetFarmerIdResponse;
import com.dalverio.survey.logic.model.response.InsuredInfoDtos;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

import java.util.List;

import app.api.BaseActivity;
import app.binding.TaskDetailBinding;
import app.camera.preview.ReactionHandler;
import app.survey.task2.DialChooserAction;
import app.survey.task2.ModeChangeObserver;
import app.survey.task2.OpenCaseAction;
import app.survey.task2.OpenHistoryClick;
import app.survey.task2.OpenPolicyClick;
import app.survey.task2.PigAmountInputListener;
import app.survey.task2.StartSurveyAction;
import app.survey.task2.SwitchSurveyModeAction;
import app.survey.task2.TaskDetailRequests;
import app.survey.task2.TaskDetailTextClickAction;
import app.survey.task2.TaskDetailViewModel;
import app.survey.task2.UpdateAmountInputListener;
import databinding.ActivityTaskDetailBinding;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The task's detail: case, policy and livestock count, the links to the case, policy and claim
 * history screens, the survey mode switch, the call to the farmer and the start of the survey.
 * Its detail block (binding) is set up here; the actions in app.survey.task2 use it and the
 * screen's TaskDetailViewModel.
 */
public class TaskDetailActivity extends BaseActivity {
    /** Read by callers before they open this screen (the first detail page). */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreate builds it around the inflated root.
     */
    public ActivityTaskDetailBinding binding;

    private TaskDetailViewModel viewModel;

    /** Scoped to this activity, so every call returns the same view model. */
    public final TaskDetailViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TaskDetailViewModel.class);
        }
        return viewModel;
    }

    /** Looks up the video tasks when the user calls the farmer by video. */
    public final app.viewmodel3.SurveyTaskViewModel getVideoViewModel() {
        // Unlike getViewModel this result is not cached, but the activity-scoped provider still
        // returns one instance.
        return new ViewModelProvider(this).get(app.viewmodel3.SurveyTaskViewModel.class);
    }

    public final ActivityTaskDetailBinding getBinding() {
        return binding;
    }

    /**
     * Lets the user pick a survey mode (the current caseType preselected) and stores a changed
     * one; the flag is true from the start-survey action (the survey opens once the mode is
     * stored) and false from the mode switch (the detail reloads).
     */
    public final void changeSurveyMode(String caseType, String registNo, boolean start) {
        SurveyTypeDialogFragment fragment = new SurveyTypeDialogFragment();
        // The callback is attached before the dialog is shown.
        fragment.onTypeSelected = new SurveyModeChosen(caseType, registNo, start);
        fragment.show(getSupportFragmentManager(), "surveyType");
        // The current mode is handed to selectedType only after show, as the last step.
        fragment.selectedType.k(caseType);
    }

    /** Stores the chosen mode when it differs from the task's; ModeChangeObserver takes the outcome. */
    private final class SurveyModeChosen implements Function1<String, Unit> {
        private final String caseType;
        private final String registNo;
        private final boolean start;

        SurveyModeChosen(String caseType, String registNo, boolean start) {
            this.caseType = caseType;
            this.registNo = registNo;
            this.start = start;
        }

        @Override
        public Unit invoke(String checkType) {
            // Picking nothing, or the task's current mode again, does nothing: no loading, no
            // request and no survey start from this path. For example, with caseType "1" a pick of
            // "1" returns at once, while a pick of "2" sets loading and posts "2".
            if (checkType != null && !checkType.equals(caseType)) {
                // Setting the flag opens the dialog through the loadingState observer registered
                // in onCreate.
                getViewModel().loadingState.setValue(Boolean.TRUE);
                TaskDetailRequests.updateCheckNature(getViewModel(), registNo, checkType)
                        .observe(TaskDetailActivity.this, new ModeChangeObserver(TaskDetailActivity.this, start, checkType, registNo));
            }
            // Unit is returned because the Kotlin function type requires a value.
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_task_detail, null, false);
        // The detail block is bound from the included view's root. The binding exists before any
        // observer or action can read it.
        binding = new ActivityTaskDetailBinding(root, TaskDetailBinding.bind(root.findViewById(R.id.include)));
        setContentView(root);
        TaskDetailBinding include = binding.include;
        TaskDetailViewModel model = getViewModel();

        // Any value other than true, null included, closes the dialog.
        model.loadingState.observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                showDialog("加载中...", false);
            } else {
                dismissDialog();
            }
        });
        model.taskDetail.observe(this, this::showTaskDetail);
        model.collect.observe(this, this::onCollect);
        model.farmerIdResult.observe(this, this::onFarmerId);
        // Observed so that they load; the start-survey checks read their values.
        model.farmerId.observe(this, result -> { });
        model.jsResult.observe(this, result -> { });

        ViewUtilsKt.singleClick(include.intoCase, 0L, new OpenCaseAction(this), 1);
        ViewUtilsKt.singleClick(include.intoPolicy, 0L, new OpenPolicyClick(this), 1);
        ViewUtilsKt.singleClick(include.intoHistory, 0L, new OpenHistoryClick(this), 1);
        ViewUtilsKt.singleClick(include.natureTypeBtn, 0L, new SwitchSurveyModeAction(this), 1);
        ViewUtilsKt.singleClick(include.btnNaviPage, 0L, new TaskDetailTextClickAction(this), 1);
        ViewUtilsKt.singleClick(findViewById(R.id.btnStartSurvey), 0L, new StartSurveyAction(this), 1);
        ViewUtilsKt.singleClick(findViewById(R.id.btnDial), 0L, new DialChooserAction(this), 1);
        ViewUtilsKt.addTextChangeListener(include.cunlanText1, new PigAmountInputListener(this));
        ViewUtilsKt.addTextChangeListener(include.cunlanText5, new UpdateAmountInputListener(this));

        String registNo = getIntent().getStringExtra("registNo");
        // Loading is set true before the case number is given, so the dialog is up while the
        // detail loads; showTaskDetail clears it.
        model.loadingState.setValue(Boolean.TRUE);
        model.registNoInput.setValue(registNo == null ? "" : registNo);
        // The ledger-image sync starts after the input is set and uses the same view model.
        TaskDetailRequests.syncLedgerImages(model);
    }

    /** Fills the detail block; a livestock-count task also loads the count recorded for the insured. */
    private void showTaskDetail(Result<TaskDetailBean> result) {
        // A null result returns before loading is cleared, so the dialog stays up until a real
        // result arrives.
        if (result == null) {
            return;
        }
        // Loading is cleared before the failure checks, so both error toasts and the filled screen
        // appear without the dialog.
        getViewModel().loadingState.setValue(Boolean.FALSE);
        Object value = jc.g_2.value(result);
        if (value instanceof Result.Failure) {
            Throwable error = jc.g_2.a(value);
            ToastHelper.Companion.showError("报案信息获取失败:" + (error == null ? "" : error.getMessage()));
            return;
        }
        TaskDetailBean bean = (TaskDetailBean) value;
        // A missing bean and a bean without task detail share one toast, and the block stays
        // empty.
        TaskDetailResponse detail = bean == null ? null : bean.getTaskDetail();
        if (detail == null) {
            ToastHelper.Companion.showError("报案信息获取失败,无法查勘");
            return;
        }
        // The policy may be null, and each policy-backed field then shows as empty.
        PolicyInfoResponse policy = bean.getPolicy();
        TaskDetailBinding include = binding.include;
        include.natureTypeBtn.setText(natureName(detail.getCheckNatureType()));
        include.valueRegistNo.setText(detail.getRegistNo());
        include.valuePolicyNo.setText(policy == null ? "" : policy.getPolicyNo());
        include.valueInsuredPerson.setText(detail.getInsuredName());
        include.valueRiskCName.setText(detail.getRiskCName());
        include.valueInsurancePeriod.setText(policy == null ? "" : policy.getInsurancePeriod());
        include.valueQuantity.setText(policy == null || policy.getQuantity() == null ? "" : String.valueOf(policy.getQuantity()));
        include.valueDamageStartDate.setText(detail.getDamageStartDate());
        include.valueDamageName.setText(detail.getDamageName());
        include.valueDamageAddress.setText(detail.getDamageAddress());
        include.valueDamageDesc.setText(detail.getDamageDesc());
        // The quantity is formatted and then followed by its unit: 3.0 with unit "kg" shows "3kg",
        // and 2.5 shows "2.5kg". A null unit adds nothing.
        include.valueLossquantity.setText(detail.getLossquantity() == null ? ""
                : formatQuantity(detail.getLossquantity()) + (detail.getLossUnit() == null ? "" : detail.getLossUnit()));
        include.valueLossRatio.setText(detail.getLossRatio());
        include.valuePerilCount.setText(detail.getPerilCount() == null ? "" : String.valueOf(detail.getPerilCount()));
        // The phone number is kept as remark, and the case number goes to accountIdInput on the
        // view model.
        getViewModel().remark = detail.getPhoneNumber() == null ? "" : detail.getPhoneNumber();
        getViewModel().accountIdInput.setValue(detail.getRegistNo());

        boolean recordCunLan = detail.recordCunLan();
        // pending always matches the flag that shows or hides the count block.
        getViewModel().pending = recordCunLan;
        include.taskDetailCunlanLl.setVisibility(recordCunLan ? View.VISIBLE : View.GONE);
        if (recordCunLan) {
            // The first insured on the policy replaces the task's insured name when that name is
            // not null. Without a policy or insured list, the task's name is used with an empty ID
            // number.
            String name = detail.getInsuredName() == null ? "" : detail.getInsuredName();
            String identifyNumber = "";
            List<InsuredInfoDtos> insured = policy == null ? null : policy.getInsuredInfoDtos();
            if (insured != null && !insured.isEmpty()) {
                InsuredInfoDtos first = insured.get(0);
                name = first.getInsuredName() == null ? name : first.getInsuredName();
                identifyNumber = first.getIdentifyNumber() == null ? "" : first.getIdentifyNumber();
            }
            // This dialog is shown directly, not through loadingState. ReactionHandler receives
            // the bean and the same name and ID pair used in the query.
            showDialog("加载中...", false);
            TaskDetailRequests.queryBreedingStock(detail.getRegistNo(), name, identifyNumber,
                            policy == null || policy.getPolicyNo() == null ? "" : policy.getPolicyNo())
                    .observe(this, new ReactionHandler(this, bean, new KeyValue(name, identifyNumber)));
        }
    }

    /** A claim-list task loads its households and check scripts before the survey may start. */
    private void onCollect(Result<CollectResponse> result) {
        if (result == null) {
            return;
        }
        Object value = jc.g_2.value(result);
        CollectResponse collect = value instanceof Result.Failure ? null : (CollectResponse) value;
        // Only ifClaimList "01" is passed on. A failure, a null response or any other value leaves
        // collectInput untouched.
        if (collect != null && "01".equals(collect.getIfClaimList())) {
            getViewModel().collectInput.setValue(collect.getIfClaimList());
        }
    }

    /** The mini-program farmer bound to the task: the survey and the video call go to this farmer. */
    private void onFarmerId(Result<GetFarmerIdResponse> result) {
        // A null result, a failure or a null response all set registNoText to an empty string.
        Object value = result == null ? null : jc.g_2.value(result);
        GetFarmerIdResponse response = value instanceof Result.Failure ? null : (GetFarmerIdResponse) value;
        getViewModel().registNoText = response == null ? "" : response.getFarmerId();
    }

    private static String formatQuantity(Double quantity) {
        double q = quantity;
        // Whole numbers lose the decimal part: 5.0 gives "5", while 5.25 stays "5.25". The Double
        // is unboxed, so the argument must not be null, as showTaskDetail ensures.
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }

    /** The survey mode's name as the survey screens show it. */
    public static String natureName(String natureType) {
        // Codes 1, 2, 3 and 9 map to the on-site, video, self and mutual-aid survey names. Any
        // other code, null included, gives the prompt to choose a mode.
        if ("1".equals(natureType)) {
            return "现场查勘";
        } else if ("2".equals(natureType)) {
            return "视频查勘";
        } else if ("3".equals(natureType)) {
            return "自助查勘";
        } else if ("9".equals(natureType)) {
            return "互助查勘";
        }
        return "请选择查勘方式";
    }
}
