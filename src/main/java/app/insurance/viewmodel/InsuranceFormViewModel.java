/*
 * Holds the state of a multi-step insurance application form and checks it step by step. The
 * public insuredDetails, clauseConfig, status and handlerConfirm fields are the shared state.
 * applyClauseConfig fills clauseConfig and resets the address, subsidy and engage lists, the seven
 * check methods read that state, and SaveOfflineDataSuspend serialises it into a database row.
 * validateStep runs the checks in order from the first step up to the requested one and stops at
 * the first non-empty message, which it publishes on validationError with a title and step index.
 * Every check returns an empty string to mean success, so any error text must be non-empty.
 */
package app.insurance.viewmodel;

import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.ClauseConfig;
import com.dalverio.insurance.model.EngageInfo;
import com.dalverio.insurance.model.InsuredDetails;
import com.dalverio.insurance.model.SubsidyInfo;

import com.blankj.utilcode.util.RegexUtils;

import java.util.Date;
import java.util.Iterator;

import jc.m_2;

import risk.RiskCodeUtils;

/**
 * 保险表单页的 ViewModel。
 */
public final class InsuranceFormViewModel extends ViewModel {

    /**
     * 表单状态，默认 2；为 1 时不校验保险期限。
     */
    public int status = 2;

    // ────────── 当前表单状态 ──────────
    public final InsuredDetails insuredDetails = new InsuredDetails();

    /**
     * Copied as is into the saved Insurance record by SaveOfflineDataSuspend; no check in this
     * class reads it.
     */
    public String handlerConfirm = "";

    /**
     * Starts as the value from ClauseConfig.Companion.getEmpty(); isClauseConfigLoaded tests
     * against that same value, and within this class only applyClauseConfig replaces it, so
     * checkBasicInfo fails with the config message until then.
     */
    public ClauseConfig clauseConfig = ClauseConfig.Companion.getEmpty();

    /**
     * 校验失败时发布 {标题, 错误信息, 步骤序号}。
     */
    public final x_2<Object[]> validationError = new x_2<>();

    /**
     * The step index is autoboxed, so readers of the array must cast element 2 to Integer;
     * elements 0 and 1 are Strings.
     */
    private void markValidationError(String title, String message, int index) {
        validationError.l(new Object[]{title, message, index});
    }

    /**
     * Saves the form as an offline record when status is 2 (the body of SaveOfflineDataSuspend);
     * callers run it on the IO dispatcher.
     */
    public final void saveOfflineData() {
        // Calls the block's m directly with a null completion, so the save runs synchronously on
        // whichever thread calls this method.
        new SaveOfflineDataSuspend(this, null).m(kotlin.Unit.INSTANCE);
    }

    /**
     * 分步校验，全部通过时不做任何事。
     */
    public final void validateStep(int step) {
        validateStep(step, EmptyDoneCallback.INSTANCE);
    }

    /**
     * 分步校验：依次校验第 0 步到第 step 步，遇到第一个错误即发布到 validationError 并返回；
     * 全部通过时调用 okDone。
     */
    public final void validateStep(int step, kotlin.jvm.functions.Function1<? super kotlin.Unit, kotlin.Unit> okDone) {
        // A negative step skips every check and falls straight through to okDone; for example,
        // step -1 invokes the callback without validating anything.
        String err = "";

        // The guards use >= so each step also re-checks all earlier ones: step 3 runs basic info,
        // applicant, insured and address checks in that order.
        if (step >= 0) {
            err = checkBasicInfo();
            if (err.length() > 0) {
                markValidationError("基本信息", err, 0);
                return;
            }
        }
        if (step >= 1) {
            err = checkApplicantInfo();
            if (err.length() > 0) {
                markValidationError("投保人信息", err, 1);
                return;
            }
        }
        if (step >= 2) {
            err = checkInsuredInfo();
            if (err.length() > 0) {
                markValidationError("被保人信息", err, 2);
                return;
            }
        }
        if (step >= 3) {
            err = checkAddressList();
            if (err.length() > 0) {
                markValidationError("种养地址信息", err, 3);
                return;
            }
        }
        if (step >= 4) {
            err = checkSubsidyInfo();
            if (err.length() > 0) {
                markValidationError("补贴信息", err, 4);
                return;
            }
        }
        if (step >= 5) {
            err = checkEngageInfo();
            if (err.length() > 0) {
                markValidationError("特约及附件信息", err, 5);
                return;
            }
        }
        if (step >= 6) {
            err = checkPaymentInfo();
            if (err.length() > 0) {
                markValidationError("费用信息", err, 6);
                return;
            }
        }
        // Reached only when every check up to step returned an empty string; a step above 6
        // behaves like 6 because no further checks exist.
        okDone.invoke(m_2.a);
    }

