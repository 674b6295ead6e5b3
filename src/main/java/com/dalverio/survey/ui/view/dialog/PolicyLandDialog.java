/*
 * Builds one TopographicReq in a centered popup from whichever of three criteria the user picks
 * (policy number, farmer name or farmer ID number) and hands it to the caller's onSubmit callback.
 * The request is created once in the constructor with the current user code and fixed literal
 * defaults, then changed in place. A text listener writes the typed text into the field chosen by
 * inputMode, and each criterion tab clears all three fields through resetInputs before switching
 * mode. onCreate must bind every view before any handler runs. Pressing the done button passes the
 * request on, blanks the input and dismisses the popup.
 */
package com.dalverio.survey.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.calnovex.dao.UserPrefs;
import binding.ChartViewsHolder;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.map.TopographicReq;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PolicyLandDialog extends CenterPopupView {

    /**
     * Called with the dialog's own request instance, not a copy, when the done button is clicked.
     */
    public final Function1<TopographicReq, Unit> onSubmit;

    public PolicyLandDialog(Context context, Function1<? super TopographicReq, Unit> onSubmit) {
        super(context);
        // Narrowing the parameter from ? super TopographicReq to TopographicReq is an unchecked
        // cast that changes only the static type. The callback is only ever invoked with a
        // TopographicReq.
        this.onSubmit = (Function1<TopographicReq, Unit>) onSubmit;
        // Only the user code comes from outside. The remaining arguments are fixed literals, and
        // the search criteria are filled in later through setters.
        this.request = new TopographicReq(
                UserPrefs.getCurrentUserCode(),
                "1",
                "10",
                "",
                "",
                ""
        );
    }

    /**
     * Set in onCreate. The click handlers and resetInputs read it, so they cannot run usefully
     * before onCreate has bound the views.
     */
    public ChartViewsHolder binding;

    /**
     * Final and shared: every edit by the text listener and by resetInputs lands in this one
     * object, and it is the same object onSubmit receives.
     */
    public final TopographicReq request;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_policy_land;
    }

    @Override
    public int getMaxWidth() {
        // Same width rule as getPopupWidth: screen width minus 24dp. For example, a 1080px screen
        // at density 3 gives 1008px.
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
    }

    @Override
    public void onCreate() {
        View rootView = this.contentView;
        final int viewId;

        // Eight views are checked in turn, and the first missing one jumps to the throw at the end
        // with its ID. The binding and listeners are set up only when all eight exist.
        Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
        if (btnDone != null) {
            TextView btnEndTime = ViewBindings.findChildViewById(rootView, R.id.btnEndTime);
            if (btnEndTime != null) {
                TextView btnStartTime = ViewBindings.findChildViewById(rootView, R.id.btnStartTime);
                if (btnStartTime != null) {
                    EditText etInsuredName = ViewBindings.findChildViewById(rootView, R.id.etInsuredName);
                    if (etInsuredName != null) {
                        EditText etRegistNo = ViewBindings.findChildViewById(rootView, R.id.etRegistNo);
                        if (etRegistNo != null) {
                            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, R.id.tvFamilyName);
                            if (tvFamilyName != null) {
                                TextView tvFamilyNo = ViewBindings.findChildViewById(rootView, R.id.tvFamilyNo);
                                if (tvFamilyNo != null) {
                                    TextView tvPolicyNo = ViewBindings.findChildViewById(rootView, R.id.tvPolicyNo);
                                    if (tvPolicyNo != null) {
                                        // From here on, the handlers reach the views through the
                                        // holder's fields (actionView, footerView, refreshLayout,
                                        // listLayout, imageView) rather than the local variables.
                                        ChartViewsHolder localBinding = new ChartViewsHolder((LinearLayoutCompat) rootView, btnDone, btnEndTime, btnStartTime, etInsuredName, etRegistNo, tvFamilyName, tvFamilyNo, tvPolicyNo);
                                        this.binding = localBinding;
                                        //设置输入监听
                                        EditText etRegistNo2 = etRegistNo;
                                        // Each text change is routed by inputMode: 0 writes the
                                        // policy number, 1 the farmer name and 2 the ID number.
                                        // For example, in mode 1, typing "Li" sets familyName to
                                        // "Li" and leaves the other two fields as resetInputs left
                                        // them.
                                        ViewUtilsKt.addTextChangeListener(etRegistNo2, new Function1<String, Unit>() {
                                            @Override
                                            public Unit invoke(String it) {
                                                // inputMode is read on every change, so a tab switch
                                                // takes effect on the next keystroke without
                                                // registering the listener again.
                                                int m = PolicyLandDialog.this.inputMode;
                                                switch (m) {
                                                    case 0: {
                                                        PolicyLandDialog.this.request.setPolicyNo(it);
                                                        return Unit.INSTANCE;
                                                    }

                                                    case 1: {
                                                        PolicyLandDialog.this.request.setFamilyName(it);
                                                        return Unit.INSTANCE;
                                                    }

                                                    case 2: {
                                                        PolicyLandDialog.this.request.setIDNo(it);
                                                        return Unit.INSTANCE;
                                                    }

                                                    // Any mode outside 0 to 2 leaves the request
                                                    // untouched.
                                                    default:
                                                        return Unit.INSTANCE;
                                                }
                                            }
                                        });
                                        //提交按钮监听
                                        Button btnDone2 = ((Button) localBinding.actionView);
                                        // The done button hands the request to onSubmit first,
                                        // then blanks the input and dismisses the popup. The
                                        // callback therefore runs while the request still holds
                                        // the last typed value.
                                        ViewUtilsKt.setThrottledClickDefault(btnDone2, 0L, new Function1<Button, Unit>() {
                                            @Override
                                            public Unit invoke(Button it) {
                                                // Passes the field itself, so the caller gets the
                                                // same object this dialog keeps editing.
                                                PolicyLandDialog.this.onSubmit.invoke(request);
                                                //查询按钮点击后，置空输入框
                                                ((EditText) binding.imageView).setText("");
                                                // Dismissal comes last, after the callback and the
                                                // clearing of the input.
                                                PolicyLandDialog.this.dismiss();
                                                return Unit.INSTANCE;
                                            }
                                        }, 1);
                                        //三个条件的点击事件
                                        TextView tvPolicyNo2 = ((TextView) localBinding.footerView);
                                        ViewUtilsKt.setThrottledClickDefault(tvPolicyNo2, 0L, new Function1<TextView, Unit>() {
                                            @Override
                                            public Unit invoke(TextView it) {
                                                // Switching criteria first restores all three tabs
                                                // to the unselected style and blanks all three
                                                // request fields, so at most one criterion is ever
                                                // set. Then the mode changes, this tab is styled as
                                                // selected, and the input is cleared with a hint
                                                // that matches the mode.
                                                PolicyLandDialog.resetInputs(PolicyLandDialog.this);
                                                PolicyLandDialog.this.inputMode = 0;
                                                ((EditText) binding.imageView).setHint("请输入保单号");
                                                ((EditText) binding.imageView).setText("");
                                                ((TextView) binding.footerView).setBackgroundResource(R.drawable.selector_policy_land_checked);
                                                ((TextView) binding.footerView).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                                return Unit.INSTANCE;
                                            }
                                        }, 1);
                                        // Same sequence as the policy-number tab, but selects mode
                                        // 1, the farmer name, and highlights this tab.
                                        TextView tvFamilyName2 = ((TextView) localBinding.refreshLayout);
                                        ViewUtilsKt.setThrottledClickDefault(tvFamilyName2, 0L, new Function1<TextView, Unit>() {
                                            @Override
                                            public Unit invoke(TextView it) {
                                                PolicyLandDialog.resetInputs(PolicyLandDialog.this);
                                                PolicyLandDialog.this.inputMode = 1;
                                                ((EditText) binding.imageView).setHint("请输农户姓名");
                                                ((EditText) binding.imageView).setText("");
                                                ((TextView) binding.refreshLayout).setBackgroundResource(R.drawable.selector_policy_land_checked);
                                                ((TextView) binding.refreshLayout).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                                return Unit.INSTANCE;
                                            }
                                        }, 1);
                                        // Same sequence again, selecting mode 2, the farmer ID
                                        // number, and highlighting this tab.
                                        TextView tvFamilyNo2 = ((TextView) localBinding.listLayout);
                                        ViewUtilsKt.setThrottledClickDefault(tvFamilyNo2, 0L, new Function1<TextView, Unit>() {
                                            @Override
                                            public Unit invoke(TextView it) {
                                                PolicyLandDialog.resetInputs(PolicyLandDialog.this);
                                                PolicyLandDialog.this.inputMode = 2;
                                                ((EditText) binding.imageView).setHint("请输入农户证件号");
                                                ((EditText) binding.imageView).setText("");
                                                ((TextView) binding.listLayout).setBackgroundResource(R.drawable.selector_policy_land_checked);
                                                ((TextView) binding.listLayout).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                                return Unit.INSTANCE;
                                            }
                                        }, 1);
                                        // Returning here skips the missing-view throw, which is
                                        // reached only when one of the eight lookups failed.
                                        return;
                                    } else {
                                        viewId = R.id.tvPolicyNo;
                                    }
                                } else {
                                    viewId = R.id.tvFamilyNo;
                                }
                            } else {
                                viewId = R.id.tvFamilyName;
                            }
                        } else {
                            viewId = R.id.etRegistNo;
                        }
                    } else {
                        viewId = R.id.etInsuredName;
                    }
                } else {
                    viewId = R.id.btnStartTime;
                }
            } else {
                viewId = R.id.btnEndTime;
            }
        } else {
            viewId = R.id.btnDone;
        }

        String missing = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    // 恢复三个条件的未选中样式并清空查询条件
    public static final void resetInputs(PolicyLandDialog dialog) {
        ((TextView) dialog.binding.footerView).setBackgroundResource(R.drawable.shape_verify_conditions_radius_1);
        ((TextView) dialog.binding.footerView).setTextColor(Color.parseColor("#ff404040"));
        ((TextView) dialog.binding.refreshLayout).setBackgroundResource(R.drawable.shape_verify_conditions_radius_1);
        ((TextView) dialog.binding.refreshLayout).setTextColor(Color.parseColor("#ff404040"));
        ((TextView) dialog.binding.listLayout).setBackgroundResource(R.drawable.shape_verify_conditions_radius_1);
        ((TextView) dialog.binding.listLayout).setTextColor(Color.parseColor("#ff404040"));
        // Clearing every field, not just the one for the old mode, means that after a tab switch
        // the request holds no criterion until the user types again. Text left over from an
        // earlier criterion is never submitted with the new one.
        dialog.request.setIDNo("");
        dialog.request.setFamilyName("");
        dialog.request.setPolicyNo("");
    }

    // 0: 保单号, 1: 农户姓名, 2: 农户证件号
    public int inputMode = 0;
}
