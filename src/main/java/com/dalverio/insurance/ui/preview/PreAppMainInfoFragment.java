/*
 * Base fragment for the insurance preview screens. It lazily binds a scroll view holding a title
 * layout and a vertical container, and shares an InsurancePreViewViewModel scoped to the host
 * activity. Its helpers append read-only or clickable SelectLayout rows and a disabled
 * AddressLayout to that container. Its own onFirstResume lists the main proposal fields; when the
 * handler confirmation equals "2", it adds two rows that fetch PDFs on the IO dispatcher and pass
 * the LiveData result to a PreAppMainInfoObserver. Subclasses override onFirstResume and reuse the
 * same helpers and view model.
 */
package com.dalverio.insurance.ui.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;


import com.dalverio.base.BaseFragment;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.TitleLayout;
import com.dalverio.survey.R;

import util.DensityUtils;

import app.helper.AppHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

import insurance.preview.DownloadPdfJob;
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel;
import insurance.preview.PreAppMainInfoObserver;
import insurance.preview.QueryPdfCoroutine;

import risk.RiskCodeUtils;

import app.util.DateUtils;

public class PreAppMainInfoFragment extends BaseFragment {

    /**
     * Built on first access through requireView, so getBinding must not be called before the
     * fragment's view exists. Both child views are looked up by ID, and a missing one raises a
     * NullPointerException naming that resource.
     */
    public final Lazy<PreAppMainInfoBinding> binding = LazyKt.lazy(new Function0<PreAppMainInfoBinding>() {
        @Override
        public PreAppMainInfoBinding invoke() {
            View view = requireView();
            int id = R.id.titleLayout;
            TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(view, R.id.titleLayout);
            if (titleLayout != null) {
                // id is advanced before each lookup so the error message below names whichever
                // view was not found first.
                id = R.id.viewContainer;
                LinearLayoutCompat viewContainer =
                        (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.viewContainer);
                if (viewContainer != null) {
                    return new PreAppMainInfoBinding((ScrollView) view, titleLayout, viewContainer);
                }
            }
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    });

    /**
     * Scoped to requireActivity rather than to the fragment, so every preview fragment in the same
     * activity gets the same view model instance and the same details.
     */
    public final Lazy<InsurancePreViewViewModel> viewModel = LazyKt.lazy(new Function0<InsurancePreViewViewModel>() {
        @Override
        public InsurancePreViewViewModel invoke() {
            ViewModelStoreOwner store = requireActivity();
            ViewModel viewModel = new ViewModelProvider(store)
                    .get(InsurancePreViewViewModel.class);
            return (InsurancePreViewViewModel) viewModel;
        }
    });

    public PreAppMainInfoFragment() {
        super(R.layout.fragment_pre_app_main_info);
    }

    /**
     * Adds a read-only row; the listener, mask and marker arguments are ignored.
     *
     * @param title The title.
     * @param text The content.
     */
    public static void addInfoRow(PreAppMainInfoFragment fragment, String title, String text,
            Function1<? super Unit, Unit> listener, int mask, Object marker) {
        // Because a null listener is passed on, addSelectRow disables every row created this way.
        fragment.addSelectRow(title, text, null);
    }

    public final void addSelectRow(String title, String text, Function1<? super Unit, Unit> listener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Context context = getBinding().viewContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewBinding.viewContainer.context");
        // The row is attached to the container before its title and text are set, and rows appear
        // in the order these calls are made.
        SelectLayout selectLayout = new SelectLayout(context, null, 0, 6);
        getBinding().viewContainer.addView(selectLayout);
        selectLayout.setTitle(title);
        selectLayout.setText(text);
        if (listener != null) {
            // The TextView delivered by the select event is discarded; the caller's listener only
            // receives Unit.
            selectLayout.setSelectListener(new Function1<TextView, Unit>() {
                @Override
                public Unit invoke(TextView textView) {
                    Intrinsics.checkNotNullParameter(textView, "it");
                    Unit unit = Unit.INSTANCE;
                    listener.invoke(unit);
                    return unit;
                }
            });
        } else {
            // Without a listener the row cannot be selected, which is how read-only rows are
            // produced.
            selectLayout.setEnable(false);
        }
    }

    public final void addAddressRow(KeyValue province, KeyValue city, KeyValue countyOrDistrict, KeyValue town, KeyValue village) {
        Context context = getBinding().viewContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewBinding.viewContainer.context");
        AddressLayout addressLayout = new AddressLayout(context, null, 0, 6);
        getBinding()
                .viewContainer
                .addView(addressLayout);
        addressLayout.setTitle("联系地址");
        addressLayout.setAddress(
                province,
                city,
                countyOrDistrict,
                town,
                village
        );
        // Disabling keeps the address display-only; the five KeyValue arguments are expected in
        // province-to-village order.
        addressLayout.setEnable(false);
    }

    @Override
    public void onFirstResume() {
        getBinding().titleLayout.setTitle("基本信息");

        if (!getViewModel().hasTbdProposal()) {
            addInfoRow(this, "投保单号", getViewModel().getDetails().getAppMainInfo().getProposalNo(), null, 4, null);
        }
        addInfoRow(this, "险种类型", getViewModel().getDetails().getAppMainInfo().getRiskName(), null, 4, null);
        addInfoRow(this, "归属机构", getViewModel().getDetails().getAppMainInfo().getComName(), null, 4, null);
        addInfoRow(this, "条款信息", getViewModel().getDetails().getAppMainInfo().getClauseName(), null, 4, null);
        addInfoRow(this, "政策/商业性", getViewModel().getDetails().getAppMainInfo().getBusinessTypeName(), null, 4, null);
        addInfoRow(this, "客户经理", getViewModel().getDetails().getAppMainInfo().getHandlerName(), null, 4, null);
        addInfoRow(this, "业务来源", getViewModel().getDetails().getAppMainInfo().getBusinssNatureName(), null, 4, null);
        // The agent name and agreement number rows need both conditions; if either fails, neither
        // row appears.
        if (getViewModel().getDetails().getAppMainInfo().showAgreementNo() && getViewModel().getDetails().getAppMainInfo().isAgent()) {
            addInfoRow(this, "代理人", getViewModel().getDetails().getAppMainInfo().getAgentName(), null, 4, null);
            addInfoRow(this, "代理协议号", getViewModel().getDetails().getAppMainInfo().getAgreementNo(), null, 4, null);
        }
        addInfoRow(this, "争议处理方式", getViewModel().getDetails().getAppMainInfo().argueSolutionName(), null, 4, null);
        // The observation-period row appears only for health risk codes while the view model is in
        // new-edit mode, and its value is passed through DateUtils.withUnit.
        if (RiskCodeUtils.isHealthRisk(getViewModel().getDetails().getAppMainInfo().getRiskCode())
                && getViewModel().isNewEdit()) {
            addInfoRow(this, "疾病观察周期", DateUtils.withUnit(getViewModel().getDetails().getAppMainInfo().getObserveperoid(), "天"), null, 4, null);
        }
        addInfoRow(this, "保险期限起", getViewModel().getDetails().getAppMainInfo().getStartDate(), null, 4, null);
        addInfoRow(this, "保险期限止", getViewModel().getDetails().getAppMainInfo().getEndDate(), null, 4, null);

        // Compared with Intrinsics.areEqual, so a null handler confirmation simply skips the
        // download section.
        if (Intrinsics.areEqual(getViewModel().getHandlerConfirm(), "2")) {
            View divider = new View(getContext());
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, giving a full-width divider whose 12 dp
            // height is converted to pixels.
            divider.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(12F)));
            divider.setBackgroundResource(R.drawable.divider_1);
            getBinding().viewContainer.addView(divider);
            // Local Lambda subclass used as the row's select listener; super(1) declares an arity
            // of one.
            final class EPolicyDownloadAction extends Lambda<Unit> implements Function1<Unit, Unit> {
                EPolicyDownloadAction() {
                    super(1);
                }

                @Override
                public Unit invoke(Unit it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // This row passes 0 to QueryPdfCoroutine and 1 to PreAppMainInfoObserver. The
                    // next row passes 1 and 2, and fetchAndShow uses DownloadPdfJob with observer
                    // 0.
                    showLoading("获取电子投保单中");
                    LiveData data = AppHelper.createLiveData(
                            Dispatchers.getIO(), 0L, new QueryPdfCoroutine(getViewModel(), 0), 2
                    );
                    // Observing with the fragment as LifecycleOwner ties delivery of the result to
                    // the fragment's lifecycle.
                    data.observe(PreAppMainInfoFragment.this, new PreAppMainInfoObserver(PreAppMainInfoFragment.this, 1));
                    return Unit.INSTANCE;
                }
            }
            addSelectRow("电子投保单", "点击下载电子投保单", new EPolicyDownloadAction());
            final class SubAccountDownloadAction extends Lambda<Unit> implements Function1<Unit, Unit> {
                SubAccountDownloadAction() {
                    super(1);
                }

                @Override
                public Unit invoke(Unit it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    showLoading("获取电子分户清单");
                    LiveData data = AppHelper.createLiveData(
                            Dispatchers.getIO(), 0L, new QueryPdfCoroutine(getViewModel(), 1), 2
                    );
                    data.observe(PreAppMainInfoFragment.this, new PreAppMainInfoObserver(PreAppMainInfoFragment.this, 2));
                    return Unit.INSTANCE;
                }
            }
            addSelectRow("电子分户清单", "点击下载电子分户清单", new SubAccountDownloadAction());
        }
    }

    /**
     * Each accessor unwraps its Lazy, so the first call does the lookup and later calls reuse the
     * result.
     */
    public final PreAppMainInfoBinding getBinding() {
        return (PreAppMainInfoBinding)binding.getValue();
    }

    public final InsurancePreViewViewModel getViewModel() {
        return (InsurancePreViewViewModel)viewModel.getValue();
    }


    public static final int DEFAULT_FLAGS = 0;

    /**
     * Shows a loading message and runs DownloadPdfJob for the given path on the IO dispatcher. The
     * LiveData result goes to an observer created with code 0 and bound to the fragment's
     * lifecycle.
     */
    public static final void fetchAndShow(PreAppMainInfoFragment fragment, String path) {
        fragment.showLoading("加载中...");
        AppHelper.createLiveData(Dispatchers.getIO(), 0L, new DownloadPdfJob(path, fragment.getViewModel()), 2)
                .observe(fragment, new PreAppMainInfoObserver(fragment, 0));

    }
}
