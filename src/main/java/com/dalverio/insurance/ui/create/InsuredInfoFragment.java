/*
 * Fills and edits the insured-person section of an insurance form whose data lives in an
 * InsuranceFormViewModel obtained from the activity. The constructor sets up two lazy values: the
 * shared view model, and a view binding that looks up every child view on first use. refreshUi
 * pushes the model's insured data into the views, normalizing the ID type and choosing input
 * filters on the way. onFirstResume wires each view's callback to write typed text, scans, pickers
 * and popup choices back into that same model, then paints the views once and hands a validation
 * step to a lifecycle helper.
 */
package com.dalverio.insurance.ui.create;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.callback.CallbackDispatcher;
import viewmodel.FetchInsuredInfoCoroutine;
import app.insurance.viewmodel.InsuranceFormViewModel;

import com.dalverio.base.BaseFragment;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.LifecycleUtilsKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.RegexInputFilter;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.BankLayout;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.TitleLayout;
import com.dalverio.base.view.UnitInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The layout resource goes to BaseFragment in the constructor, and getBinding needs the view
 * inflated from it, so binding access must wait until the fragment's view exists.
 */
public final class InsuredInfoFragment extends BaseFragment {
    
    public static final int INDEX_DEFAULT = 0;

    /**
     * Holds the view model factory; it is read only through getViewModel, which creates the
     * instance on its first call.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Holds the binding factory; the first getBinding call runs BindingInit and later calls reuse
     * the binding it returned.
     */
    public final kotlin.Lazy bindingLazy;

