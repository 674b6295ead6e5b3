/*
 * Holds the loan form state: the LoanModel being filled, the bank head, selected bank and rule,
 * the ID type, option lists and two flags. validate() checks in a fixed order, shows a toast for
 * the first problem and returns false, or copies derived values into the model and returns true.
 * phoneRequired splits the check into two stages: while it is false, only the name and ID number
 * are tested.
 */
package app.agri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.bean.LoanBank;
import com.dalverio.survey.logic.model.bean.LoanModel;
import com.dalverio.survey.logic.model.bean.LoanRule;

import java.util.List;

import com.blankj.utilcode.util.RegexUtils;
import kotlin.collections.EmptyList;
import v8.Intrinsics;

public final class LoanApplyViewModel extends ViewModel {
    public KeyValue bankHead;
    public LoanBank selectedBank;
    public LoanRule selectedRule;
    /**
     * Defaults to key "01", the key for which validate() demands an exact 18-digit ID-card number;
     * the other constructor arguments are passed as given.
     */
    public KeyValue idType = new KeyValue("01", "身份证/户口簿", null, false, false, 28, null);
    public LoanModel loanModel = new LoanModel();
    public List<KeyValue> bankOptions;
    public List<KeyValue> ruleOptions;
    public List<KeyValue> cityOptions;
    public MutableLiveData<Boolean> phoneRequired;
    public MutableLiveData<Boolean> submitEnabled;

    public LoanApplyViewModel() {
        // The option lists start as Kotlin's shared EmptyList rather than null, so they can be
        // read before any data arrives.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.bankOptions = emptyList;
        this.ruleOptions = emptyList;
        this.cityOptions = emptyList;
        Boolean bool = Boolean.FALSE;
        this.phoneRequired = new MutableLiveData<>(bool);
        this.submitEnabled = new MutableLiveData<>(bool);
    }

    /**
     * detailAddress is passed in rather than read from the model, and only its emptiness is
     * checked.
     */
    public final boolean validate(String detailAddress) {
        if (this.loanModel.getApplyName().length() == 0) {
            ToastHelper.Companion.showError("请输入姓名！");
        } else if (this.loanModel.getApplyIdNumber().length() == 0) {
            ToastHelper.Companion.showError("请输入证件号码！");
        } else if (Intrinsics.areEqual(this.idType.getKey(), "01") && !RegexUtils.isIDCard18Exact(this.loanModel.getApplyIdNumber())) {
            ToastHelper.Companion.showError("请输入正确的身份证号码！");
        } else {
            // applyIdType is written as soon as the name and ID pass, so it is set even when the
            // first stage returns true.
            this.loanModel.setApplyIdType(this.idType.getKey());
            Boolean required = this.phoneRequired.getValue();
            if (required == null) {
                required = Boolean.FALSE;
            }
            // The first stage ends here: with phoneRequired false or unset, the phone, product,
            // address, amount, purpose and term go unchecked.
            if (!required.booleanValue()) {
                return true;
            }
            if (!RegexUtils.isMobileExact(this.loanModel.getPhoneNumber())) {
                ToastHelper.Companion.showError("请输入正确的联系电话！");
            } else if (this.selectedRule == null) {
                ToastHelper.Companion.showError("请选择贷款产品");
            } else {
                // Bank head, bank name and rule id are copied into the model before the address
                // checks, so they are written even if a later check fails.
                KeyValue keyValue = this.bankHead;
                this.loanModel.setAppBankHead(CommonUtils.orDefaultEmpty(keyValue == null ? null : keyValue.getValue(), null, 1));
                LoanBank loanBank = this.selectedBank;
                this.loanModel.setAppBankName(CommonUtils.orDefaultEmpty(loanBank == null ? null : loanBank.getBankName(), null, 1));
                LoanRule loanRule = this.selectedRule;
                String ruleId = null;
                if (loanRule != null) {
                    ruleId = loanRule.getId();
                }
                this.loanModel.setAppLoanRulerId(CommonUtils.orDefaultEmpty(ruleId, null, 1));
                if (this.loanModel.getProvinceCode().length() == 0) {
                    ToastHelper.Companion.showError("请选择省");
                } else if (this.loanModel.getCityCode().length() == 0) {
                    ToastHelper.Companion.showError("请选择市");
                } else if (this.loanModel.getCountyCode().length() == 0) {
                    ToastHelper.Companion.showError("请选择区县");
                } else if (this.loanModel.getTownCode().length() == 0) {
                    ToastHelper.Companion.showError("请选择乡镇");
                } else if (this.loanModel.getVillageCode().length() == 0) {
                    ToastHelper.Companion.showError("请选择或输入村信息");
                } else if (this.loanModel.getAddress().length() > 55) {
                    ToastHelper.Companion.showError("录入地址超长!");
                } else if (detailAddress.length() == 0) {
                    ToastHelper.Companion.showError("请录入详细地址!");
                } else if (this.loanModel.getAppAmount().length() == 0 || Intrinsics.areEqual(this.loanModel.getAppAmount(), "0")) {
                    ToastHelper.Companion.showError("申贷金额不可为空或者0！");
                } else {
                    this.submitEnabled.postValue(Boolean.TRUE);
                    if (this.loanModel.getAppDesc().length() == 0) {
                        ToastHelper.Companion.showError("请选择申贷用途！");
                    } else if (this.loanModel.getMonth().length() == 0 || Intrinsics.areEqual(this.loanModel.getMonth(), "0")) {
                        ToastHelper.Companion.showError("申贷期限不可为空或者0！");
                    } else {
                        this.submitEnabled.postValue(Boolean.TRUE);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
