/*
 * Shows the manager signature image for the proposal in the activity-scoped
 * InsurancePreViewViewModel, and opens SignatureViewActivity with signType 2000 when it is
 * clicked. Setup mirrors AppInfoSignFragment: on first resume it sets the image's enabled state
 * and click handler, hands loadImage to runOnResume and registers with BusUtils until onDestroy.
 * loadImage runs LoadManagerImageSignJob, and a "refresh_insurance_sign_image" post reloads it.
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
import insurance.preview.LoadManagerImageSignJob;

/**
 * 签名页面
 */
public final class ManagerSignFragment extends BaseFragment {
    public static final int Companion = 0;
    /**
     * Taken from the activity's ViewModelProvider, so this page reads the same busy flag and
     * handler-confirm value that the other sign fragments use to set their images.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new ViewModelInitializer(this));
    /**
     * Binds the view returned by requireView() on first use and keeps it. Calling getBinding()
     * before the view is created throws.
     */
    public final kotlin.Lazy binding = kotlin.LazyKt.lazy(new BindingInitializer(this));

    public ManagerSignFragment() {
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
        // This is the reverse of the app-info and survey pages on busy: the image is enabled only
        // while busy is true and the handler-confirm value passes the check against "1" or against
        // "2". With busy false it stays disabled for any handler-confirm value, and nothing here
        // re-evaluates it later.
        loadingStatusBinding.imageAppInfoSign.setEnabled(getViewModel().busy && (v8.e_2.d(getViewModel().getHandlerConfirm(), "1") || v8.e_2.d(getViewModel().getHandlerConfirm(), "2")));

        ImageView imageAppInfoSign = loadingStatusBinding.imageAppInfoSign;
        ViewUtilsKt.setThrottledClickDefault(imageAppInfoSign, 0L, new SignClickListener(this), 1);

        Lifecycle lifecycle = getLifecycle();
        v8.e_2.g(lifecycle, "lifecycle");
        LifecycleUtilsKt.runOnResume(lifecycle, new ResumeLoader(this));

        // Bus registration starts at the first resume and lasts until onDestroy, not for each
        // resume and pause pair.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @BusUtils.Bus(tag = "refresh_insurance_sign_image", threadMode = BusUtils.ThreadMode.MAIN)
    public final void loadImage() {
        // Observed with this fragment as lifecycle owner, so CallbackDispatcher gets results only
        // while the fragment is started, and the observer is dropped on destroy.
        AppHelper.createLiveData(kotlinx.coroutines.Dispatchers.getIO(), 0L, new LoadManagerImageSignJob(getViewModel()), 2).observe(this, new CallbackDispatcher(this));
    }

    static final class BindingInitializer extends tc.j_2 implements sc.a_2 {
        final ManagerSignFragment fragment;

        BindingInitializer(ManagerSignFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object b() {
            return LoadingStatusBinding.bind(this.fragment.requireView());
        }
    }

    static final class ResumeLoader extends tc.j_2 implements sc.a_2 {
        final ManagerSignFragment fragment;

        ResumeLoader(ManagerSignFragment fragment) {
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
        final ManagerSignFragment fragment;

        SignClickListener(ManagerSignFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object h(Object o) {
            ImageView imageView = (ImageView) o;
            v8.e_2.h(imageView, "it");
            Context context = imageView.getContext();
            v8.e_2.g(context, "it.context");
            int companion = ManagerSignFragment.Companion;
            // Needs the preview info and its main info to be present, or this throws
            // NullPointerException.
            String proposalNo = this.fragment.getViewModel().getPreviewInfo().getAppMainInfo().getProposalNo();
            v8.e_2.h(context, "context");
            v8.e_2.h(proposalNo, "key");
            int launcher = SignatureViewActivity.Launcher;
            Intent intent = new Intent(context, SignatureViewActivity.class);
            intent.putExtra("registNo", proposalNo);
            // 2000 is the one extra that sets this sign request apart from the other two pages.
            intent.putExtra("signType", 2000);
            intent.putExtra("fromType", 10);
            context.startActivity(intent);
            return jc.m_2.a;
        }
    }

    static final class ViewModelInitializer extends tc.j_2 implements sc.a_2 {
        final ManagerSignFragment fragment;

        ViewModelInitializer(ManagerSignFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object b() {
            // requireActivity() throws if the fragment is detached, so the lazy must first be read
            // while the fragment is attached.
            return (InsurancePreViewViewModel) new ViewModelProvider(this.fragment.requireActivity()).get(InsurancePreViewViewModel.class);
        }
    }
}