    /**
     * validateStep 的默认参数版本：mask 第 1 位置位时 step 取 0，第 2 位置位时使用空回调。
     */
    public static void validateStepWithDefaults(InsuranceFormViewModel viewModel, int step, kotlin.jvm.functions.Function1 okDone, int mask) {
        // Bit 1 forces step 0 and bit 2 swaps in EmptyDoneCallback. For example, mask 3 validates
        // only basic info and does nothing on success, whatever step and callback were passed,
        // while mask 0 passes both arguments through unchanged.
        viewModel.validateStep((mask & 1) != 0 ? 0 : step, (mask & 2) != 0 ? EmptyDoneCallback.INSTANCE : okDone);
    }


    // ════════ 分步校验器 ════════

    /**
     * ① 基本信息。
     * 不写 UI，只返回错误详情；通过时返回空串。
     */
    public final String checkBasicInfo() {
        // errDetail is never reassigned, so reaching the end means success and yields the empty
        // string.
        String errDetail = "";

        // Checks run in a fixed order and the first failure returns, so the message always names
        // the earliest missing field.
        if (insuredDetails.getAppMainInfo().getComCode().length() == 0) {
            return "请选择归属机构";
        }
        if (insuredDetails.getAppMainInfo().getApplyClause().length() == 0) {
            return "请选择条款信息";
        }
        if (insuredDetails.getAppMainInfo().getBusinessType1().length() == 0) {
            return "请选择政策/商业性";
        }
        // Comes after the clause and business-type fields, so a form with no clause chosen reports
        // that rather than the unloaded config.
        if (!isClauseConfigLoaded()) {
            return "请加载条款配置信息";
        }
        if (insuredDetails.getAppMainInfo().getHandlerCode().length() == 0) {
            return "请选择客户经理";
        }
        if (insuredDetails.getAppMainInfo().getBusinssNature().length() == 0) {
            return "请选择业务来源";
        }
        // Agent code and agreement number are required only for agent business that is not
        // isZhongYangOrDiFang; otherwise both may be blank.
        if (!insuredDetails.getAppMainInfo().isZhongYangOrDiFang()) {
            if (insuredDetails.getAppMainInfo().isAgent()) {
                if (insuredDetails.getAppMainInfo().getAgentcode().length() == 0) {
                    return "请选择代理人";
                }
                if (insuredDetails.getAppMainInfo().getAgreementNo().length() == 0) {
                    return "请选择代理人协议号";
                }
            }
        }
        if (isDiseaseRisk()) {
            if (isNewEdit()) {
                // toIntOrNull yields null for blank or non-numeric text, which is treated as 0 and
                // rejected: "" or "abc" fails, "30" passes. Only forms that are both disease risk
                // and new are checked.
                Integer observeD = kotlin.text.StringsKt.toIntOrNull(insuredDetails.getAppMainInfo().getObserveperoid());
                if ((observeD != null ? observeD.intValue() : 0) <= 0) {
                    return "请输入疾病观察周期";
                }
            }
        }
        // Status 1 skips both date checks entirely.
        if (status != 1) {
            // The dates are compared as strings with compareTo, character by character, so the
            // result depends on today's formatted text and the form dates sharing the same layout.
            String dateStr = CommonUtils.formatDateDefault(new Date(), null, 1);
            // Start must sort strictly after today; a start equal to today's string also fails.
            if (insuredDetails.getAppMainInfo().getStartDate().compareTo(dateStr) <= 0) {
                return "保险期限起期必须大于当前日期";
            }
            // Fails only when start sorts after end, so an equal start and end pass.
            if (insuredDetails.getAppMainInfo().getStartDate()
                    .compareTo(insuredDetails.getAppMainInfo().getEndDate()) > 0) {
                return "保险期限止期必须大于保险期限起期";
            }
        }
        return errDetail;
    }

