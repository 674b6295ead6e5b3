/*
 * Shows one land record in a centered popup: certificate, name, area, contractor name and ID
 * number, a yes/no flow flag and four boundaries, either read-only or editable. onCreate looks up
 * every child view, builds the binding, copies the record into the views through
 * setOrGetViewData(true), enables the inputs only when editable is true, and attaches the cancel,
 * confirm and flow-picker handlers. The reverse copy, setOrGetViewData(false), writes the current
 * input texts back into the same record object, and outside classes reach both directions through
 * the static syncViewData and setViewData helpers. The binding exists only once onCreate has run,
 * so getBinding and both copy directions fail if called earlier.
 */
package com.dalverio.survey.ui.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.LandConfirmationBinding;
import app.survey.typeselect.LandConfirmCancelAction;
import app.survey.typeselect.LandConfirmSubmitAction;
import app.survey.typeselect.LandConfirmYesNoPicker;
import app.util.CommonUtils;
import app.util.SurveyUtils;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ScreenUtils;

@SuppressLint("ViewConstructor")
public final class LandConfirmDialog extends CenterPopupView {

    /**
     * Assigned once in onCreate through setBinding; read only through getBinding, which throws
     * while this is still null.
     */
    public LandConfirmationBinding binding;
    public final String landTitle;
    /**
     * The record is both the source shown in the views and the target of the read-back, so reading
     * back changes the caller's object in place rather than a copy.
     */
    public final PrpcmobileLandDetailDto land;
    public final boolean editable;

    /**
     * Stored for the dialog's click actions, which are given the dialog itself; nothing in this
     * class invokes it.
     */
    public final Function1<PrpcmobileLandDetailDto, Unit> onConfirm;

    /**
     * Only stores the arguments; no view is touched until onCreate, and the wildcard-typed
     * callback is cast to the field's exact type.
     */
    public LandConfirmDialog(Context context, String landTitle, PrpcmobileLandDetailDto land, boolean editable, Function1<? super PrpcmobileLandDetailDto, Unit> onConfirm) {
        super(context);
        this.landTitle = landTitle;
        this.land = land;
        this.editable = editable;
        this.onConfirm = (Function1<PrpcmobileLandDetailDto, Unit>) onConfirm;
    }

    /** Same as syncViewData. */
    public static final void setViewData(LandConfirmDialog dialog, boolean isSet) {
        syncViewData(dialog, isSet);
    }

    /**
     * isSet true pushes the record into the views, false pulls the views into the record; both
     * require onCreate to have run.
     */
    public static final void syncViewData(LandConfirmDialog dialog, boolean isSet) {
        dialog.setOrGetViewData(isSet);
    }

