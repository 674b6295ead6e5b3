/*
 * Drives the main-info section of an insurance form. It binds eleven child widgets from the
 * fragment's view, fills them and shows or hides them from the activity-scoped form view model,
 * and reacts to taps on them. A tap either opens a local choice or date popup, or shows a loading
 * message and starts an IO-dispatched liveData request through one of four fragment-scoped view
 * models, with the fragment as the lifecycle owner for the result. All form state that is read and
 * written lives in getMainViewModel().insuredDetails.getAppMainInfo(), and refreshViews re-reads
 * it all, so it brings the screen in line after that state changes. onFirstResume wires the
 * handlers and then does the first refresh.
 */
package com.dalverio.insurance.ui.create;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.Dispatchers;

import app.ui.callback.CallbackDispatcher2;


import app.insurance.viewmodel.InsuranceFormViewModel;
import app.insurance.viewmodel.ResultObserver;

import app.viewmodel3.AgentPostCoroutine;
import app.viewmodel3.BankViewModel;
import app.viewmodel3.ClauseConfigCoroutine;
import app.viewmodel3.ClausePostCoroutine;
import app.viewmodel3.ClauseViewModel;
import app.viewmodel3.ClauseViewModel2;
import app.viewmodel3.CompanyPostCoroutine;
import app.viewmodel3.PostUserInfoCoroutine;
import app.viewmodel3.ProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dalverio.base.BaseFragment;
import com.dalverio.base.entity.ClauseInfo;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.model.AppMainInfo;

import com.blankj.utilcode.util.f_2;