    /**
     * ② 投保人信息——个人 vs 法人两套规则，之后是共同的地址校验。
     */
    private final String checkApplicantInfo() {
        // Personal applicants need a contact name. Others need the legal representative's name, ID
        // and ID validity dates instead. Only the "01" ID type gets the extra RegexUtils.isIDCard18Exact check.
        if (insuredDetails.getAppInfo().isPersonal()) {
            if (insuredDetails.getAppInfo().getAppName().length() == 0) {
                return "请输入客户名称";
            }
            if (insuredDetails.getAppInfo().getAppID().length() == 0) {
                return "请输入证件号";
            }
            // Runs after the non-empty check, so an empty ID reports as missing rather than
            // malformed.
            if (v8.e_2.d(insuredDetails.getAppInfo().getAppIdType(), "01")
                    && !RegexUtils.isIDCard18Exact(insuredDetails.getAppInfo().getAppID())) {
                return "请输入正确的身份证号码";
            }
            if (insuredDetails.getAppInfo().getAppCertfValidStartDate().length() == 0) {
                return "请选择证件有效起期";
            }
            if (insuredDetails.getAppInfo().getAppCertfValidEndDate().length() == 0) {
                return "请选择证件有效止期";
            }
            if (insuredDetails.getAppInfo().getLinkerName().length() == 0) {
                return "请输入联系姓名";
            }
            if (insuredDetails.getAppInfo().getAppPhoneNumber().length() == 0) {
                return "请输入联系电话";
            }
        } else {
            // Non-personal applicants get no ID-card pattern check on their own ID; only the legal
            // representative's ID can get it, further down.
            if (insuredDetails.getAppInfo().getAppName().length() == 0) {
                return "请输入客户名称";
            }
            if (insuredDetails.getAppInfo().getAppID().length() == 0) {
                return "请输入证件号";
            }
            if (insuredDetails.getAppInfo().getAppCertfValidStartDate().length() == 0) {
                return "请选择证件有效起期";
            }
            if (insuredDetails.getAppInfo().getAppCertfValidEndDate().length() == 0) {
                return "请选择证件有效止期";
            }
            if (insuredDetails.getAppInfo().getLeaderName().length() == 0) {
                return "请输入法人名称";
            }
            if (insuredDetails.getAppInfo().getLeaderID().length() == 0) {
                return "请输入法人证件号";
            }
            if (v8.e_2.d(insuredDetails.getAppInfo().getLeaderIdType(), "01")
                    && !RegexUtils.isIDCard18Exact(insuredDetails.getAppInfo().getLeaderID())) {
                return "请输入正确的法人身份证号码";
            }
            if (insuredDetails.getAppInfo().getLeaderCertfValidStartDate().length() == 0) {
                return "请选择法人证件有效起期";
            }
            if (insuredDetails.getAppInfo().getLeaderCertfValidEndDate().length() == 0) {
                return "请选择法人证件有效止期";
            }
            // In this branch the phone check comes last, after every legal-representative field.
            if (insuredDetails.getAppInfo().getAppPhoneNumber().length() == 0) {
                return "请输入联系电话";
            }
        }
        // The region chain is checked from province down to town, so a form missing several levels
        // reports the highest one first.
        if (insuredDetails.getAppInfo().getProvinceCode().length() == 0) {
            return "请选择省份";
        }
        if (insuredDetails.getAppInfo().getCityCode().length() == 0) {
            return "请选择城市";
        }
        if (insuredDetails.getAppInfo().getDistrictCode().length() == 0) {
            return "请选择区县";
        }
        if (insuredDetails.getAppInfo().getTownCode().length() == 0) {
            return "请选择乡镇";
        }
        // Both branches demand a non-empty village name; the town name "其他" only changes the
        // message from select to enter.
        if (v8.e_2.d(insuredDetails.getAppInfo().getTownName(), "其他")) {
            if (insuredDetails.getAppInfo().getVillageName().length() == 0) {
                return "请输入村信息";
            }
        } else if (insuredDetails.getAppInfo().getVillageName().length() == 0) {
            return "请选择村信息";
        }
        return "";
    }