    /**
     * Each of the ten fields maps one-to-one between the record and a view, so a field added to
     * one branch must be added to the other to round-trip.
     */
    private void setOrGetViewData(boolean isSet) {
        if (isSet) {
            getBinding().confirmationCodeLayout.setText(land.getLandCertificate());
            getBinding().confirmationNameLayout.setText(land.getLandName());
            getBinding().confirmationAreaLayout.setText(land.getLandArea());
            getBinding().contractorNameLayout.setText(land.getContractorName());
            getBinding().contractorIdNoLayout.setText(land.getContractorIdentifyNo());
            getBinding().flowLayout.setText(land.isFlow());
            getBinding().eastLayout.setText(land.getEast());
            getBinding().southLayout.setText(land.getSouth());
            getBinding().westLayout.setText(land.getWest());
            getBinding().northLayout.setText(land.getNorth());
        } else {
            land.setLandCertificate(getBinding().confirmationCodeLayout.getEditView().getText().toString());
            land.setLandName(getBinding().confirmationNameLayout.getEditView().getText().toString());
            land.setLandArea(getBinding().confirmationAreaLayout.getEditView().getText().toString());
            land.setContractorName(getBinding().contractorNameLayout.getEditView().getText().toString());
            land.setContractorIdentifyNo(getBinding().contractorIdNoLayout.getEditView().getText().toString());
            // Only the exact text "是" is stored as "是"; any other text, including an empty
            // selection, becomes "否", so the record never gets a third value from here.
            land.setFlow(!Intrinsics.areEqual(getBinding().flowLayout.getTextView().getText().toString(), "是") ? "否":"是");
            land.setEast(getBinding().eastLayout.getEditView().getText().toString());
            land.setSouth(getBinding().southLayout.getEditView().getText().toString());
            land.setWest(getBinding().westLayout.getEditView().getText().toString());
            land.setNorth(getBinding().northLayout.getEditView().getText().toString());
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.activity_land_confirmation;
    }


    @Override
    public void onCreate() {
        // contentView is the popup's content root; each view is found by a recursive ID search
        // beneath it.
        View view = super.contentView;
        // i always holds the ID of the last lookup, so when a lookup returns null the exception
        // below can name exactly that view.
        int i = R.id.confirmationAreaLayout;
        UnitInputLayout confirmationAreaLayout = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
        if (confirmationAreaLayout != null) {
            i = R.id.confirmationCodeLayout;
            UnitInputLayout unitInputLayout = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
            if (unitInputLayout != null) {
                i = R.id.confirmationNameLayout;
                UnitInputLayout unitInputLayout2 = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
                if (unitInputLayout2 != null) {
                    i = R.id.contractorIdNoLayout;
                    UnitInputLayout unitInputLayout3 = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
                    if (unitInputLayout3 != null) {
                        i = R.id.contractorNameLayout;
                        UnitInputLayout unitInputLayout4 = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
                        if (unitInputLayout4 != null) {
                            i = R.id.eastLayout;
                            UnitInputLayout eastLayout = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
                            if (eastLayout != null) {
                                i = R.id.flowLayout;
                                SelectLayout flowLayout = (SelectLayout) CommonUtils.findViewByIdRecursive(view, i);
                                if (flowLayout != null) {
                                    i = R.id.northLayout;
                                    UnitInputLayout northLayout = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
                                    if (northLayout != null) {
                                        i = R.id.southLayout;
                                        UnitInputLayout southLayout = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
                                        if (southLayout != null) {
                                            i = R.id.tv_cancel;
                                            TextView tv_cancel = (TextView) CommonUtils.findViewByIdRecursive(view, i);
                                            if (tv_cancel != null) {
                                                i = R.id.tv_confirm;
                                                TextView tv_confirm = (TextView) CommonUtils.findViewByIdRecursive(view, i);
                                                if (tv_confirm != null) {
                                                    i = R.id.tv_title;
                                                    TextView tv_title = (TextView) CommonUtils.findViewByIdRecursive(view, i);
                                                    if (tv_title != null) {
                                                        i = R.id.westLayout;
                                                        UnitInputLayout westLayout = (UnitInputLayout) CommonUtils.findViewByIdRecursive(view, i);
                                                        if (westLayout != null) {
                                                            // The root is cast to LinearLayout, and the
                                                            // constructor takes the root then thirteen views in
                                                            // a fixed order that differs from the lookup order,
                                                            // so the argument positions matter.
                                                            setBinding(new LandConfirmationBinding((LinearLayout) view, confirmationAreaLayout, unitInputLayout, unitInputLayout2, unitInputLayout3, unitInputLayout4, eastLayout, flowLayout, northLayout, southLayout, tv_cancel, tv_confirm, tv_title, westLayout));
                                                            getBinding().tvTitle.setText(landTitle);
                                                            //view数据
                                                            setOrGetViewData(true);
                                                            getBinding().confirmationCodeLayout.setEnabled(editable);//证书编号
                                                            getBinding().confirmationNameLayout.setEnabled(editable);
                                                            getBinding().confirmationAreaLayout.setEnabled(editable);//面积
                                                            // Only the area field gets this extra input
                                                            // configuration from SurveyUtils, with the arguments
                                                            // 20 and 8.
                                                            SurveyUtils.configureInputField(getBinding().confirmationAreaLayout.getEditView(), 20, 8);
                                                            getBinding().contractorNameLayout.setEnabled(editable);//承包方
                                                            getBinding().contractorIdNoLayout.setEnabled(editable);//承包方id
                                                            getBinding().flowLayout.setEnabled(editable);//是否流转
                                                            getBinding().eastLayout.setEnabled(editable);//东
                                                            getBinding().southLayout.setEnabled(editable);//南
                                                            getBinding().westLayout.setEnabled(editable);//西
                                                            getBinding().northLayout.setEnabled(editable);//北

                                                            // Cancel and confirm each get a throttled click
                                                            // handler built with this dialog, so the actions can
                                                            // reach the binding and the record.
                                                            ViewUtilsKt.setThrottledClickDefault(getBinding().tvCancel, 0L, new LandConfirmCancelAction(this), 1);
                                                            ViewUtilsKt.setThrottledClickDefault(getBinding().tvConfirm, 0L, new LandConfirmSubmitAction(this), 1);
                                                            // The flow field is chosen through a picker listener
                                                            // rather than typed, which is why its read-back uses
                                                            // getTextView instead of getEditView.
                                                            getBinding().flowLayout.setSelectListener(new LandConfirmYesNoPicker(this));

                                                            // Returning here skips the throw below, which is
                                                            // reached only when some lookup came back null.
                                                            return;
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
        }
        // i still names the view whose lookup failed, so the message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has set the binding.
     */
    public final LandConfirmationBinding getBinding() {
        LandConfirmationBinding landConfirmationBinding = this.binding;
        if (landConfirmationBinding != null) {
            return landConfirmationBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public int getMaxHeight() {
        // Multiplying before dividing keeps integer precision: a 2000-pixel screen gives 2000 * 3
        // / 5 = 1200.
        return ScreenUtils.getScreenHeight() * 3 / 5;
    }

    /**
     * Rejects null, so once onCreate has run the binding can never be cleared back to null through
     * this setter.
     */
    public final void setBinding(LandConfirmationBinding landConfirmationBinding) {
        Intrinsics.checkNotNullParameter(landConfirmationBinding, "<set-?>");
        this.binding = landConfirmationBinding;
    }

}
