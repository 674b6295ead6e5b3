/*
 * Centered popup that edits a single VerifyHomeRequest. The constructor builds the request with
 * default start and end times, and onCreate binds the layout, fills each view from the request and
 * wires handlers that write every change back into it. Insured type and big risk come from
 * single-choice popups over fixed KeyValue lists, name and card number are copied on each text
 * change, and each time button opens a picker that is also given the other time. The done button
 * passes the request to the optional done callback and dismisses the popup. The listener classes
 * in this package write through getReq and getBinding, so binding must be set before they run.
 */
package com.dalverio.survey.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.VerifyHomeRequest;
import com.lxj.xpopup.core.CenterPopupView;

import databinding.DialogVerifyBinding;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;

public final class VerifyDialog extends CenterPopupView {
    /**
     * The request is built in the constructor before any view exists, so onCreate can read its
     * defaults to fill the views.
     */
    public final VerifyHomeRequest req;
    public VerifyDialog(Context context) {
        super(context);
        // Both default times are computed once, relative to the moment the dialog is constructed,
        // and are formatted the same way the pickers format later choices.
        String startTime = CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, -1, 0, 5), null, 1);
        String endTime = CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7), null, 1);
        // req is final and shared by every listener below, so all edits land on this one object.
        // Apart from the two times and an empty insuredType, every field keeps the class default.
        this.req = new VerifyHomeRequest("", 1, startTime, endTime, "", "", "", "", true, "desc", "1", 10);
    }

    /**
     * This stays null until onCreate has found every view, and getBinding returns null before
     * then.
     */
    public DialogVerifyBinding binding;

    /**
     * This optional callback receives the request when done is pressed; if it is null, the button
     * only dismisses the popup.
     */
    public Function1<? super VerifyHomeRequest, Unit> done;

    @Override
    public void onCreate() {
        final View root = this.contentView;
        // id holds the last resource looked up, so the exception after the block can name the view
        // that was missing.
        int id;
        // Every view of the layout is required; a missing one is reported by its resource name
        bind: {
            id = R.id.btnBigRisk;
            final TextView bigRiskView = ViewBindings.findChildViewById(root, id);
            if (bigRiskView == null) break bind;
            id = R.id.btnDone;
            final Button doneView = ViewBindings.findChildViewById(root, id);
            if (doneView == null) break bind;
            id = R.id.btnEndTime;
            final TextView endTimeView = ViewBindings.findChildViewById(root, id);
            if (endTimeView == null) break bind;
            id = R.id.btnInsuredType;
            final TextView insuredTypeView = ViewBindings.findChildViewById(root, id);
            if (insuredTypeView == null) break bind;
            id = R.id.btnOCR;
            final ImageView ocrView = ViewBindings.findChildViewById(root, id);
            if (ocrView == null) break bind;
            id = R.id.btnStartTime;
            final TextView startTimeView = ViewBindings.findChildViewById(root, id);
            if (startTimeView == null) break bind;
            id = R.id.etCardNo;
            final EditText cardNoView = ViewBindings.findChildViewById(root, id);
            if (cardNoView == null) break bind;
            id = R.id.etName;
            final EditText nameView = ViewBindings.findChildViewById(root, id);
            if (nameView == null) break bind;
            // This line is reached only when all eight lookups succeed; a layout root of another
            // type fails the LinearLayoutCompat cast here.
            setBinding(new DialogVerifyBinding((LinearLayoutCompat) root, bigRiskView, doneView, endTimeView,
                    insuredTypeView, ocrView, startTimeView, cardNoView, nameView));
            final TextView etInsureType = binding.btnInsuredType;
            // Finds the list entry whose key equals the current insured type; if none matches,
            // type is null and the label is left empty.
            final KeyValue type = KeyValueKt.getTBLXData().stream().filter(v -> Intrinsics.areEqual(v.getKey(), req.getInsuredType())).findFirst().orElse(null);
            etInsureType.setText(null != type ? type.getValue() : "");
            // Each throttled click opens a new single-choice popup over the same list; the choice
            // handler does the same work as InsuredTypeSelectListener.
            ViewUtilsKt.setThrottledClickDefault(etInsureType, 0, new Function1<TextView, Unit>() {
                @Override
                public Unit invoke(TextView textView) {
                    PopupUtilsKt.showSingleChoiceDefault(getContext(), KeyValueKt.getTBLXData(), false, new Function1<KeyValue, Unit>() {
                        @Override
                        public Unit invoke(KeyValue it) {
                            final boolean flag = Intrinsics.areEqual(it.getKey(), "2");
                            binding.etCardNo.setVisibility(flag ? VISIBLE : GONE);
                            binding.etName.setHint(flag ? "被保险人名称" : "投保单位或法人名称");
                            // The card number is cleared on every choice, including a repeat of
                            // the current type.
                            binding.etCardNo.setText("");
                            binding.btnInsuredType.setText(it.getValue());
                            req.setInsuredType(it.getKey());
                            return Unit.INSTANCE;
                        }
                    }, 2);
                    return Unit.INSTANCE;
                }
            }, 1);
            final TextView btnBigRisk = binding.btnBigRisk;
            // Finds the big-risk entry for the current code; the label stays empty when there is
            // no match or the entry has no any value, whereas the choice handler below shows
            // whatever String.valueOf gives.
            final KeyValue br = KeyValueKt.getBigRiskData().stream().filter(v -> Intrinsics.areEqual(v.getKey(), req.getBigRiskCode())).findFirst().orElse(null);
            btnBigRisk.setText(null != br && null != br.getAny() ? br.getAny().toString() : "");
            ViewUtilsKt.setThrottledClickDefault(btnBigRisk, 0, new Function1<TextView, Unit>() {
                @Override
                public Unit invoke(TextView textView) {
                    PopupUtilsKt.showSingleChoiceDefault(getContext(), KeyValueKt.getBigRiskData(), false, new Function1<KeyValue, Unit>() {
                        @Override
                        public Unit invoke(KeyValue it) {
                            binding.btnBigRisk.setText(String.valueOf(it.getAny()));
                            req.setBigRiskCode(it.getKey());
                            return Unit.INSTANCE;
                        }
                    }, 2);
                    return Unit.INSTANCE;
                }
            }, 1);
            final EditText nameText = binding.etName;
            // The fields are seeded before the text listeners are added, so these setText calls do
            // not run the handlers that write to req.
            nameText.setText(req.getFamilyName());
            final EditText identifyText = binding.etCardNo;
            identifyText.setText(req.getIdentifyNumber());
            // Every edit is copied into req at once, so done can hand over req without reading the
            // views.
            ViewUtilsKt.addTextChangeListener(nameText, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String it) {
                    req.setFamilyName(it);
                    return Unit.INSTANCE;
                }
            });
            ViewUtilsKt.addTextChangeListener(identifyText, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String it) {
                    req.setIdentifyNumber(it);
                    return Unit.INSTANCE;
                }
            });
            final TextView startTime = binding.btnStartTime;
            final TextView endTime = binding.btnEndTime;
            startTime.setText(req.getStartTime());
            endTime.setText(req.getEndTime());
            ViewUtilsKt.setThrottledClickDefault(startTime, 0, new Function1<TextView, Unit>() {
                @Override
                public Unit invoke(TextView textView) {
                    // The current start and end are parsed from req on each click, so each picker
                    // sees the other time's latest value.
                    ViewUtilsKt.showTimeRangePickerDefault(getContext(), CommonUtils.parseDateDefault(req.getStartTime(), null, 1), CommonUtils.dateFromNow(-4, 0, 0, 6), CommonUtils.parseDateDefault(req.getEndTime(), null, 1),
                            null, new Function1<Date, Unit>() {
                                @Override
                                public Unit invoke(Date it) {
                                    // The same format arguments as the defaults keep the string
                                    // readable by parseDateDefault on the next click.
                                    final String str = CommonUtils.formatDateDefault(it, null, 1);
                                    req.setStartTime(str);
                                    startTime.setText(str);
                                    return Unit.INSTANCE;
                                }
                            }, 8);
                    return Unit.INSTANCE;
                }
            }, 1);
            ViewUtilsKt.setThrottledClickDefault(endTime, 0, new Function1<TextView, Unit>() {
                @Override
                public Unit invoke(TextView textView) {
                    // The end picker receives the current end and the current start, both
                    // re-parsed from req when the button is clicked.
                    ViewUtilsKt.showTimeRangePickerDefault(getContext(), CommonUtils.parseDateDefault(req.getEndTime(), null, 1), CommonUtils.parseDateDefault(req.getStartTime(), null, 1), CommonUtils.dateFromNow(0, 0, 0, 7),
                            null, new Function1<Date, Unit>() {
                                @Override
                                public Unit invoke(Date it) {
                                    final String str = CommonUtils.formatDateDefault(it, null, 1);
                                    req.setEndTime(str);
                                    endTime.setText(str);
                                    return Unit.INSTANCE;
                                }
                            }, 8);
                    return Unit.INSTANCE;
                }
            }, 1);
            ViewUtilsKt.setThrottledClickDefault(binding.btnDone, 0, new Function1<Button, Unit>() {
                @Override
                public Unit invoke(Button button) {
                    // The dialog passes its own req object, and dismiss runs whether or not a
                    // callback is set.
                    if (null != done) done.invoke(req);
                    dismiss();
                    return Unit.INSTANCE;
                }
            }, 1);
            return;
        }
        // This is reached only by break bind, and it names the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final DialogVerifyBinding getBinding() {
        return binding;
    }

    /**
     * The field takes a handler for any supertype of VerifyHomeRequest; the unchecked cast returns
     * it typed for VerifyHomeRequest.
     */
    @SuppressWarnings("unchecked")
    public final Function1<VerifyHomeRequest, Unit> getDone() {
        return (Function1<VerifyHomeRequest, Unit>) done;
    }

    public final VerifyHomeRequest getReq() {
        return req;
    }

    public final void setBinding(DialogVerifyBinding binding) {
        this.binding = binding;
    }

    public final void setDone(Function1<? super VerifyHomeRequest, Unit> done) {
        this.done = done;
    }

    @Override
    public int getPopupWidth() {
        // The popup width is the screen width minus 24 dp; if dpToPx(24) gives 72 px, a 1080 px
        // screen yields 1008 px.
        return ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(24.0F);
    }

    @Override
    public int getMaxWidth() {
        // The maximum width uses the same value as the popup width, so the popup cannot grow past
        // it.
        return ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(24.0F);
    }

    @Override
    public int getImplLayoutId() {
        // This layout becomes contentView, which onCreate searches for the views it needs.
        return R.layout.dialog_verify;
    }
};
