/*
 * One Observer class serves several LiveData streams of LoanApplyActivity, chosen by the type
 * passed at construction: 0 handles a request whose failure closes the form, 1 a policy-count
 * lookup, 2 the form mode, 3 a refresh of amount and term, and any other number a submission
 * result. The Result-carrying cases 1 and default dismiss the progress dialog and then update the
 * form or show a toast. On success, case 1 posts true to phoneRequired, the flag that case 2 reads
 * to switch the layout.
 */
package app.agri;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.logic.model.bean.LoanPolicyCount;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import java.util.List;

import kotlin.Result;

public final class LoanApplyObserver implements Observer<Object> {
    // Selects which of the activity's LiveData values this observer handles
    public final int type;
    public final LoanApplyActivity activity;

    /**
     * type must match the attached stream: cases 0, 1 and default cast obj to Result, so a
     * mismatch throws ClassCastException.
     */
    public LoanApplyObserver(LoanApplyActivity loanApplyActivity, int type) {
        this.type = type;
        this.activity = loanApplyActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                LoanApplyActivity loanApplyActivity = this.activity;
                Result result = (Result) obj;
                // Only a failure acts here, with a toast and finish(); a success value is ignored.
                if (jc.g_2.value(result) instanceof Result.Failure) {
                    ToastHelper.Companion.showError("贷款支行信息请求失败！");
                    loanApplyActivity.finish();
                }
                return;
            }
            case 1: {
                LoanApplyActivity loanApplyActivity = this.activity;
                Result result = (Result) obj;
                // Dismissed before the result is inspected, so the dialog closes on success, on
                // failure and on a null payload alike.
                loanApplyActivity.dismissDialog();
                Object value = jc.g_2.value(result);
                if (!(value instanceof Result.Failure)) {
                    LoanPolicyCount loanPolicyCount = (LoanPolicyCount) value;
                    // A successful but null LoanPolicyCount leaves every field and phoneRequired
                    // unchanged, and no toast is shown.
                    if (loanPolicyCount != null) {
                        ((UnitInputLayout) loanApplyActivity.getBinding().loanPolicyCount).setText(loanPolicyCount.getCount() + "单");
                        ((UnitInputLayout) loanApplyActivity.getBinding().loanPolicyAmount).setText(loanPolicyCount.getAmount() + "元");
                        ((UnitInputLayout) loanApplyActivity.getBinding().loanPolicyPremium).setText(loanPolicyCount.getPremium() + "元");
                        // Joins the item names with 、 between them: for A, B, C the loop appends
                        // "A、", "B、" and then "C", because only index size - 1 gets no separator.
                        StringBuffer stringBuffer = new StringBuffer();
                        List itemNames = kotlin.collections.CollectionsKt.toList(loanPolicyCount.getItemName());
                        int index = 0;
                        for (Object item : itemNames) {
                            int nextIndex = index + 1;
                            String itemName = (String) item;
                            if (index != itemNames.size() - 1) {
                                stringBuffer.append(itemName + "、");
                            } else {
                                stringBuffer.append(itemName);
                            }
                            index = nextIndex;
                        }
                        String itemText = stringBuffer.toString();
                        boolean isEmpty = false;
                        // An empty join, as from an empty item list, shows 无 instead of a blank
                        // field.
                        if (itemText.length() == 0) {
                            isEmpty = true;
                        }
                        ((UnitInputLayout) loanApplyActivity.getBinding().loanPolicyItems).setText(isEmpty ? "无" : stringBuffer.toString());
                        // postValue delivers on a later main-thread pass, after the three policy
                        // fields above have been filled.
                        loanApplyActivity.getViewModel().phoneRequired.postValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                // Falls back to a fixed no-policy message when the failure has no throwable or its
                // message is null.
                Throwable error = jc.g_2.a(value);
                String message = error != null ? error.getMessage() : null;
                if (message == null) {
                    message = "该农户无保单信息！";
                }
                ToastHelper.Companion.showError(message);
                return;
            }
            case 2: {
                LoanApplyActivity loanApplyActivity = this.activity;
                // Reads phoneRequired directly and ignores obj; an unset value counts as false.
                Boolean phoneRequired = loanApplyActivity.getViewModel().phoneRequired.getValue();
                if (phoneRequired == null) {
                    phoneRequired = Boolean.FALSE;
                }
                boolean booleanValue = phoneRequired.booleanValue();
                UnitInputLayout loanApplyName = (UnitInputLayout) loanApplyActivity.getBinding().loanApplyName;
                // When true, the name, account and bank fields lock and the phone, address,
                // amount, purpose, term and second title row appear; when false the reverse holds.
                loanApplyName.setEnable(!booleanValue);
                UnitInputLayout loanApplyAccount = (UnitInputLayout) loanApplyActivity.getBinding().loanApplyAccount;
                loanApplyAccount.setEnable(!booleanValue);
                SelectLayout loanApplyBank = (SelectLayout) loanApplyActivity.getBinding().loanApplyBank;
                loanApplyBank.setEnable(!booleanValue);
                // 0 = View.VISIBLE, 8 = View.GONE
                UnitInputLayout loanApplyPhone = (UnitInputLayout) loanApplyActivity.getBinding().loanApplyPhone;
                loanApplyPhone.setVisibility(booleanValue ? 0 : 8);
                AddressLayout loanApplyAddress = (AddressLayout) loanApplyActivity.getBinding().loanApplyAddress;
                loanApplyAddress.setVisibility(booleanValue ? 0 : 8);
                UnitInputLayout loanApplyAmount = (UnitInputLayout) loanApplyActivity.getBinding().loanApplyAmount;
                loanApplyAmount.setVisibility(booleanValue ? 0 : 8);
                SelectLayout loanApplyDesc = (SelectLayout) loanApplyActivity.getBinding().loanApplyDesc;
                loanApplyDesc.setVisibility(booleanValue ? 0 : 8);
                UnitInputLayout loanApplyMonth = (UnitInputLayout) loanApplyActivity.getBinding().loanApplyMonth;
                loanApplyMonth.setVisibility(booleanValue ? 0 : 8);
                RelativeLayout loanTitleLayout2 = (RelativeLayout) loanApplyActivity.getBinding().loanTitleLayout2;
                int visibility = 8;
                if (booleanValue) {
                    visibility = 0;
                }
                loanTitleLayout2.setVisibility(visibility);
                loanApplyActivity.getBinding().loanApplySubmit.setText(booleanValue ? "确认提交" : "下一步");
                return;
            }
            // Ignores obj and writes loanModel's appAmount and month back into their inputs, so
            // the fields show the stored form of each value.
            case 3: {
                LoanApplyActivity loanApplyActivity = this.activity;
                ((UnitInputLayout) loanApplyActivity.getBinding().loanApplyAmount).setText(loanApplyActivity.getViewModel().loanModel.getAppAmount());
                ((UnitInputLayout) loanApplyActivity.getBinding().loanApplyMonth).setText(loanApplyActivity.getViewModel().loanModel.getMonth());
                return;
            }
            // Any type other than 0 to 3: success shows the confirmation text and finishes the
            // activity, while failure keeps the form open with the error message or a default
            // text.
            default: {
                LoanApplyActivity loanApplyActivity = this.activity;
                Result result = (Result) obj;
                loanApplyActivity.dismissDialog();
                Object value = jc.g_2.value(result);
                if (!(value instanceof Result.Failure)) {
                    ToastHelper.Companion.showError("贷款申请提交成功，请耐心等候银行业务经理专人联系！");
                    loanApplyActivity.finish();
                    return;
                }
                Throwable error = jc.g_2.a(value);
                String message = error != null ? error.getMessage() : null;
                if (message == null) {
                    message = "贷款申请提交失败";
                }
                ToastHelper.Companion.showError(message);
                return;
            }
        }
    }
}