    /**
     * Only passes the layout and creates the two lazy holders; nothing here touches the activity
     * or the view, so construction works before the fragment is attached.
     */
    public InsuredInfoFragment() {
        super(com.dalverio.survey.R.layout.fragment_insured_info);

        final class ViewModelInit extends tc.j_2 implements sc.a_2 {
            public ViewModelInit() {
                super(0);
            }

            @Override
            public Object b() {
                // Uses the activity's ViewModelProvider, not the fragment's, so every caller under
                // the same activity gets one InsuranceFormViewModel instance and sees the edits
                // made here; requireActivity throws IllegalStateException if the fragment is not
                // attached at first access.
                return new ViewModelProvider(InsuredInfoFragment.this.requireActivity()).get(InsuranceFormViewModel.class);
            }
        }
        // The initializer runs only on the first getValue; Kotlin's default lazy is synchronized,
        // so concurrent first calls still produce a single provider lookup.
        viewModelLazy = kotlin.LazyKt.lazy(new ViewModelInit());

        // binds the views of fragment_insured_info, failing on the first missing one
        final class BindingInit extends tc.j_2 implements sc.a_2 {
            public BindingInit() {
                super(0);
            }

            @Override
            public Object b() {
                // requireView throws IllegalStateException when no view exists, so the first
                // getBinding call must come after onCreateView; the root is later cast to
                // FocusOnScrollview, so the layout root must be of that type.
                View view = InsuredInfoFragment.this.requireView();
                // missingId is moved to each ID just before its lookup, so when any lookup returns
                // null the nested checks fall through with missingId naming the first absent view;
                // for example if bankLayout is absent, addressLayout succeeds, missingId becomes
                // bankLayout, and the exception names bankLayout.
                int missingId = com.dalverio.survey.R.id.addressLayout;
                AddressLayout addressLayout = (AddressLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.addressLayout);
                if(addressLayout != null) {
                    missingId = com.dalverio.survey.R.id.bankLayout;
                    BankLayout bankLayout = (BankLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.bankLayout);
                    if(bankLayout != null) {
                        missingId = com.dalverio.survey.R.id.inputAccountNo;
                        UnitInputLayout inputAccountNo = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.inputAccountNo);
                        if(inputAccountNo != null) {
                            missingId = com.dalverio.survey.R.id.inputInsID;
                            UnitInputLayout inputInsID = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.inputInsID);
                            if(inputInsID != null) {
                                missingId = com.dalverio.survey.R.id.inputInsName;
                                UnitInputLayout inputInsName = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.inputInsName);
                                if(inputInsName != null) {
                                    missingId = com.dalverio.survey.R.id.inputLinkerName;
                                    UnitInputLayout inputLinkerName = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.inputLinkerName);
                                    if(inputLinkerName != null) {
                                        missingId = com.dalverio.survey.R.id.inputLinkerPhoneNumber;
                                        UnitInputLayout inputLinkerPhoneNumber = (UnitInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.inputLinkerPhoneNumber);
                                        if(inputLinkerPhoneNumber != null) {
                                            missingId = com.dalverio.survey.R.id.selectInsEndTime;
                                            SelectLayout selectInsEndTime = (SelectLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.selectInsEndTime);
                                            if(selectInsEndTime != null) {
                                                missingId = com.dalverio.survey.R.id.selectInsIdType;
                                                SelectLayout selectInsIdType = (SelectLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.selectInsIdType);
                                                if(selectInsIdType != null) {
                                                    missingId = com.dalverio.survey.R.id.selectInsStartTime;
                                                    SelectLayout selectInsStartTime = (SelectLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.selectInsStartTime);
                                                    if(selectInsStartTime != null) {
                                                        missingId = com.dalverio.survey.R.id.selectInsType;
                                                        SelectLayout selectInsType = (SelectLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.selectInsType);
                                                        if(selectInsType != null) {
                                                            missingId = com.dalverio.survey.R.id.titleLayout;
                                                            TitleLayout titleLayout = (TitleLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.dalverio.survey.R.id.titleLayout);
                                                            if(titleLayout != null) {
                                                                // Reached only when all twelve lookups returned
                                                                // non-null views; the constructor arguments must
                                                                // stay in this order to match InsuredInfoBinding's
                                                                // parameters.
                                                                return new InsuredInfoBinding((FocusOnScrollview) view, addressLayout,
                                                                        bankLayout, inputAccountNo, inputInsID, inputInsName, inputLinkerName,
                                                                        inputLinkerPhoneNumber, selectInsEndTime, selectInsIdType, selectInsStartTime,
                                                                        selectInsType, titleLayout);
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
                }
                // getResourceName turns the numeric ID into its readable resource name for the
                // message; missingId only ever holds one of the R.id values looked up above.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.bindingLazy = kotlin.LazyKt.lazy(new BindingInit());
    }

    // lazy property reference
    public final InsuranceFormViewModel getViewModel() {
        // The lazy stores a plain Object, so the cast relies on ViewModelInit returning an
        // InsuranceFormViewModel.
        return (InsuranceFormViewModel) viewModelLazy.getValue();
    }

    // lazy property reference
    public final InsuredInfoBinding getBinding() {
        // The first call may throw NullPointerException naming a missing view; later calls return
        // the cached binding without repeating the lookups.
        return (InsuredInfoBinding) bindingLazy.getValue();
    }

    
    /**
     * Copies the insured data from the view model into every view, and may rewrite the model's
     * insIdType so that it belongs to the list matching the insured kind. It returns from inside
     * the outer loop after the first type entry that v8.e_2.d accepts against insType. If no entry
     * is accepted, the loop ends and NoSuchElementException is thrown, so insType must hold a
     * suitable key from getAppType before this runs.
     */
    public final void refreshUi() {
        SelectLayout typeLayout = this.getBinding().selectInsType;
        // Scans the type list in order, and only the first accepted entry is used, so a later
        // entry with the same key never supplies the label.
        for(KeyValue value: KeyValueKt.getAppType()) {
            if(v8.e_2.d(value.getKey(), this.getViewModel().insuredDetails.getInsuredInfo().getInsType())) {
                typeLayout.setText(value.getValue());
                this.getBinding().inputInsName.setText(this.getViewModel().insuredDetails.getInsuredInfo().getInsName());
                // isPersonal chooses between two ID type lists, getAppIdType for personal and
                // getLeaderType otherwise; InsIdTypeClick makes the same choice, so the popup
                // offers the list this branch validates against.
                if(this.getViewModel().insuredDetails.getInsuredInfo().isPersonal()) {
                    Iterable<KeyValue> iterable = KeyValueKt.getAppIdType();
                    // Collects the keys of the ID type list only to test below whether the stored
                    // type is one of them.
                    List<String> arrayList = new ArrayList<String>(kc.e_2.y(iterable, 10));
                    for(KeyValue keyValue: iterable) {
                        arrayList.add(keyValue.getKey());
                    }
                    // If the stored type is not among the keys, for example after the insured kind
                    // changes and the old type exists only in the other list, it is replaced by
                    // the first key of this list; first throws NoSuchElementException if the list
                    // is empty.
                    if(!arrayList.contains(this.getViewModel().insuredDetails.getInsuredInfo().getInsIdType())) {
                        this.getViewModel().insuredDetails.getInsuredInfo().setInsIdType(kotlin.collections.CollectionsKt.first(KeyValueKt.getAppIdType()).getKey());
                    }
                    // Shows the label of the first entry accepted for the now-normalized type; if
                    // none is accepted, the select view keeps its previous text.
                    for(KeyValue idType: KeyValueKt.getAppIdType()) {
                        if(v8.e_2.d(idType.getKey(), this.getViewModel().insuredDetails.getInsuredInfo().getInsIdType())) {
                            this.getBinding().selectInsIdType.setText(idType.getValue());
                            break;
                        }
                    }
                }
                else {
                    // Same normalization as the personal branch, checked against getLeaderType
                    // instead.
                    Iterable<KeyValue> iterable = KeyValueKt.getLeaderType();
                    List<String> arrayList = new ArrayList<String>(kc.e_2.y(iterable, 10));
                    for(KeyValue keyValue: iterable) {
                        arrayList.add(keyValue.getKey());
                    }
                    if(!arrayList.contains(this.getViewModel().insuredDetails.getInsuredInfo().getInsIdType())) {
                        this.getViewModel().insuredDetails.getInsuredInfo().setInsIdType(kotlin.collections.CollectionsKt.first(KeyValueKt.getLeaderType()).getKey());
                    }
                    for(KeyValue idType: KeyValueKt.getLeaderType()) {
                        if(v8.e_2.d(idType.getKey(), this.getViewModel().insuredDetails.getInsuredInfo().getInsIdType())) {
                            this.getBinding().selectInsIdType.setText(idType.getValue());
                            break;
                        }
                    }
                }
                // The OCR button on the ID input is shown only when the type is accepted against
                // "01"; for every other type it is hidden.
                this.getBinding().inputInsID.setOcrVisible(v8.e_2.d(this.getViewModel().insuredDetails.getInsuredInfo().getInsIdType(), "01"));
                String insIdType = this.getViewModel().insuredDetails.getInsuredInfo().getInsIdType();
                // A Java String switch calls hashCode on insIdType, so the type must be non-null
                // at this point or a NullPointerException is thrown.
                switch(insIdType) {
                    case "01":
                        // setFilters replaces the whole filter array, so a later refreshUi swaps
                        // in the filters for the current type instead of stacking them; here the
                        // cap is 18 characters, plus a RegexInputFilter over the pattern shown.
                        this.getBinding().inputInsID.getEditView().setFilters(new InputFilter[] {new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789X]*")});
                        break;
                    case "03":
                        this.getBinding().inputInsID.getEditView().setFilters(new InputFilter[] {new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789PGSD]*")});
                        break;
                    // Caps this type at 12 characters; for example a pasted 14-digit value is cut
                    // to its first 12 by LengthFilter, and the RegexInputFilter uses a digits-only
                    // pattern.
                    case "05":
                        this.getBinding().inputInsID.getEditView().setFilters(new InputFilter[] {new InputFilter.LengthFilter(12), new RegexInputFilter("[0123456789]*")});
                        break;
                    case "04":
                    case "71":
                    case "75":
                        // These three types, like any unlisted type, get only the 18-character cap
                        // with no character pattern.
                        this.getBinding().inputInsID.getEditView().setFilters(new InputFilter.LengthFilter[] {new InputFilter.LengthFilter(18)});
                        break;
                    default:
                        this.getBinding().inputInsID.getEditView().setFilters(new InputFilter.LengthFilter[] {new InputFilter.LengthFilter(18)});
                        break;
                }
                this.getBinding().inputInsID.setText(this.getViewModel().insuredDetails.getInsuredInfo().getInsID());
                this.getBinding().selectInsStartTime.setText(this.getViewModel().insuredDetails.getInsuredInfo().getInsCertfValidStartDate());
                this.getBinding().selectInsEndTime.setText(this.getViewModel().insuredDetails.getInsuredInfo().getInsCertfValidEndDate());
                this.getBinding().inputLinkerName.setText(this.getViewModel().insuredDetails.getInsuredInfo().getLinkerName());
                this.getBinding().inputLinkerPhoneNumber.setText(this.getViewModel().insuredDetails.getInsuredInfo().getInsPhoneNumber());
                AddressLayout addressLayout = this.getBinding().addressLayout;
                KeyValue province;
                // A province with an empty code becomes KeyValue.Companion.getEmptyKV instead of a
                // code and name pair, and city gets the same test; district, town and village are
                // wrapped as given even when their codes are empty.
                if(this.getViewModel().insuredDetails.getInsuredInfo().getProvinceCode().length() == 0) {
                    province = KeyValue.Companion.getEmptyKV();
                }
                else {
                    province = new KeyValue(this.getViewModel().insuredDetails.getInsuredInfo().getProvinceCode(), this.getViewModel().insuredDetails.getInsuredInfo().getProvinceName(), null, false, false, 28, null);
                }
                KeyValue city;
                if(this.getViewModel().insuredDetails.getInsuredInfo().getCityCode().length() == 0) {
                    city = KeyValue.Companion.getEmptyKV();
                }
                else {
                    city = new KeyValue(this.getViewModel().insuredDetails.getInsuredInfo().getCityCode(), this.getViewModel().insuredDetails.getInsuredInfo().getCityNanme(), null, false, false, 28, null);
                }
                // Passes the five levels in the order province, city, district, town, village;
                // AddressChanged receives them back in the same order, followed by the address
                // text and code.
                addressLayout.setAddress(province, city, new KeyValue(this.getViewModel().insuredDetails.getInsuredInfo().getDistrictCode(), this.getViewModel().insuredDetails.getInsuredInfo().getDistrictName(), null, false, false, 28, null), new KeyValue(this.getViewModel().insuredDetails.getInsuredInfo().getTownCode(), this.getViewModel().insuredDetails.getInsuredInfo().getTownName(), null, false, false, 28, null), new KeyValue(this.getViewModel().insuredDetails.getInsuredInfo().getVillageCode(), this.getViewModel().insuredDetails.getInsuredInfo().getVillageName(), null, false, false, 28, null));
                // Bank details go in as provincial name, urban name, bank name and bank code, the
                // same four fields BankChanged writes back in that order.
                this.getBinding().bankLayout.setBankInfo(this.getViewModel().insuredDetails.getInsuredInfo().getProvincialName(), this.getViewModel().insuredDetails.getInsuredInfo().getUrbanName(), this.getViewModel().insuredDetails.getInsuredInfo().getBankName(), this.getViewModel().insuredDetails.getInsuredInfo().getBankCode());
                this.getBinding().inputAccountNo.setText(this.getViewModel().insuredDetails.getInsuredInfo().getAccountNo());
                return;
            }
        }
        // Thrown only when no type entry is accepted for insType; in that case none of the views
        // above is updated.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Registers every view callback before refreshUi fills the views. Each callback writes
     * straight into the view model's insured info, so the model tracks what the user typed or
     * picked without a separate save step.
     */
    @Override
    public void onFirstResume() {
        // copies the applicant's data into the insured's data
        final class SyncFromApplicant extends tc.j_2 implements sc.a_2 {
            public SyncFromApplicant() {
                super(0);
            }

            @Override
            public Object b() {
                // Takes the view model once per tap. The lines below copy applicant fields into
                // the insured info, including nature, address levels, address code and address
                // text, but not the bank names, bank code or account number, which keep the
                // insured's own values.
                InsuranceFormViewModel viewModel = InsuredInfoFragment.this.getViewModel();
                viewModel.insuredDetails.getInsuredInfo().setInsType(viewModel.insuredDetails.getAppInfo().getAppType());
                viewModel.insuredDetails.getInsuredInfo().setInsNature(viewModel.insuredDetails.getAppInfo().getAppNature());
                viewModel.insuredDetails.getInsuredInfo().setInsName(viewModel.insuredDetails.getAppInfo().getAppName());
                viewModel.insuredDetails.getInsuredInfo().setInsIdType(viewModel.insuredDetails.getAppInfo().getAppIdType());
                viewModel.insuredDetails.getInsuredInfo().setInsID(viewModel.insuredDetails.getAppInfo().getAppID());
                viewModel.insuredDetails.getInsuredInfo().setInsCertfValidStartDate(viewModel.insuredDetails.getAppInfo().getAppCertfValidStartDate());
                viewModel.insuredDetails.getInsuredInfo().setInsCertfValidEndDate(viewModel.insuredDetails.getAppInfo().getAppCertfValidEndDate());
                viewModel.insuredDetails.getInsuredInfo().setLinkerName(viewModel.insuredDetails.getAppInfo().getLinkerName());
                viewModel.insuredDetails.getInsuredInfo().setInsPhoneNumber(viewModel.insuredDetails.getAppInfo().getAppPhoneNumber());
                viewModel.insuredDetails.getInsuredInfo().setProvinceCode(viewModel.insuredDetails.getAppInfo().getProvinceCode());
                viewModel.insuredDetails.getInsuredInfo().setProvinceName(viewModel.insuredDetails.getAppInfo().getProvinceName());
                viewModel.insuredDetails.getInsuredInfo().setCityCode(viewModel.insuredDetails.getAppInfo().getCityCode());
                viewModel.insuredDetails.getInsuredInfo().setCityNanme(viewModel.insuredDetails.getAppInfo().getCityNanme());
                viewModel.insuredDetails.getInsuredInfo().setDistrictCode(viewModel.insuredDetails.getAppInfo().getDistrictCode());
                viewModel.insuredDetails.getInsuredInfo().setDistrictName(viewModel.insuredDetails.getAppInfo().getDistrictName());
                viewModel.insuredDetails.getInsuredInfo().setTownCode(viewModel.insuredDetails.getAppInfo().getTownCode());
                viewModel.insuredDetails.getInsuredInfo().setTownName(viewModel.insuredDetails.getAppInfo().getTownName());
                viewModel.insuredDetails.getInsuredInfo().setVillageCode(viewModel.insuredDetails.getAppInfo().getVillageCode());
                viewModel.insuredDetails.getInsuredInfo().setVillageName(viewModel.insuredDetails.getAppInfo().getVillageName());
                viewModel.insuredDetails.getInsuredInfo().setInsAddressCode(viewModel.insuredDetails.getAppInfo().getAppAddressCode());
                viewModel.insuredDetails.getInsuredInfo().setInsAddress(viewModel.insuredDetails.getAppInfo().getAppAddress());
                // The model changed underneath the views, so refreshUi repaints them; it throws if
                // the copied applicant type is not accepted against any getAppType entry.
                InsuredInfoFragment.this.refreshUi();
                return jc.m_2.a;
            }
        }
        // onSyncClick is a field on TitleLayout, so assigning it replaces any earlier handler and
        // only this one runs on a sync tap.
        this.getBinding().titleLayout.onSyncClick = new SyncFromApplicant();
        final class InsTypeClick extends tc.j_2 implements sc.l_2 {
            public InsTypeClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                Context context = InsuredInfoFragment.this.getContext();
                if(context != null) {
                    // When getContext returns null the tap is ignored; otherwise
                    // InsuredInsTypeChangeHandler gets the fragment so it can act on the chosen
                    // type.
                    PopupUtilsKt.showSingleChoiceDefault(context, KeyValueKt.getAppType(), false, new InsuredInsTypeChangeHandler(InsuredInfoFragment.this), 2);
                }
                return jc.m_2.a;
            }
        }
        this.getBinding().selectInsType.setSelectListener(new InsTypeClick());
        final class InsNameChanged extends tc.j_2 implements sc.l_2 {
            public InsNameChanged() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                String s = (String) it;
                // Each text change writes the field's whole current text to insName, so the model
                // follows the input keystroke by keystroke.
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setInsName(s);
                return jc.m_2.a;
            }
        }
        this.getBinding().inputInsName.setOnTextChanged(new InsNameChanged());
        // The name is capped at 30 characters; this filter is set once here and refreshUi never
        // replaces it, unlike the ID filters.
        this.getBinding().inputInsName.getEditView().setFilters(new InputFilter.LengthFilter[] {new InputFilter.LengthFilter(30)});
        final class InsIdTypeClick extends tc.j_2 implements sc.l_2 {
            public InsIdTypeClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                Context context = InsuredInfoFragment.this.getContext();
                // The branch mirrors refreshUi, so the popup always offers the list whose keys
                // refreshUi accepts for this insured kind; a null context skips the popup in both
                // branches.
                if(InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().isPersonal()) {
                    if(context != null) {
                        PopupUtilsKt.showSingleChoiceDefault(context, KeyValueKt.getAppIdType(), false, new InsIdTypeSelectListener(InsuredInfoFragment.this), 2);
                    }
                }
                else if(context != null) {
                    // Non-personal insured choose from getLeaderType through
                    // InsIdTypeChangeListener, a different handler from the personal branch's
                    // InsIdTypeSelectListener.
                    PopupUtilsKt.showSingleChoiceDefault(context, KeyValueKt.getLeaderType(), false, new InsIdTypeChangeListener(InsuredInfoFragment.this), 2);
                }
                return jc.m_2.a;
            }
        }
        this.getBinding().selectInsIdType.setSelectListener(new InsIdTypeClick());
        final class InsIdChanged extends tc.j_2 implements sc.l_2 {
            public InsIdChanged() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                String s = (String) it;
                // Stores the ID as typed; the length and character limits come from the filters
                // refreshUi installed for the current type.
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setInsID(s);
                return jc.m_2.a;
            }
        }
        this.getBinding().inputInsID.setOnTextChanged(new InsIdChanged());
        final class InsIdScanClick extends tc.j_2 implements sc.l_2 {
            public InsIdScanClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                // Starts the scanner with arguments 0x65 and 1, and InsuredIdCardListener receives
                // the outcome together with a reference to this fragment.
                IdBankScanTransActivity.Companion.start(0x65, 1, new InsuredIdCardListener(InsuredInfoFragment.this));
                return jc.m_2.a;
            }
        }
        this.getBinding().inputInsID.setOnSearchClick(new InsIdScanClick());
        final class CertDateScanClick extends tc.j_2 implements sc.l_2 {
            public CertDateScanClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                // Uses the same scanner entry as the ID scan but with second argument 2 and
                // InsuredCertDateListener, started from the function button of the start-date
                // select.
                IdBankScanTransActivity.Companion.start(0x65, 2, new InsuredCertDateListener(InsuredInfoFragment.this));
                return jc.m_2.a;
            }
        }
        this.getBinding().selectInsStartTime.setFuncListener(new CertDateScanClick());
        final class StartDateClick extends tc.j_2 implements sc.l_2 {
            public StartDateClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                // The tapped view arrives as the callback argument and is passed to
                // InsuredCertStartDateSetter along with the fragment, so the picker's result can
                // reach that exact view.
                TextView textView = (TextView) it;
                Context context = InsuredInfoFragment.this.getContext();
                if(context != null) {
                    // The picker opens on the stored start date as parsed by
                    // StringUtils.parseDateDefault; if there is no context, nothing is shown.
                    ViewUtilsKt.showTimePickerDefault(context, StringUtils.parseDateDefault(InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().getInsCertfValidStartDate(), null, 1), null, new InsuredCertStartDateSetter(textView, InsuredInfoFragment.this), 2);
                }
                return jc.m_2.a;
            }
        }
        this.getBinding().selectInsStartTime.setSelectListener(new StartDateClick());
        final class EndDateClick extends tc.j_2 implements sc.l_2 {
            public EndDateClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                TextView textView = (TextView) it;
                Context context = InsuredInfoFragment.this.getContext();
                if(context != null) {
                    // Same flow as the start date, reading the stored end date and handing the
                    // result to InsuredCertEndDateSetter.
                    ViewUtilsKt.showTimePickerDefault(context, StringUtils.parseDateDefault(InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().getInsCertfValidEndDate(), null, 1), null, new InsuredCertEndDateSetter(textView, InsuredInfoFragment.this), 2);
                }
                return jc.m_2.a;
            }
        }
        this.getBinding().selectInsEndTime.setSelectListener(new EndDateClick());
        final class LongTermClick extends tc.j_2 implements sc.l_2 {
            public LongTermClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                // The select views have no text listener, so this handler writes the fixed date to
                // both the view and the model; updating only one would leave them out of step.
                InsuredInfoFragment.this.getBinding().selectInsEndTime.setText("2099-12-31");
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setInsCertfValidEndDate("2099-12-31");
                return jc.m_2.a;
            }
        }
        // The OCR listener of the end-date select is what applies the fixed date.
        this.getBinding().selectInsEndTime.setOcrListener(new LongTermClick());
        final class LinkerNameChanged extends tc.j_2 implements sc.l_2 {
            public LinkerNameChanged() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                String s = (String) it;
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setLinkerName(s);
                return jc.m_2.a;
            }
        }
        this.getBinding().inputLinkerName.setOnTextChanged(new LinkerNameChanged());
        // The linker name gets the same 30-character cap as the insured name.
        this.getBinding().inputLinkerName.getEditView().setFilters(new InputFilter.LengthFilter[] {new InputFilter.LengthFilter(30)});
        final class PhoneNumberChanged extends tc.j_2 implements sc.l_2 {
            public PhoneNumberChanged() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                String s = (String) it;
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setInsPhoneNumber(s);
                return jc.m_2.a;
            }
        }
        this.getBinding().inputLinkerPhoneNumber.setOnTextChanged(new PhoneNumberChanged());
        // The phone input allows at most 11 characters; an input type of 2 is
        // InputType.TYPE_CLASS_NUMBER, which asks for a numeric keyboard.
        this.getBinding().inputLinkerPhoneNumber.getEditView().setFilters(new InputFilter.LengthFilter[] {new InputFilter.LengthFilter(11)});
        this.getBinding().inputLinkerPhoneNumber.getEditView().setInputType(2);
        final class AddressChanged extends tc.j_2 implements sc.u_2 {
            public AddressChanged() {
                super(7);
            }

            @Override
            public Object p(Object provinceArg, Object cityArg, Object districtArg, Object townArg, Object villageArg, Object addressArg, Object codeArg) {
                // All seven arguments are cast unchecked, so AddressLayout must deliver five
                // KeyValue values followed by two strings in exactly this order, or a
                // ClassCastException follows.
                KeyValue province = (KeyValue) provinceArg;
                KeyValue city = (KeyValue) cityArg;
                KeyValue district = (KeyValue) districtArg;
                KeyValue town = (KeyValue) townArg;
                KeyValue village = (KeyValue) villageArg;
                String address = (String) addressArg;
                String code = (String) codeArg;
                // Code and name are stored separately for each level, so refreshUi can rebuild the
                // same KeyValue pairs later; the address text and address code are stored last.
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setProvinceCode(province.getKey());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setProvinceName(province.getValue());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setCityCode(city.getKey());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setCityNanme(city.getValue());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setDistrictCode(district.getKey());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setDistrictName(district.getValue());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setTownCode(town.getKey());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setTownName(town.getValue());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setVillageCode(village.getKey());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setVillageName(village.getValue());
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setInsAddress(address);
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setInsAddressCode(code);
                return jc.m_2.a;
            }
        }
        this.getBinding().addressLayout.setOnSelectListener(new AddressChanged());
        final class BankChanged extends tc.j_2 implements sc.r_2 {
            public BankChanged() {
                super(4);
            }

            @Override
            public Object j(Object provinceNameArg, Object cityNameArg, Object bankNameArg, Object bankCodeArg) {
                String provinceName = (String) provinceNameArg;
                String cityName = (String) cityNameArg;
                String bankName = (String) bankNameArg;
                String bankCode = (String) bankCodeArg;
                // The four strings land in provincialName, urbanName, bankName and bankCode, which
                // refreshUi reads back in the same order for setBankInfo.
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setProvincialName(provinceName);
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setUrbanName(cityName);
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setBankName(bankName);
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setBankCode(bankCode);
                return jc.m_2.a;
            }
        }
        this.getBinding().bankLayout.setOnSelectedListener(new BankChanged());
        final class AccountNoChanged extends tc.j_2 implements sc.l_2 {
            public AccountNoChanged() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                String s = (String) it;
                InsuredInfoFragment.this.getViewModel().insuredDetails.getInsuredInfo().setAccountNo(s);
                return jc.m_2.a;
            }
        }
        this.getBinding().inputAccountNo.setOnTextChanged(new AccountNoChanged());
        // The account number uses the numeric input type and always shows its OCR button, unlike
        // the ID field, whose button depends on the ID type.
        this.getBinding().inputAccountNo.getEditView().setInputType(2);
        this.getBinding().inputAccountNo.setOcrVisible(true);
        final class BankCardScanClick extends tc.j_2 implements sc.l_2 {
            public BankCardScanClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                // Bank card scanning starts the scanner with arguments 0x66 and 1, and
                // BankCardRecognizedHandler receives the outcome.
                IdBankScanTransActivity.Companion.start(0x66, 1, new BankCardRecognizedHandler(InsuredInfoFragment.this));
                return jc.m_2.a;
            }
        }
        this.getBinding().inputAccountNo.setOnSearchClick(new BankCardScanClick());
        final class SearchClick extends tc.j_2 implements sc.l_2 {
            public SearchClick() {
                super(1);
            }

