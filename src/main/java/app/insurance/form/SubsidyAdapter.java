/*
 * Binds each subsidy of the insurance form to a row with a numbered header, a way picker, a type
 * picker and two amount inputs. Picker clicks open single-choice popups whose callbacks write the
 * chosen key into the row's SubsidyInfo and call refreshInputVisibility, which shows either the
 * rate or the premium input. Text typed into the inputs goes straight into the same SubsidyInfo.
 * The way popup is fed by filterSubsidyWays, which narrows the choices by flags on the main
 * application info in the activity-scoped InsuranceFormViewModel.
 */
package app.insurance.form;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.model.SubsidyInfo;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.ui.callback.CallbackDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mivoto.FormatUtil;
import app.util.SurveyUtils;
import app.insurance.viewmodel.InsuranceFormViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubsidyAdapter extends BaseListAdapter<SubsidyInfo> {

    public final Function1<SubsidyInfo, Unit> onItemSelected;
    public final Lazy viewModelLazy;

    /** Subsidy ways offered for an item: ways already used by the other items are left out. */
    public final List<KeyValue> filterSubsidyWays(String subsidyCode) {
        List<KeyValue> result;
        // The flags are checked in order, so when isZhongYang is true the isDiFang branch is never
        // reached. The first branch offers every subsidy way, the second every way except key
        // "03", and the last only the way with key "07".
        if (((InsuranceFormViewModel)this.viewModelLazy.getValue())
				.insuredDetails.getAppMainInfo().isZhongYang()) {
            result = new ArrayList<>();
            for (KeyValue way : KeyValueKt.getSubsidyWay()) {
                // Other rows are those whose code differs from the one passed in, so the caller's
                // row and any row sharing its code never block that code. E.g. with rows coded A
                // and B and A passed in, B is dropped while A stays selectable.
                List<Object> others = new ArrayList<>();
                for (Object item : this.getData()) {
                    if (!Intrinsics.areEqual(((SubsidyInfo) item).getSubsidyCode(), subsidyCode)) {
                        others.add(item);
                    }
                }
                List<String> usedCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
                for (Object item : others) {
                    usedCodes.add(((SubsidyInfo) item).getSubsidyCode());
                }
                // A way is kept only if no other row already uses its key, so two rows cannot pick
                // the same way through this popup.
                if (!usedCodes.contains(way.getKey())) {
                    result.add(way);
                }
            }
        } else if (((InsuranceFormViewModel)this.viewModelLazy.getValue())
				.insuredDetails.getAppMainInfo().isDiFang()) {
            List<KeyValue> ways = new ArrayList<>();
            for (KeyValue way : KeyValueKt.getSubsidyWay()) {
                if (!Intrinsics.areEqual(way.getKey(), "03")) {
                    ways.add(way);
                }
            }
            result = new ArrayList<>();
            for (KeyValue way : ways) {
                List<Object> others = new ArrayList<>();
                for (Object item : this.getData()) {
                    if (!Intrinsics.areEqual(((SubsidyInfo) item).getSubsidyCode(), subsidyCode)) {
                        others.add(item);
                    }
                }
                List<String> usedCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
                for (Object item : others) {
                    usedCodes.add(((SubsidyInfo) item).getSubsidyCode());
                }
                if (!usedCodes.contains(way.getKey())) {
                    result.add(way);
                }
            }
        } else {
            List<KeyValue> ways = new ArrayList<>();
            for (KeyValue way : KeyValueKt.getSubsidyWay()) {
                if (Intrinsics.areEqual(way.getKey(), "07")) {
                    ways.add(way);
                }
            }
            result = new ArrayList<>();
            for (KeyValue way : ways) {
                List<Object> others = new ArrayList<>();
                for (Object item : this.getData()) {
                    if (!Intrinsics.areEqual(((SubsidyInfo) item).getSubsidyCode(), subsidyCode)) {
                        others.add(item);
                    }
                }
                List<String> usedCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
                for (Object item : others) {
                    usedCodes.add(((SubsidyInfo) item).getSubsidyCode());
                }
                if (!usedCodes.contains(way.getKey())) {
                    result.add(way);
                }
            }
        }
        return result;
    }

    @Override
    public void convert(BaseViewHolder holder, SubsidyInfo item) {
        SubsidyInfo subsidy = (SubsidyInfo) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(subsidy, "item");
        NumberAndDeleteLayout deleteLayout = (NumberAndDeleteLayout)holder.getView(R.id.deleteLayout);
        SelectLayout subsidyWayLayout = (SelectLayout)holder.getView(R.id.btnSubsidyWay);
        SelectLayout subsidyTypeLayout = (SelectLayout)holder.getView(R.id.btnSubsidyType);
        UnitInputLayout rateInput = (UnitInputLayout) holder.getView(R.id.inputSubsidyRate);
        UnitInputLayout premiumInput = (UnitInputLayout)holder.getView(R.id.inputLayout);
        // The header is the prefix plus the one-based position under the pattern %03d, e.g. the
        // first subsidy shows 001.
        deleteLayout.setNumber("补贴" + FormatUtil.format(new Object[]{this.getData().indexOf(subsidy) + 1}, 1, "%03d", "format(this, *args)"));
        Iterable entries = KeyValueKt.getSubsidyWay();
        Iterator iterator = entries.iterator();
		
        Object element;
		// Linear search for the way whose key equals the subsidy code; element stays null when
		// nothing matches, and the label then falls back to an empty string.
		while (true) {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
			
            element = iterator.next();
            KeyValue candidate = (KeyValue)element;
            if (Intrinsics.areEqual(candidate.getKey(), subsidy.getSubsidyCode())) {
                break;
            }
        }

        KeyValue subsidyWay = (KeyValue)element;
        String label = subsidyWay != null ? subsidyWay.getValue() : null;
        if (label == null) {
            label = "";
        }
        subsidyWayLayout.setText(label);
        subsidyWayLayout.setSelectListener(new SubsidyWayPicker(this, subsidy, subsidyWayLayout, holder));

        entries = KeyValueKt.getSubsidyType();
        iterator = entries.iterator();
		
        // The outer loop runs once: the inner do-while advances until a type key matches the
        // subsidy type, and on running out sets element to null and breaks to the outer break, so
        // the same empty-label fallback applies.
        while (true) {
            boolean found;
			do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
                KeyValue candidate = (KeyValue)element;
                found = Intrinsics.areEqual(candidate.getKey(), subsidy.getSubsidyType());
            } while(!found);
            break;
        }
        KeyValue subsidyType = (KeyValue)element;
        label = subsidyType != null ? subsidyType.getValue() : null;
        if (label == null) {
            label = "";
        }
        subsidyTypeLayout.setText(label);
        subsidyTypeLayout.setSelectListener(new SubsidyTypePicker(this, subsidy, subsidyTypeLayout, holder));
        // Text changes are written into the model as raw strings; the rate input carries a % unit
        // and the premium input a yuan unit.
        rateInput.setOnTextChanged(new SubsidyRateSetter(subsidy));
        SurveyUtils.configureInputField(rateInput.getEditView(), 8, 2);
        rateInput.setUnit("%");
        premiumInput.setOnTextChanged(new SubsidyPremiumSetter(subsidy));
        SurveyUtils.configureInputField(premiumInput.getEditView(), 10, 2);
        premiumInput.setUnit("元");
        this.refreshInputVisibility(subsidy, holder);
    }

    /** Shows the rate input for the first subsidy type and the premium input otherwise, clearing the hidden value. */
    public final void refreshInputVisibility(SubsidyInfo subsidy, BaseViewHolder holder) {
        UnitInputLayout rateInput = (UnitInputLayout)holder.getView(R.id.inputSubsidyRate);
        UnitInputLayout premiumInput = (UnitInputLayout)holder.getView(R.id.inputLayout);
        // Throws NoSuchElementException if the type list is empty. E.g. when the subsidy's type
        // equals the first type's key, the rate input is shown and refilled from the model and the
        // stored premium is emptied; any other type, an unset one included, shows the premium
        // input and empties the stored rate.
        if (Intrinsics.areEqual(subsidy.getSubsidyType(), ((KeyValue) CollectionsKt.first(KeyValueKt.getSubsidyType())).getKey())) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the hidden input takes no space.
            rateInput.setVisibility(0);
            premiumInput.setVisibility(8);
            rateInput.setText(subsidy.getSubsidyRate());
            SurveyUtils.configureInputField(rateInput.getEditView(), 8, 2);
			subsidy.setSubsidyPremium("");
        } else {
            rateInput.setVisibility(8);
            premiumInput.setVisibility(0);
            SurveyUtils.configureInputField(premiumInput.getEditView(), 8, 2);
            premiumInput.setText(subsidy.getSubsidyPremium());
			subsidy.setSubsidyRate("");
        }

    }

    /**
     * The context must be a BaseActivity for the lazy ViewModel lookup. Delete, both pickers and
     * the rate input are registered as child click views, and their clicks go to a
     * CallbackDispatcher built around this adapter.
     */
    public SubsidyAdapter(Context context, Function1 onItemSelected) {
        super(R.layout.adapter_insurance_subsidy, null, 2, null);
        this.onItemSelected = (Function1<SubsidyInfo, Unit>) onItemSelected;
        this.viewModelLazy = LazyKt.lazy(new SubsidyViewModelLazy(context));
        this.addChildClickViewIds(R.id.btnDelete, R.id.btnSubsidyWay, R.id.btnSubsidyType, R.id.inputSubsidyRate);
        this.setOnItemChildClickListener(new CallbackDispatcher(this));
    }

    /**
     * Looks up the activity-scoped InsuranceFormViewModel on first use, so every caller in the
     * same activity gets the same instance; a context that is not a BaseActivity throws
     * ClassCastException.
     */
    public static final class SubsidyViewModelLazy extends Lambda implements Function0 {

        public final Context context;

        public SubsidyViewModelLazy(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            Context context = this.context;
            BaseActivity activity = (BaseActivity) context;
            return (InsuranceFormViewModel) new ViewModelProvider(activity).get(InsuranceFormViewModel.class);
        }
    }
}
