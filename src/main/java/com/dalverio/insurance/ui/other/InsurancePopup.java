/*
 * A centered popup that edits an InsuranceReq made of edit type, risk, proposal number and ID
 * number. setData copies the caller's values into the popup's own insuranceReq and shows them in
 * any views already bound. onCreate binds the views, fills them from insuranceReq and attaches
 * listeners that write each change straight back into it. Because the request is kept current on
 * every edit, the Done button only passes insuranceReq to onConfirm, if one is set, and then
 * dismisses. setData may come before or after onCreate, since onCreate reads whatever the request
 * holds at that moment.
 */
package com.dalverio.insurance.ui.other;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.model.InsuranceReq;
import com.dalverio.survey.R;
import com.lxj.xpopup.core.CenterPopupView;

import util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.Iterator;
import java.util.List;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class InsurancePopup extends CenterPopupView {
    /**
     * Two options, with keys "NEW" and "RENEWAL". The edit-type dialog lists these, and the label
     * lookups in onCreate and setData search them against the request's edit type.
     */
    public final List<KeyValue> editTypeOptions = com.blankj.utilcode.util.f_2.p(new KeyValue[]{new KeyValue("NEW", "新保", null, false, false, 28, null), new KeyValue("RENEWAL", "续保", null, false, false, 28, null)});
    /**
     * Owned by the popup and never replaced. setData copies into it, the listeners edit it, and
     * onConfirm receives this same instance, so a caller that keeps it will see later edits.
     */
    public final InsuranceReq insuranceReq = new InsuranceReq();
    /**
     * This and the other three view fields stay null until onCreate binds them.
     */
    public SelectLayout selectTypeView;
    public SelectLayout selectRiskView;
    public UnitInputLayout inputNoView;
    public UnitInputLayout inputIdView;
    /**
     * Optional. When it is null, Done still dismisses the popup without passing the request
     * anywhere.
     */
    public kotlin.jvm.functions.Function1<? super InsuranceReq, kotlin.Unit> onConfirm;

    public InsurancePopup(Context context) {
        super(context);
        v8.e_2.h(context, "context");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_insurance;
    }

    @Override
    public int getPopupWidth() {
        // Screen width minus 24dp, which leaves about 12dp on each side once the popup is
        // centered. For example, if dp2px(24) gives 72 px on a 1080 px screen, the popup is 1008
        // px wide.
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
    }

    @Override
    public int getMaxWidth() {
        // Kept equal to getPopupWidth so the popup cannot grow past the same bound.
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
    }

    @Override
    public void onCreate() {
        View view = this.findViewById(R.id.selectType);
        v8.e_2.g(view, "findViewById(R.id.selectType)");
        this.selectTypeView = (SelectLayout) view;
        view = this.findViewById(R.id.selectRisk);
        v8.e_2.g(view, "findViewById(R.id.selectRisk)");
        this.selectRiskView = (SelectLayout) view;
        view = this.findViewById(R.id.inputNo);
        v8.e_2.g(view, "findViewById(R.id.inputNo)");
        this.inputNoView = (UnitInputLayout) view;
        view = this.findViewById(R.id.inputId);
        v8.e_2.g(view, "findViewById(R.id.inputId)");
        this.inputIdView = (UnitInputLayout) view;
        View btnDone = this.findViewById(R.id.btnDone);
        ViewUtilsKt.setThrottledClickDefault(btnDone, 0L, new DoneClickListener(this), 1);
        SelectLayout selectTypeView = this.selectTypeView;
        if (selectTypeView == null) {
            v8.e_2.t("selectType");
        }

        // 8 is View.GONE, so the edit-type row is hidden, yet its text and select listener are
        // still set below.
        selectTypeView.setVisibility(8);

        // Look up the label of the current edit type
        Iterator<KeyValue> iterator = this.editTypeOptions.iterator();
        KeyValue editType;
        while (true) {
            if (iterator.hasNext()) {
                KeyValue element = iterator.next();
                if (!v8.e_2.d(element.getKey(), this.insuranceReq.getEditType())) {
                    continue;
                }

                editType = element;
                break;
            }

            editType = null;
            break;
        }

        // If no option's key passes the check, for an edit type outside the two keys, editType is
        // null and StringUtils.orDefault decides the text that is shown.
        String editTypeText = StringUtils.orDefault(editType == null ? null : editType.getValue(), null, 1);
        selectTypeView = this.selectTypeView;
        if (selectTypeView == null) {
            v8.e_2.t("selectType");
        }

        selectTypeView.setText(editTypeText);
        selectTypeView = this.selectTypeView;
        if (selectTypeView == null) {
            v8.e_2.t("selectType");
        }

        selectTypeView.setSelectListener(new TypeSelectClickListener(this));
        SelectLayout selectRiskView = this.selectRiskView;
        if (selectRiskView == null) {
            v8.e_2.t("selectRisk");
        }

        // Shows the stored riskName. Choosing a risk later changes the text and riskCode, but not
        // riskName.
        selectRiskView.setText(this.insuranceReq.getRiskName());
        selectRiskView = this.selectRiskView;
        if (selectRiskView == null) {
            v8.e_2.t("selectRisk");
        }

        selectRiskView.setSelectListener(new RiskSelectClickListener(this));
        UnitInputLayout inputNoView = this.inputNoView;
        if (inputNoView == null) {
            v8.e_2.t("inputNo");
        }

        inputNoView.setText(this.insuranceReq.getProposalNo());
        inputNoView = this.inputNoView;
        if (inputNoView == null) {
            v8.e_2.t("inputNo");
        }

        // Every text change is copied into the request's proposal number, which is why Done can
        // use insuranceReq without reading the fields.
        inputNoView.setOnTextChanged(new ProposalNoChangeListener(this));
        inputNoView = this.inputNoView;
        if (inputNoView == null) {
            v8.e_2.t("inputNo");
        }

        // LengthFilter caps the proposal number at 22 characters. Typed or pasted text past that
        // is cut, so a 25-character paste keeps only the first 22.
        inputNoView.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
        UnitInputLayout inputIdView = this.inputIdView;
        if (inputIdView == null) {
            v8.e_2.t("inputId");
        }

        inputIdView.setText(this.insuranceReq.getIDNo());
        inputIdView = this.inputIdView;
        if (inputIdView == null) {
            v8.e_2.t("inputId");
        }

        inputIdView.setOnTextChanged(new IdNoChangeListener(this));
        inputIdView = this.inputIdView;
        if (inputIdView == null) {
            v8.e_2.t("inputId");
        }

        // ID numbers are capped at 18 characters in the same way.
        inputIdView.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        inputIdView = this.inputIdView;
        if (inputIdView == null) {
            v8.e_2.t("inputId");
        }

        inputIdView.setOcrVisible(true);
        inputIdView = this.inputIdView;
        if (inputIdView == null) {
            v8.e_2.t("inputId");
        }

        // With OCR shown, the search action starts a scan, and InputIdChangeListener writes its
        // card number into this same field.
        inputIdView.setOnSearchClick(new OcrClickListener(this));
    }

    public final void setData(InsuranceReq data) {
        v8.e_2.h(data, "data");
        // Fields are copied one by one into the popup's own request instead of keeping data, so
        // edits in the popup do not write into the caller's object.
        this.insuranceReq.setRiskCode(data.getRiskCode());
        this.insuranceReq.setRiskName(data.getRiskName());
        this.insuranceReq.setEditType(data.getEditType());
        this.insuranceReq.setProposalNo(data.getProposalNo());
        this.insuranceReq.setIDNo(data.getIDNo());
        Iterator<KeyValue> iterator = this.editTypeOptions.iterator();

        KeyValue editType;
        while (true) {
            if (iterator.hasNext()) {
                KeyValue element = iterator.next();
                if (!v8.e_2.d(element.getKey(), this.insuranceReq.getEditType())) {
                    continue;
                }

                editType = element;
                break;
            }

            editType = null;
            break;
        }

        String editTypeText = StringUtils.orDefault(editType == null ? null : editType.getValue(), null, 1);
        // Each view is null until onCreate has run. In that case only the request is updated here,
        // and onCreate later shows the copied values.
        if (this.selectTypeView != null) {
            SelectLayout selectTypeView = this.selectTypeView;
            if (selectTypeView == null) {
                v8.e_2.t("selectType");
            }

            selectTypeView.setText(editTypeText);
        }

        if (this.selectRiskView != null) {
            SelectLayout selectRiskView = this.selectRiskView;
            if (selectRiskView == null) {
                v8.e_2.t("selectRisk");
            }

            selectRiskView.setText(this.insuranceReq.getRiskName());
        }

        if (this.inputNoView != null) {
            UnitInputLayout inputNoView = this.inputNoView;
            if (inputNoView == null) {
                v8.e_2.t("inputNo");
            }

            inputNoView.setText(this.insuranceReq.getProposalNo());
        }

        if (this.inputIdView != null) {
            UnitInputLayout inputIdView = this.inputIdView;
            if (inputIdView == null) {
                v8.e_2.t("inputId");
            }

            inputIdView.setText(this.insuranceReq.getIDNo());
        }

    }

    static final class OcrClickListener extends j_2 implements l_2 {
        final InsurancePopup popup;

        OcrClickListener(InsurancePopup popup) {
            super(1);
            this.popup = popup;
        }

        @Override
        public Object h(Object o) {
            v8.e_2.h((kotlin.Unit) o, "it");
            // The scan result arrives through InputIdChangeListener, which holds this popup so it
            // can reach inputIdView.
            IdBankScanTransActivity.Companion.startScan(101, 1, new InputIdChangeListener(this.popup));
            return m_2.a;
        }
    }

    static final class IdNoChangeListener extends j_2 implements l_2 {
        final InsurancePopup popup;

        IdNoChangeListener(InsurancePopup popup) {
            super(1);
            this.popup = popup;
        }

        @Override
        public Object h(Object o) {
            String text = (String) o;
            v8.e_2.h(text, "it");
            // Keeps the request's ID number in step with each edit of the ID field.
            this.popup.insuranceReq.setIDNo(text);
            return m_2.a;
        }
    }

    static final class RiskSelectClickListener extends j_2 implements l_2 {
        final InsurancePopup popup;

        RiskSelectClickListener(InsurancePopup popup) {
            super(1);
            this.popup = popup;
        }

        @Override
        public Object h(Object o) {
            TextView view = (TextView) o;
            v8.e_2.h(view, "it");
            Context context = this.popup.getContext();
            v8.e_2.g(context, "context");
            // The dialog lists KeyValue.Companion.getInsuranceKVs(). RiskSelectListener applies
            // the pick to the request and to the clicked view.
            DialogUtils.showSelectDialog(context, KeyValue.Companion.getInsuranceKVs(), false, new RiskSelectListener(this.popup, view), 2);
            return m_2.a;
        }
    }

    static final class TypeSelectClickListener extends j_2 implements l_2 {
        final InsurancePopup popup;

        TypeSelectClickListener(InsurancePopup popup) {
            super(1);
            this.popup = popup;
        }

        @Override
        public Object h(Object o) {
            TextView view = (TextView) o;
            v8.e_2.h(view, "it");
            Context context = this.popup.getContext();
            v8.e_2.g(context, "context");
            // Offers only the popup's editTypeOptions; EditTypeSelectListener applies the chosen
            // key and label.
            DialogUtils.showSelectDialog(context, this.popup.editTypeOptions, false, new EditTypeSelectListener(this.popup, view), 2);
            return m_2.a;
        }
    }

    static final class ProposalNoChangeListener extends j_2 implements l_2 {
        final InsurancePopup popup;

        ProposalNoChangeListener(InsurancePopup popup) {
            super(1);
            this.popup = popup;
        }

        @Override
        public Object h(Object o) {
            String text = (String) o;
            v8.e_2.h(text, "it");
            this.popup.insuranceReq.setProposalNo(text);
            return m_2.a;
        }
    }

    static final class DoneClickListener extends j_2 implements l_2 {
        final InsurancePopup popup;

        DoneClickListener(InsurancePopup popup) {
            super(1);
            this.popup = popup;
        }

        @Override
        public Object h(Object o) {
            // There is no validation: empty or partly filled fields are passed on as they are. The
            // callback runs before dismiss().
            kotlin.jvm.functions.Function1 onConfirm = this.popup.onConfirm;
            if (onConfirm != null) {
                onConfirm.invoke(this.popup.insuranceReq);
            }

            this.popup.dismiss();
            return m_2.a;
        }
    }
}