            @Override
            public Object h(Object it) {
                // Shows the loading indicator before the request starts.
                InsuredInfoFragment.this.showLoading("加载中...");
                InsuranceFormViewModel viewModel = InsuredInfoFragment.this.getViewModel();
                // The liveData builder runs FetchInsuredInfoCoroutine on the IO dispatcher once an
                // observer is active, and keeps it alive for DEFAULT_TIMEOUT after the last
                // observer leaves; each tap builds a new LiveData, so each tap starts its own
                // fetch.
                LiveData data = CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new FetchInsuredInfoCoroutine(viewModel, null));
                InsuredInfoFragment fragment = InsuredInfoFragment.this;
                // With the fragment as lifecycle owner, results are delivered only while it is at
                // least STARTED, and the observer is removed when it is destroyed;
                // CallbackDispatcher gets the fragment to handle the result.
                data.observe(fragment, new CallbackDispatcher(fragment));
                return jc.m_2.a;
            }
        }
        // onClickSearch is a plain field, so this assignment replaces any earlier search handler
        // on the account input.
        this.getBinding().inputAccountNo.onClickSearch = new SearchClick();
        // Runs after every listener is attached, so the views show the current model values; if
        // insType is not accepted against getAppType this throws, and the validation below is
        // never scheduled.
        this.refreshUi();
        Lifecycle lifecycle = this.getLifecycle();
        final class ValidateOnResume extends tc.j_2 implements sc.a_2 {
            public ValidateOnResume() {
                super(0);
            }

            @Override
            public Object b() {
                InsuranceFormViewModel viewModel = InsuredInfoFragment.this.getViewModel();
                // Validates through the view model with step argument 1 and the remaining
                // arguments left to their defaults.
                InsuranceFormViewModel.validateStepWithDefaults(viewModel, 1, null, 2);
                return jc.m_2.a;
            }
        }
        // Hands the validation to LifecycleUtilsKt.runOnResume with this fragment's lifecycle, so
        // when and how often it runs is decided by that helper rather than here.
        LifecycleUtilsKt.runOnResume(lifecycle, new ValidateOnResume());
    }

}
