/*
 * Runs a claim's survey steps in a ViewPager and connects Previous, Next and the farmer call to
 * handlers that each receive this activity. onCreate copies the intent extras into the
 * activity-scoped SurveyViewModel before it builds the step list, because ifClaim decides which
 * fragments exist. The activity observes the view model's loading flag, its self-message result
 * and its household result. A successful self-message result leads to sendShareLink, which fetches
 * the case's link and then offers the two ways of sending it in one confirm dialog.
 */
package com.dalverio.survey.ui.components.task.survey;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.FloatLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.SelfMessageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.BaseActivity;
import app.api.Networks;
import app.binding.ActivitySurveyBinding;
import app.repository.async.ShareLinkContinuation;
import app.survey.callbacks.CallDialogAction;
import app.survey.callbacks.NextStepClickHandler;
import app.survey.callbacks.PrevStepClickHandler;
import app.survey.callbacks.SendSmsAction;
import app.survey.callbacks.SurveyActivityShareAction;
import app.survey.callbacks.SurveyViewModel;
import app.viewmodel3.SurveyTaskViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.Dispatchers;

/**
 * The on-site survey of a claim: its steps in a pager (loss; household with bank and ID and the
 * collection items when the claim is itemised, ifClaim "01"; photos), Previous/Next, and the call to
 * the farmer. Next on the last step checks every step and opens the preview, or for a self survey
 * tells the farmer, whose link this screen then sends by text message or WeChat.
 */
public class SurveyActivity extends BaseActivity {
    /** Read by the step handlers before they use this screen. */
    public static final int DEFAULT_VALUE = 0;
    public static final int MARKER = 0;

    /** The pager of the survey steps; bound with the screen's own layout. */
    public ActivitySurveyBinding binding;
    /** The survey steps in pager order. */
    public final List<Fragment> fragments = new ArrayList<>();
    /** Looks up the video tasks when the user calls the farmer by video. */
    public final Lazy<SurveyTaskViewModel> videoViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(SurveyTaskViewModel.class));

    /**
     * The layout id goes to BaseActivity, and onCreate later finds the pager through the inherited
     * bindingRootView.
     */
    public SurveyActivity() {
        super(R.layout.activity_survey);
    }

    /**
     * Each call asks a ViewModelProvider scoped to this activity, so this screen and sendShareLink
     * always get the same SurveyViewModel instance, which survives configuration changes.
     */
    public final SurveyViewModel getViewModel() {
        return new ViewModelProvider(this).get(SurveyViewModel.class);
    }

    /** The loading dialog with its default text. */
    public final void showDialog() {
        showDialog("加载中...", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurveyViewModel viewModel = getViewModel();
        // Each extra overwrites its view model field only when present, so a missing extra keeps
        // the view model's current value. registNo is the exception: it is set even when the extra
        // is null.
        String caseType = getIntent().getStringExtra("caseType");
        if (caseType != null) viewModel.caseType = caseType;
        String ifClaim = getIntent().getStringExtra("ifClaim");
        if (ifClaim != null) viewModel.ifClaim = ifClaim;
        String farmerId = getIntent().getStringExtra("farmerId");
        if (farmerId != null) viewModel.farmerId = farmerId;
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (phoneNumber != null) viewModel.phoneNumber = phoneNumber;
        viewModel.registNo.setValue(getIntent().getStringExtra("registNo"));

        binding = new ActivitySurveyBinding(bindingRootView, bindingRootView.findViewById(R.id.viewPager));
        // The steps: the household and the collection items only for an itemised claim, which
        // NextStepClickHandler's page indexes follow.
        fragments.add(new Survey1Fragment());
        // With ifClaim "01" the pager has four pages. Any other value, a missing extra included,
        // gives two pages: loss and photos.
        if ("01".equals(viewModel.ifClaim)) {
            fragments.add(new Survey2Fragment());
            fragments.add(new Survey3Fragment());
            fragments.add(new Survey4Fragment());
        } else {
            fragments.add(new Survey3Fragment());
        }
        ViewPager viewPager = (ViewPager) binding.viewPager;
        // Every step stays created: the last step's check reads them all.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter returns the instances already held in fragments, so a position in the pager
        // is always the same index in that list. Only the visible step reaches RESUMED, while the
        // offscreen limit keeps the others created.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // All three handlers get this activity, which gives them the pager, the step list and the
        // view model.
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.surveyPrev), 0L, new PrevStepClickHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.surveyNext), 0L, new NextStepClickHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((FloatLayout) findViewById(R.id.surveyCall), 0L, new CallDialogAction(this), 1);

        // Any value other than true, null included, dismisses the dialog, so setting false always
        // clears it.
        viewModel.loadingState.observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                showDialog();
            } else {
                dismissDialog();
            }
        });
        // The loading flag is cleared before the failure check, so the dialog closes in both
        // outcomes. Only a non-failure goes on to fetch the link, for the request last held in
        // selfMessageInput.
        viewModel.selfMessageResult.observe(this, result -> {
            viewModel.loadingState.setValue(false);
            Object value = jc.g_2.value(result);
            if (value instanceof kotlin.Result.Failure) {
                ToastHelper.Companion.showError("告知农户失败：" + ((kotlin.Result.Failure) value).exception.getMessage());
                return;
            }
            sendShareLink(viewModel.selfMessageInput.getValue());
        });

        // The task's files and its household package are both kept under its case number.
        viewModel.taskIdInput.setValue(viewModel.registNo.getValue());
        viewModel.houseIndexIdInput.setValue(viewModel.registNo.getValue());
        // Observed only so the package's households load; the household search reads its value.
        viewModel.houseIndexResult.observe(this, result -> { });
    }

    /** The farmer was told: gets the case's self-survey link and offers it by text message or WeChat. */
    private void sendShareLink(SelfMessageRequest request) {
        // A null case number is sent as an empty string rather than left out of the parameters.
        String registNo = getViewModel().registNo.getValue();
        HashMap<String, String> params = new HashMap<>();
        params.put("registNo", registNo == null ? "" : registNo);
        // This dialog is closed first thing in the observer, so neither the error toast nor the
        // choice dialog appears under it.
        showDialog();
        Networks.fire(Dispatchers.getIO(), new ShareLinkContinuation(params, null)).observe(this, result -> {
            dismissDialog();
            Object value = jc.g_2.value(result);
            // A null value counts as a failure, so the link handed to the actions is never null.
            if (value instanceof kotlin.Result.Failure || value == null) {
                ToastHelper.Companion.showError("获取分享链接失败");
                return;
            }
            String link = value.toString();
            ObjectRef<String> customerName = new ObjectRef<>();
            // Without a request the customer name is an empty string.
            customerName.element = request == null ? "" : request.getTheInsred();
            ObjectRef<String> phone = new ObjectRef<>();
            String farmerPhone = request == null ? null : request.getFarmerPhoneNum();
            // The request's farmer number wins. When it is null or empty, the phoneNumber extra
            // kept on the view model is used instead; for example, a request with an empty number
            // falls back to the number the screen was opened with.
            phone.element = farmerPhone == null || farmerPhone.isEmpty() ? getViewModel().phoneNumber : farmerPhone;
            // Both actions get the same customer name, case number and link; only the text-message
            // action also gets the phone holder.
            PopupUtilsKt.showConfirmDialog(this, null, "已告知农户，请选择发送查勘链接的方式", "短信发送", "微信分享",
                    false, false, false, false, new SurveyActivityShareAction(this, customerName, registNo, link), null,
                    new SendSmsAction(this, customerName, registNo, link, phone), 0);
        });
    }
}