    /**
     * ③ 被保人信息。
     */
    private final String checkInsuredInfo() {
        // Uses one else-if chain instead of early returns; exactly one branch assigns errDetail,
        // so it is always set before the return.
        String errDetail;
        if (insuredDetails.getInsuredInfo().getInsName().length() == 0) {
            errDetail = "请输入客户名称";
        } else if (insuredDetails.getInsuredInfo().getInsID().length() == 0) {
            errDetail = "请输入证件号";
        } else if (v8.e_2.d(insuredDetails.getInsuredInfo().getInsIdType(), "01")
                && !RegexUtils.isIDCard18Exact(insuredDetails.getInsuredInfo().getInsID())) {
            // Same ID-card pattern rule as the applicant step, applied to the insured's ID after
            // its non-empty check.
            errDetail = "请输入正确的身份证号码";
        } else if (insuredDetails.getInsuredInfo().getInsCertfValidStartDate().length() == 0) {
            errDetail = "请输入证件有效起期";
        } else if (insuredDetails.getInsuredInfo().getInsCertfValidEndDate().length() == 0) {
            errDetail = "请输入证件有效止期";
        } else if (insuredDetails.getInsuredInfo().getLinkerName().length() == 0) {
            errDetail = "请输入联系名称";
        } else if (insuredDetails.getInsuredInfo().getInsPhoneNumber().length() == 0) {
            errDetail = "请输入联系电话";
        } else if (insuredDetails.getInsuredInfo().getInsAddress().length() == 0) {
            // Unlike the applicant step, the insured must also have an address text and a bank
            // branch before the region fields are checked.
            errDetail = "请输入联系地址";
        } else if (insuredDetails.getInsuredInfo().getBankName().length() == 0) {
            errDetail = "请选择支行名称";
        } else if (insuredDetails.getInsuredInfo().getProvinceCode().length() == 0) {
            errDetail = "请选择省份";
        } else if (insuredDetails.getInsuredInfo().getCityCode().length() == 0) {
            errDetail = "请选择城市";
        } else if (insuredDetails.getInsuredInfo().getDistrictCode().length() == 0) {
            errDetail = "请选择区县";
        } else if (insuredDetails.getInsuredInfo().getTownCode().length() == 0) {
            errDetail = "请选择乡镇";
        } else if (v8.e_2.d(insuredDetails.getInsuredInfo().getTownName(), "其他")) {
            // Reset to empty first, so in the "其他" case a filled village name leaves it empty and
            // the step passes.
            errDetail = "";
            if (insuredDetails.getInsuredInfo().getVillageName().length() == 0) {
                errDetail = "请输入村信息";
            }
        } else if (insuredDetails.getInsuredInfo().getVillageName().length() == 0) {
            errDetail = "请选择村信息";
        } else {
            errDetail = "";
        }
        return errDetail;
    }

    /**
     * ④ 种养地址——列表为空或任一地址校验失败即返回错误。
     */
    private final String checkAddressList() {
        String perAddrErr;

        // A null list is treated the same as an empty one: both fail with the add-address message.
        if (insuredDetails.getAddressList() == null || insuredDetails.getAddressList().isEmpty()) {
            return "请添加种养地址信息";
        }

        // Each AddressInfo validates itself through check(); the loop stops at the first non-empty
        // result, so later addresses are not checked once one fails.
        Iterator<AddressInfo> it = insuredDetails.getAddressList().iterator();
        while (true) {
            if (it.hasNext()) {
                String checkResult = it.next().check();
                if (checkResult.length() > 0) {
                    perAddrErr = checkResult;
                    break;
                }
            } else {
                perAddrErr = "";
                break;
            }
        }

        // Both arms yield perAddrErr's text, so this returns the first address error or the empty
        // string.
        return perAddrErr.length() > 0 ? perAddrErr : "";
    }

    /**
     * ⑤ 补贴信息。逐项校验，返回第一个错误。
     */
    private final String checkSubsidyInfo() {
        String perItemErr;

        // Unlike the address step, an empty subsidy list passes because the loop finds nothing to
        // reject; applyClauseConfig leaves it empty when the config has no subsidies.
        Iterator<SubsidyInfo> it = insuredDetails.getSubsidyList().iterator();
        while (true) {
            if (it.hasNext()) {
                String itemErr = it.next().check();
                if (itemErr.length() > 0) {
                    perItemErr = itemErr;
                    break;
                }
            } else {
                perItemErr = "";
                break;
            }
        }

        return perItemErr.length() > 0 ? perItemErr : "";
    }

    /**
     * ⑥ 特约及附件信息。
     */
    private final String checkEngageInfo() {
        String perItemErr;

        // After applyClauseConfig this list holds at least one entry, a blank EngageInfo when the
        // config has none, so that entry's own check() decides whether the step passes.
        Iterator<EngageInfo> it = insuredDetails.getEngageInfoList().iterator();
        while (true) {
            if (it.hasNext()) {
                String itemErr = it.next().check();
                if (itemErr.length() > 0) {
                    perItemErr = itemErr;
                    break;
                }
            } else {
                perItemErr = "";
                break;
            }
        }

        return perItemErr.length() > 0 ? perItemErr : "";
    }

