/*
 * Shows the survey-info signature image for the proposal in the activity-scoped
 * InsurancePreViewViewModel, and starts SignatureViewActivity with signType 1500 on click. Setup
 * and enable rule match AppInfoSignFragment: the first resume fixes the image's enabled state,
 * attaches the click handler, queues loadImage through runOnResume and registers with BusUtils
 * until onDestroy. loadImage runs LoadSurveyInfoImageSignJob and runs again on any
 * "refresh_insurance_sign_image" post.
 */
package com.dalverio.insurance.ui.other;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.BaseFragment;
import com.dalverio.base.utils.LifecycleUtilsKt;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.blankj.utilcode.util.BusUtils;

import app.ui.callback.CallbackDispatcher;
import app.binding2.LoadingStatusBinding;
import app.helper.AppHelper;
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel;
import insurance.preview.LoadSurveyInfoImageSignJob;

/**
 * 签字页面
 */
public final class SurveyInfoSignFragment extends BaseFragment {
    public static final int Companion = 0;
    /**
     * Scoped to requireActivity(), so it is the same view model instance that the manager and
     * app-info sign pages use.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new ViewModelInitializer(this));
    /**
     * Lazy on requireView(): the first getBinding() call must come after the view is created, and
     * that binding is reused afterwards.
     */
    public final kotlin.Lazy binding = kotlin.LazyKt.lazy(new BindingInitializer(this));

    public SurveyInfoSignFragment() {
        super(R.layout.fragment_insurance_sign);
    }

    public final LoadingStatusBinding getBinding() {
        return (LoadingStatusBinding) binding.getValue();
    }

    public final InsurancePreViewViewModel getViewModel() {
        return (InsurancePreViewViewModel) viewModel.getValue();
    }

    @Override
    public void onFirstResume() {
        LoadingStatusBinding loadingStatusBinding = getBinding();
        // busy true disables the image whatever the handler-confirm value, and so does a value
        // that passes the check against "2". Only a value that fails that check, with busy false,
        // leaves the image enabled. It is set only here.
        loadingStatusBinding.imageAppInfoSign.setEnabled(!v8.e_2.d(getViewModel().getHandlerConfirm(), "2") && !getViewModel().busy);

        ImageView imageAppInfoSign = loadingStatusBinding.imageAppInfoSign;
        ViewUtilsKt.setThrottledClickDefault(imageAppInfoSign, 0L, new SignClickListener(this), 1);

        Lifecycle lifecycle = getLifecycle();
        v8.e_2.g(lifecycle, "lifecycle");
        // ResumeLoader only calls loadImage, so the image load is tied to runOnResume instead of
        // being started inline.
        LifecycleUtilsKt.runOnResume(lifecycle, new ResumeLoader(this));

        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onFirstResume, so the bus no longer calls loadImage
        // after destroy.
        BusUtils.unregister(this);
    }

    @BusUtils.Bus(tag = "refresh_insurance_sign_image", threadMode = BusUtils.ThreadMode.MAIN)
    public final void loadImage() {
        // The job receives the shared view model and runs on the IO dispatcher; results reach
        // CallbackDispatcher only while this fragment is active.
        AppHelper.createLiveData(kotlinx.coroutines.Dispatchers.getIO(), 0L, new LoadSurveyInfoImageSignJob(getViewModel()), 2).observe(this, new CallbackDispatcher(this));
    }

    static final class BindingInitializer extends tc.j_2 implements sc.a_2 {
        final SurveyInfoSignFragment fragment;

        BindingInitializer(SurveyInfoSignFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object b() {
            return LoadingStatusBinding.bind(this.fragment.requireView());
        }
    }

    static final class ResumeLoader extends tc.j_2 implements sc.a_2 {
        final SurveyInfoSignFragment fragment;

        ResumeLoader(SurveyInfoSignFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object b() {
            this.fragment.loadImage();
            return jc.m_2.a;
        }
    }

    static final class SignClickListener extends tc.j_2 implements sc.l_2 {
        final SurveyInfoSignFragment fragment;

        SignClickListener(SurveyInfoSignFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object h(Object o) {
            ImageView imageView = (ImageView) o;
            v8.e_2.h(imageView, "it");
            Context context = imageView.getContext();
            v8.e_2.g(context, "it.context");
            int companion = SurveyInfoSignFragment.Companion;
            // getPreviewInfo() and getAppMainInfo() must be non-null here, or the click throws
            // NullPointerException.
            String proposalNo = this.fragment.getViewModel().getPreviewInfo().getAppMainInfo().getProposalNo();
            v8.e_2.h(context, "context");
            v8.e_2.h(proposalNo, "key");
            int launcher = SignatureViewActivity.Launcher;
            Intent intent = new Intent(context, SignatureViewActivity.class);
            intent.putExtra("registNo", proposalNo);
            // 1500 distinguishes this request from the app-info (1000) and manager (2000)
            // signatures.
            intent.putExtra("signType", 1500);
            intent.putExtra("fromType", 10);
            context.startActivity(intent);
            return jc.m_2.a;
        }
    }

    static final class ViewModelInitializer extends tc.j_2 implements sc.a_2 {
        final SurveyInfoSignFragment fragment;

        ViewModelInitializer(SurveyInfoSignFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object b() {
            return (InsurancePreViewViewModel) new ViewModelProvider(this.fragment.requireActivity()).get(InsurancePreViewViewModel.class);
        }
    }
}