import app.util.e_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class AppMainInfoFragment extends BaseFragment {
    public static final int NO_INDEX;
    /**
     * Activity-scoped, so the same InsuranceFormViewModel instance is returned to any fragment
     * that asks the host activity's ViewModelProvider for it. This lets form data outlive this one
     * section.
     */
    private final Lazy mainViewModel;
    /**
     * The four request view models are scoped to this fragment. Each is created on its first
     * getValue by its provider class below, and each click handler only null-checks it before
     * starting its request.
     */
    public final Lazy organViewModel;
    public final Lazy clauseViewModel;
    public final Lazy managerViewModel;
    public final Lazy agentViewModel;
    /**
     * Built on the first getViewBinding call from requireView, then cached in the Lazy for the
     * life of this fragment instance.
     */
    public final Lazy viewBindingLazy;

    static {
        NO_INDEX = 0;
    }

    @Override
    public void onFirstResume() {
        getViewBinding().selectCompany.setSelectListener(new OrgClickHandler());
        getViewBinding().selectClause.setSelectListener(new ClauseClickHandler());
        getViewBinding().selectHandler.setSelectListener(new ManagerClickHandler());
        getViewBinding().selectBusinessNature.setSelectListener(new BusinessTypeClickHandler());
        getViewBinding().selectAgent.setSelectListener(new AgentClickHandler());
        getViewBinding().selectArgueSolution.setSelectListener(new ArgueSolutionClickHandler());
        getViewBinding().selectStartTime.setSelectListener(new StartDateClickHandler());
        getViewBinding().selectEndTime.setSelectListener(new EndDateClickHandler());
        refreshViews();
    }

    /**
     * Each click handler is a one-argument Kotlin Lambda (arity 1 passed to super) that receives
     * the tapped TextView and always returns Unit.INSTANCE.
     */
    public final class OrgClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            AppMainInfoFragment.this.showLoading("\u52a0\u8f7d\u5f52\u5c5e\u673a\u6784");
            // getValue creates the BankViewModel on the first tap; requireNonNull throws
            // NullPointerException if it comes back null, before any request starts.
            Objects.requireNonNull((BankViewModel) organViewModel.getValue());
            // liveData runs CompanyPostCoroutine on the IO dispatcher once the data has an active
            // observer. Observing with the fragment ties delivery to its lifecycle. ResultObserver
            // gets code 0 here, 1 for clauses, 2 for managers and 3 for agents.
            LiveData data = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new CompanyPostCoroutine(null));
            AppMainInfoFragment fragment = AppMainInfoFragment.this;
            data.observe(fragment, new ResultObserver(fragment, 0));
            return Unit.INSTANCE;
        }

        public OrgClickHandler() {
            super(1);
        }
    }

    public final class ClauseClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            AppMainInfoFragment.this.showLoading("\u52a0\u8f7d\u6761\u6b3e\u4fe1\u606f");
            ClauseViewModel value = (ClauseViewModel) clauseViewModel.getValue();
            // The clause request is keyed by the company and risk codes read from the form at tap
            // time, so a later change to either only takes effect on the next tap.
            String comCode = AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getComCode();
            String riskCode = AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getRiskCode();
            Objects.requireNonNull(value);
            LiveData data = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new ClausePostCoroutine(comCode, riskCode, null));
            AppMainInfoFragment fragment = AppMainInfoFragment.this;
            data.observe(fragment, new ResultObserver(fragment, 1));
            return Unit.INSTANCE;
        }

        public ClauseClickHandler() {
            super(1);
        }
    }

    public final class ManagerClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            AppMainInfoFragment.this.showLoading("\u52a0\u8f7d\u5ba2\u6237\u7ecf\u7406");
            ClauseViewModel2 value = (ClauseViewModel2) managerViewModel.getValue();
            // Managers are requested by company code only, read from the form when the row is
            // tapped.
            String comCode = AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getComCode();
            Objects.requireNonNull(value);
            LiveData data = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new PostUserInfoCoroutine(comCode, null));
            AppMainInfoFragment fragment = AppMainInfoFragment.this;
            data.observe(fragment, new ResultObserver(fragment, 2));
            return Unit.INSTANCE;
        }

        public ManagerClickHandler() {
            super(1);
        }
    }

    public final class BusinessTypeClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            // The first source entry and old entries are not offered
            KeyValue firstSource = CollectionsKt.first(KeyValueKt.getSourceOfBusinessType());
            // The source list is fetched twice, once above for its first entry and once here to
            // iterate. CollectionsKt.first throws NoSuchElementException if that list is empty.
            Iterable<KeyValue> secondSourceList = KeyValueKt.getSourceOfBusinessType();
            ArrayList<KeyValue> firstFilterList = new ArrayList<>();
            // Example: for a source list [A, B, C] with C marked old, A is dropped as the first
            // entry and C as old, leaving [B]. Matching uses Objects.equals, so any later entry
            // equal to the first is dropped too.
            for (Iterator<KeyValue> filterListFirstIterator = secondSourceList.iterator(); filterListFirstIterator.hasNext(); ) {
                KeyValue obj = filterListFirstIterator.next();
                if (!Objects.equals(obj, firstSource) && !obj.isOld()) {
                    firstFilterList.add(obj);
                }
            }
            Context context = AppMainInfoFragment.this.getContext();
            if (context != null) {
                // The popup is skipped when getContext returns null, as it does for a detached
                // fragment. The pick goes to BusinessNatureChangeHandler.
                PopupUtilsKt.showSingleChoiceDefault(context, firstFilterList, false, new BusinessNatureChangeHandler(AppMainInfoFragment.this), 2);
            }
            return Unit.INSTANCE;
        }

        public BusinessTypeClickHandler() {
            super(1);
        }
    }

    public final class AgentClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            // The agent request depends on the business nature, so until one is chosen the tap
            // only shows an error toast and no request starts.
            if (AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getBusinssNature().length() == 0) {
                ToastHelper.Companion.showError("\u8bf7\u9009\u62e9\u4e1a\u52a1\u6765\u6e90");
            } else {
                AppMainInfoFragment.this.showLoading("\u52a0\u8f7d\u4ee3\u7406\u4eba\u4fe1\u606f");
                ProfileViewModel value = (ProfileViewModel) agentViewModel.getValue();
                String comCode = AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getComCode();
                String riskCode = AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getRiskCode();
                String businssNature = AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getBusinssNature();
                Objects.requireNonNull(value);
                // The agent request carries the company code, risk code and business nature, all
                // read from the form at tap time.
                LiveData data = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new AgentPostCoroutine(comCode, riskCode, businssNature, null));
                AppMainInfoFragment fragment = AppMainInfoFragment.this;
                data.observe(fragment, new ResultObserver(fragment, 3));
            }
            return Unit.INSTANCE;
        }

        public AgentClickHandler() {
            super(1);
        }
    }

    public final class ArgueSolutionClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            Context context = AppMainInfoFragment.this.getContext();
            if (context != null) {
                // Options come from the fixed KeyValue.Companion.getArgueSolutions list, and
                // ArgueSolutionSetter receives both the tapped view and the fragment.
                PopupUtilsKt.showSingleChoiceDefault(context, KeyValue.Companion.getArgueSolutions(), false, new ArgueSolutionSetter(view, AppMainInfoFragment.this), 2);
            }
            return Unit.INSTANCE;
        }

        public ArgueSolutionClickHandler() {
            super(1);
        }
    }

    public final class StartDateClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            Context context = AppMainInfoFragment.this.getContext();
            if (context != null) {
                // The picker opens at the form's current start date as parsed by parseDateDefault,
                // between two bounds computed from the present by dateFromNow$default.
                // AppMainStartDateSetter receives the result together with the tapped view.
                ViewUtilsKt.showTimeRangePickerDefault(context, CommonUtils.parseDateDefault(AppMainInfoFragment.this.getMainViewModel().insuredDetails.getAppMainInfo().getStartDate(), null, 1), CommonUtils.dateFromNow$default(0, 0, 1, 3), CommonUtils.dateFromNow$default(20, 0, 0, 6), null, new AppMainStartDateSetter(view, AppMainInfoFragment.this), 8);
            }
            return Unit.INSTANCE;
        }

        public StartDateClickHandler() {
            super(1);
        }
    }

    public final class EndDateClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
        @Override
        public Unit invoke(TextView view) {
            Context context = AppMainInfoFragment.this.getContext();
            if (context != null) {
                // Offers thirteen fixed period options keyed "1" to "12", plus "0" as the last
                // entry, rebuilt inline on each tap. EndDatePeriodSelector handles the pick with
                // the fragment and the tapped view.
                PopupUtilsKt.showSingleChoice(context, f_2.p(new KeyValue[]{new KeyValue("1", "\u4fdd\u9669\u671f\u96501\u4e2a\u6708", null, false, false, 28, null), new KeyValue("2", "\u4fdd\u9669\u671f\u96502\u4e2a\u6708", null, false, false, 28, null), new KeyValue("3", "\u4fdd\u9669\u671f\u96503\u4e2a\u6708", null, false, false, 28, null), new KeyValue("4", "\u4fdd\u9669\u671f\u96504\u4e2a\u6708", null, false, false, 28, null), new KeyValue("5", "\u4fdd\u9669\u671f\u96505\u4e2a\u6708", null, false, false, 28, null), new KeyValue("6", "\u4fdd\u9669\u671f\u96506\u4e2a\u6708", null, false, false, 28, null), new KeyValue("7", "\u4fdd\u9669\u671f\u96507\u4e2a\u6708", null, false, false, 28, null), new KeyValue("8", "\u4fdd\u9669\u671f\u96508\u4e2a\u6708", null, false, false, 28, null), new KeyValue("9", "\u4fdd\u9669\u671f\u96509\u4e2a\u6708", null, false, false, 28, null), new KeyValue("10", "\u4fdd\u9669\u671f\u965010\u4e2a\u6708", null, false, false, 28, null), new KeyValue("11", "\u4fdd\u9669\u671f\u965011\u4e2a\u6708", null, false, false, 28, null), new KeyValue("12", "\u4fdd\u9669\u671f\u96501\u5e74", null, false, false, 28, null), new KeyValue("0", "\u5176\u4ed6\u671f\u9650", null, false, false, 28, null)}), false, new EndDatePeriodSelector(AppMainInfoFragment.this, view));
            }
            return Unit.INSTANCE;
        }

        public EndDateClickHandler() {
            super(1);
        }
    }

    /**
     * Loads the clause configuration for a chosen ClauseInfo. The company code and version come
     * from the clause itself, while the risk code comes from the form. The ClauseViewModel
     * instance is passed into ClauseConfigCoroutine, and CallbackDispatcher2 gets both the
     * fragment and the clause info for the result.
     */
    public static final void loadClauseInfo(AppMainInfoFragment fragment, ClauseInfo info) {
        fragment.showLoading("\u52a0\u8f7d\u6761\u6b3e\u914d\u7f6e\u4fe1\u606f");
        ClauseViewModel value = (ClauseViewModel) fragment.clauseViewModel.getValue();
        String comCode = info.getComCode();
        String version = info.getVersion();
        String riskCode = fragment.getMainViewModel().insuredDetails.getAppMainInfo().getRiskCode();
        Objects.requireNonNull(value);
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new ClauseConfigCoroutine(value, comCode, version, riskCode, null))
                .observe(fragment, new CallbackDispatcher2(fragment, info));
    }

    /**
     * Shows a confirm dialog for a failed clause-config load. One of its actions finishes the host
     * activity through FinishActivityAction; the other runs onRetry through RetryAction. Nothing
     * is shown if the fragment has no context.
     */
    public final void showLoadErrorDialog(Function0<Unit> onRetry) {
        Context context = getContext();
        if (context != null) {
            PopupUtilsKt.showConfirmDialog(context, null, "\u6761\u6b3e\u914d\u7f6e\u4fe1\u606f\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", null, null, false, false, false, false, new FinishActivityAction(), null, new RetryAction(onRetry), 765);
        }
    }

    public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            // getActivity returns null once the fragment is detached, and then this action does
            // nothing.
            Activity activity = AppMainInfoFragment.this.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }

        public FinishActivityAction() {
            super(0);
        }
    }

    /**
     * Updates each of the eleven bound widgets from AppMainInfo and the main view model every time
     * it is called. Visibility uses 0 (View.VISIBLE) and 8 (View.GONE), so a hidden row takes no
     * space.
     */
    public final void refreshViews() {
        getViewBinding().selectCompany.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getComName());
        SelectLayout selectSixth = getViewBinding().selectClause;
        selectSixth.setVisibility(this.getMainViewModel().insuredDetails.getAppMainInfo().showClause() ? 0 : 8);
        getViewBinding().selectClause.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getClauseName());

        SelectLayout selectFifth = getViewBinding().selectBusinessType;
        selectFifth.setVisibility(this.getMainViewModel().insuredDetails.getAppMainInfo().showBusinessType() ? 0 : 8);
        // Backfills a missing business type name. When the name is empty, the first entry of
        // getBusinessAndPolicyType whose key equals getBusinessType1 supplies it. Example: a type
        // "03" matching an entry ("03", "X") stores "X". With no match, the name is set from
        // orDefaultEmpty(null). Once a match has filled the name in AppMainInfo, the search is not
        // repeated.
        if (CommonUtils.orDefaultEmpty(this.getMainViewModel().insuredDetails.getAppMainInfo().getBusinessTypeName(), null, 1).length() == 0) {
            AppMainInfo appMainInfo = this.getMainViewModel().insuredDetails.getAppMainInfo();
            Iterator<KeyValue> iterator = KeyValueKt.getBusinessAndPolicyType().iterator();
            KeyValue find;
            while (true) {
                if (!iterator.hasNext()) {
                    find = null;
                    break;
                }
                find = iterator.next();
                if (Objects.equals(find.getKey(), this.getMainViewModel().insuredDetails.getAppMainInfo().getBusinessType1())) {
                    break;
                }
            }
            appMainInfo.setBusinessTypeName(CommonUtils.orDefaultEmpty(find == null ? null : find.getValue(), null, 1));
        }
        getViewBinding().selectBusinessType.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getBusinessTypeName());

        SelectLayout selectHandler = getViewBinding().selectHandler;
        // The handler, business nature, argue solution, start date and end date rows appear only
        // after isClauseConfigLoaded turns true.
        selectHandler.setVisibility(this.getMainViewModel().isClauseConfigLoaded() ? 0 : 8);
        getViewBinding().selectHandler.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getHandlerName());
        SelectLayout selectBusinessNature = getViewBinding().selectBusinessNature;
        selectBusinessNature.setVisibility(this.getMainViewModel().isClauseConfigLoaded() ? 0 : 8);
        // Business nature stays visible but is disabled whenever isZhongYangOrDiFang holds.
        getViewBinding().selectBusinessNature.setEnable(!this.getMainViewModel().insuredDetails.getAppMainInfo().isZhongYangOrDiFang());
        getViewBinding().selectBusinessNature.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getBusinssNatureName());
        SelectLayout selectAgent = getViewBinding().selectAgent;
        // The agent row needs three conditions: not isZhongYangOrDiFang, clause config loaded, and
        // isAgent. The agreement number row below needs only not isZhongYangOrDiFang and
        // showAgreementNo, whether or not the config has loaded.
        boolean shouldSelect = !this.getMainViewModel().insuredDetails.getAppMainInfo().isZhongYangOrDiFang() && this.getMainViewModel().isClauseConfigLoaded() && this.getMainViewModel().insuredDetails.getAppMainInfo().isAgent();
        selectAgent.setVisibility(shouldSelect ? 0 : 8);
        getViewBinding().selectAgent.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getAgentName());
        SelectLayout selectAgentNo = getViewBinding().selectAgentNo;
        boolean shouldSelect2 = !this.getMainViewModel().insuredDetails.getAppMainInfo().isZhongYangOrDiFang() && this.getMainViewModel().insuredDetails.getAppMainInfo().showAgreementNo();
        selectAgentNo.setVisibility(shouldSelect2 ? 0 : 8);
        getViewBinding().selectAgentNo.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getAgreementNo());
        SelectLayout selectArgueSolution = getViewBinding().selectArgueSolution;
        selectArgueSolution.setVisibility(this.getMainViewModel().isClauseConfigLoaded() ? 0 : 8);
        getViewBinding().selectArgueSolution.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().argueSolutionName());
        SelectLayout selectStartTime = getViewBinding().selectStartTime;
        selectStartTime.setVisibility(this.getMainViewModel().isClauseConfigLoaded() ? 0 : 8);
        getViewBinding().selectStartTime.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getStartDate());
        // Observation days appear only for a disease risk in a new edit once the clause config has
        // loaded. Otherwise the input is hidden, and its stored value is left as it is.
        if (this.getMainViewModel().isDiseaseRisk() && this.getMainViewModel().isNewEdit() && this.getMainViewModel().isClauseConfigLoaded()) {
            UnitInputLayout unitInputLayout = getViewBinding().inputObserveDays;
            unitInputLayout.setVisibility(0);
            // Observation days are editable only when the clause config gives none
            final boolean observeDaysEditable = this.getMainViewModel().clauseConfig.getObservePeriodDays().length() == 0;
            getViewBinding().inputObserveDays.setEnable(observeDaysEditable);

            // Every edit is written straight into AppMainInfo.setObserveperoid. A new listener
            // object is attached on each refresh that takes this branch.
            getViewBinding().inputObserveDays.setOnTextChanged(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String text) {
                    getMainViewModel().insuredDetails.getAppMainInfo().setObserveperoid(text);
                    return Unit.INSTANCE;
                }
            });
            getViewBinding().inputObserveDays.setText(getMainViewModel().insuredDetails.getAppMainInfo().getObserveperoid());
            // Input type 2 is InputType.TYPE_CLASS_NUMBER, which limits the keyboard to digits.
            getViewBinding().inputObserveDays.getEditView().setInputType(2);
        } else {
            UnitInputLayout visibility3 = getViewBinding().inputObserveDays;
            visibility3.setVisibility(8);
        }
        SelectLayout selectEndTime = getViewBinding().selectEndTime;
        selectEndTime.setVisibility(this.getMainViewModel().isClauseConfigLoaded() ? 0 : 8);
        getViewBinding().selectEndTime.setText(this.getMainViewModel().insuredDetails.getAppMainInfo().getEndDate());
    }

    public AppMainInfoFragment() {
        // Passes the layout resource to BaseFragment and only creates the Lazy holders. No view
        // model or view is touched until its first use, so construction does not need the fragment
        // to be attached.
        super(com.dalverio.survey.R.layout.fragment_app_main_info);
        this.mainViewModel = LazyKt.lazy(new MainViewModelProvider());
        this.organViewModel = LazyKt.lazy(new BankViewModelProvider());
        this.clauseViewModel = LazyKt.lazy(new ClauseViewModelProvider());
        this.managerViewModel = LazyKt.lazy(new ManagerViewModelProvider());
        this.agentViewModel = LazyKt.lazy(new AgentViewModelProvider());
        this.viewBindingLazy = LazyKt.lazy(new BindingProvider());
    }

    public final class MainViewModelProvider extends Lambda<InsuranceFormViewModel> implements Function0<InsuranceFormViewModel> {
        @Override
        public InsuranceFormViewModel invoke() {
            // Uses requireActivity, so the first getMainViewModel call throws
            // IllegalStateException if the fragment is not attached.
            return (InsuranceFormViewModel) new ViewModelProvider(AppMainInfoFragment.this.requireActivity()).get(InsuranceFormViewModel.class);
        }

        public MainViewModelProvider() {
            super(0);
        }
    }

    public final class BankViewModelProvider extends Lambda<BankViewModel> implements Function0<BankViewModel> {
        @Override
        public BankViewModel invoke() {
            // Fragment-scoped: the instance is kept in this fragment's ViewModelStore and is not
            // shared with other fragments.
            return (BankViewModel) new ViewModelProvider(AppMainInfoFragment.this).get(BankViewModel.class);
        }

        public BankViewModelProvider() {
            super(0);
        }
    }

    public final class ClauseViewModelProvider extends Lambda<ClauseViewModel> implements Function0<ClauseViewModel> {
        @Override
        public ClauseViewModel invoke() {
            return (ClauseViewModel) new ViewModelProvider(AppMainInfoFragment.this).get(ClauseViewModel.class);
        }

        public ClauseViewModelProvider() {
            super(0);
        }
    }

    public final class ManagerViewModelProvider extends Lambda<ClauseViewModel2> implements Function0<ClauseViewModel2> {
        @Override
        public ClauseViewModel2 invoke() {
            return (ClauseViewModel2) new ViewModelProvider(AppMainInfoFragment.this).get(ClauseViewModel2.class);
        }

        public ManagerViewModelProvider() {
            super(0);
        }
    }

    public final class AgentViewModelProvider extends Lambda<ProfileViewModel> implements Function0<ProfileViewModel> {
        @Override
        public ProfileViewModel invoke() {
            return (ProfileViewModel) new ViewModelProvider(AppMainInfoFragment.this).get(ProfileViewModel.class);
        }

        public AgentViewModelProvider() {
            super(0);
        }
    }

    public final class BindingProvider extends Lambda<AppMainInfoBinding> implements Function0<AppMainInfoBinding> {
        @Override
        public AppMainInfoBinding invoke() {
            // Looks up each required child in a fixed order and updates id before each lookup. On
            // the first null result, the exception therefore names that view's resource; for
            // example, if selectClause is absent, the message ends with its name and later views
            // are not checked. The root must be a FocusOnScrollview, or the cast throws
            // ClassCastException.
            View view = AppMainInfoFragment.this.requireView();
            // id tracks the view being looked up, for the error message
            int id = com.dalverio.survey.R.id.inputObserveDays;
            UnitInputLayout unitInputLayout = (UnitInputLayout) e_2.h(view, com.dalverio.survey.R.id.inputObserveDays);
            if (unitInputLayout != null) {
                id = com.dalverio.survey.R.id.selectAgent;
                SelectLayout selectLayout = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectAgent);
                if (selectLayout != null) {
                    id = com.dalverio.survey.R.id.selectAgentNo;
                    SelectLayout selectLayout2 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectAgentNo);
                    if (selectLayout2 != null) {
                        id = com.dalverio.survey.R.id.selectArgueSolution;
                        SelectLayout selectLayout3 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectArgueSolution);
                        if (selectLayout3 != null) {
                            id = com.dalverio.survey.R.id.selectBusinessNature;
                            SelectLayout selectLayout4 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectBusinessNature);
                            if (selectLayout4 != null) {
                                id = com.dalverio.survey.R.id.selectBusinessType;
                                SelectLayout selectLayout5 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectBusinessType);
                                if (selectLayout5 != null) {
                                    id = com.dalverio.survey.R.id.selectClause;
                                    SelectLayout selectLayout6 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectClause);
                                    if (selectLayout6 != null) {
                                        id = com.dalverio.survey.R.id.selectCompany;
                                        SelectLayout selectLayout7 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectCompany);
                                        if (selectLayout7 != null) {
                                            id = com.dalverio.survey.R.id.selectEndTime;
                                            SelectLayout selectLayout8 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectEndTime);
                                            if (selectLayout8 != null) {
                                                id = com.dalverio.survey.R.id.selectHandler;
                                                SelectLayout selectLayout9 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectHandler);
                                                if (selectLayout9 != null) {
                                                    id = com.dalverio.survey.R.id.selectStartTime;
                                                    SelectLayout selectLayout10 = (SelectLayout) e_2.h(view, com.dalverio.survey.R.id.selectStartTime);
                                                    if (selectLayout10 != null) {
                                                        return new AppMainInfoBinding((FocusOnScrollview) view, unitInputLayout, selectLayout, selectLayout2, selectLayout3, selectLayout4, selectLayout5, selectLayout6, selectLayout7, selectLayout8, selectLayout9, selectLayout10);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        public BindingProvider() {
            super(0);
        }
    }

    public final AppMainInfoBinding getViewBinding() {
        // Only valid once the view exists, because the first call goes through requireView. Later
        // calls return the cached binding without looking the views up again.
        return (AppMainInfoBinding) viewBindingLazy.getValue();
    }

    public final InsuranceFormViewModel getMainViewModel() {
        // Returns the activity-shared form view model; the first call needs the fragment to be
        // attached.
        return (InsuranceFormViewModel) mainViewModel.getValue();
    }
}