    /**
     * ⑦ 费用信息。规则取决于 isZhongYangOrDiFang / isAgent。
     */
    private final String checkPaymentInfo() {
        String errMsg;
        // The two business kinds check different rates: isZhongYangOrDiFang forms need cosRate,
        // the others need disRate, and only agent forms must fill it.
        if (insuredDetails.getAppMainInfo().isZhongYangOrDiFang()) {
            if (insuredDetails.getAppMainInfo().getCosRate().length() == 0) {
                errMsg = "请输入农险协办费比例";
            } else {
                // Missing or unparsable text becomes 0.0, and a maxRate of 0.0 disables the upper
                // bound, so only a configured positive maximum is enforced.
                double maxRate = CommonUtils.parseDoubleOr(clauseConfig.getMaxRate(), 0.0);
                double currentRate = CommonUtils.parseDoubleOr(insuredDetails.getAppMainInfo().getCosRate(), 0.0);
                errMsg = "";
                if (maxRate > 0.0 && currentRate > maxRate) {
                    // Example: maxRate "15" and cosRate "20" give 20.0 > 15.0, and the message
                    // ends in "最大比例15.0%" because the double is concatenated with its decimal
                    // point.
                    errMsg = "请输入正确的农险协办费比例,最大比例" + maxRate + "%";
                }
            }
        } else {
            if (insuredDetails.getAppMainInfo().getDisRate().length() == 0) {
                // An empty disRate is an error only for agent business; a non-empty disRate is
                // accepted with no numeric check.
                errMsg = "";
                if (insuredDetails.getAppMainInfo().isAgent()) {
                    errMsg = "请输入手续费比例";
                }
            } else {
                errMsg = "";
            }
        }
        return errMsg;
    }

    // ════════ 条款选择 ════════

    /**
     * 应用所选条款配置：预填观察期和费用比例，并重置地址、补贴与特约列表，
     * 确保不会混入旧条款的内容。
     */
    public final void applyClauseConfig(ClauseConfig config) {
        // Assigned first; from here on checkPaymentInfo reads its maxRate from this config.
        clauseConfig = config;
        insuredDetails.getAppMainInfo().setObserveperoid(config.getObservePeriodDays());
        // substringBefore keeps the text before the first "-" and falls back to the whole string
        // when there is none: "5-10" becomes "5", "8" stays "8".
        insuredDetails.getAppMainInfo().setCosRate(StringsKt.substringBefore(config.getCosRate(), "-", config.getCosRate()));
        insuredDetails.getAppMainInfo().setDisRate(config.getDisRate());
        insuredDetails.getAppMainInfo().setWorkRate(config.getWorkRate());

        // Reset to exactly one entry built from the main info, so checkAddressList's empty-list
        // error cannot occur right after this call.
        insuredDetails.getAddressList().clear();
        insuredDetails.getAddressList().add(insuredDetails.getAppMainInfo().toAddressInfo());

        // Subsidies are replaced wholesale; with none in the config the list stays empty and
        // checkSubsidyInfo passes.
        insuredDetails.getSubsidyList().clear();
        if (!config.getSubsidyList().isEmpty()) {
            insuredDetails.getSubsidyList().addAll(config.getSubsidyList());
        }

        // Always ends with at least one entry: a new blank EngageInfo when the config supplies
        // none.
        insuredDetails.getEngageInfoList().clear();
        if (config.getEngageInfoList().isEmpty()) {
            insuredDetails.getEngageInfoList().add(new EngageInfo());
        } else {
            insuredDetails.getEngageInfoList().addAll(config.getEngageInfoList());
        }
    }

    public final boolean isClauseConfigLoaded() {
        return !v8.e_2.d(clauseConfig, ClauseConfig.Companion.getEmpty());
    }

    public final boolean isNewEdit() {
        // The literal "NEW" is the first argument; checkBasicInfo requires an observation period
        // only when this and isDiseaseRisk both hold.
        return v8.e_2.d("NEW", insuredDetails.getAppMainInfo().getEditType());
    }

    public final boolean isDiseaseRisk() {
        // Decides by the form's riskCode alone, through RiskCodeUtils.
        return RiskCodeUtils.isDiseaseRisk(insuredDetails.getAppMainInfo().getRiskCode());
    }
}
