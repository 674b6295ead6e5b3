/*
 * Handles values sent to the report detail screen, with the type field choosing one of four
 * branches. Type 0 takes the submit result: on success it shows a dialog with the registration
 * number and a copy button, and on failure it shows a toast. Type 1 takes the policy load result
 * and fills the form from the view model's policyModel, or finishes the activity on failure. Type
 * 2 takes a User and fills the operator fields. Any other type takes a user list and either
 * selects a user directly or offers a choice dialog.
 */
package app.report.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.response.PolicyAddress;
import com.dalverio.survey.logic.model.response.ReportPolicyModel;
import com.dalverio.survey.logic.model.response.ReportSubmitResponse;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import v8.Intrinsics;

/**
 * 用来观察detailVM
 *
 */
public final class ReportDetailObserver implements androidx.lifecycle.y_2 {
    /**
     * Set at construction; 0, 1 and 2 each pick their own branch, and every other value falls to
     * the default user-list branch.
     */
    public final int type;
    public final ReportDetailActivity activity;

    @Override
    public final void g(Object value) {
        switch (type) {
            case 0: {
                ReportDetailActivity activity = this.activity;
                kotlin.Result result = (kotlin.Result) value;
                Intrinsics.h(activity, "this$0");
                // The loading dialog is dismissed before the outcome is checked, so it closes on
                // both success and failure.
                activity.dismissDialog();
                Intrinsics.g(result, "it");
                Object data = jc.g_2.value(result);
                // The unwrapped data counts as failed only when it is a kotlin.Result.Failure;
                // anything else is read as a ReportSubmitResponse.
                boolean failed = data instanceof kotlin.Result.Failure;
                if (!failed) {
                    ReportSubmitResponse response = (ReportSubmitResponse) (failed ? null : data);
                    // The dialog view is inflated with no parent and handed to showCustomDialog
                    // together with a FinishActivityHandler for this activity.
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_report_success, null);
                    TextView contentView = (TextView) view.findViewById(R.id.tv_content);
                    Button copyButton = (Button) view.findViewById(R.id.tv_copy);
                    // A null response leaves the content text null instead of throwing.
                    contentView.setText(response != null ? response.getRegistNo() : null);
                    // CopyRegistNoHandler receives the same response object whose number is shown
                    // above.
                    ViewUtilsKt.setOnDebounceClick(copyButton, 0L, new CopyRegistNoHandler(response), 1);
                    DialogUtils.showCustomDialog(view, null, null, null, new FinishActivityHandler(activity), 7);
                } else {
                    Throwable error = jc.g_2.a(data);
                    String message;
                    // Falls back to the fixed text when there is no throwable or the throwable has
                    // no message.
                    if (error == null || (message = error.getMessage()) == null) {
                        message = "报案失败！";
                    }
                    ToastHelper.Companion.show(message);
                }
                return;
            }
            case 1: {
                ReportDetailActivity activity = this.activity;
                kotlin.Result result = (kotlin.Result) value;
                Intrinsics.h(activity, "this$0");
                activity.dismissDialog();
                Intrinsics.g(result, "it");
                Object data = jc.g_2.value(result);
                if (!(data instanceof kotlin.Result.Failure)) {
                    app.util.EditTextExtKt.limitDecimal(activity.getBinding().lossAmount.getEditView(), 12, 2);
                    // Input type 2 is InputType.TYPE_CLASS_NUMBER, which gives the phone field a
                    // numeric keyboard.
                    activity.getBinding().contactPhone.getEditView().setInputType(2);
                    // policyModel is read again and null-checked for every field, so a null model
                    // leaves each text null instead of crashing.
                    ReportPolicyModel riskPolicy = activity.getViewModel().policyModel;
                    activity.getBinding().riskName.setText(riskPolicy == null ? null : riskPolicy.getRiskName());
                    ReportPolicyModel numberPolicy = activity.getViewModel().policyModel;
                    activity.getBinding().policyNo.setText(numberPolicy == null ? null : numberPolicy.getPolicyNo());
                    ReportPolicyModel insuredPolicy = activity.getViewModel().policyModel;
                    activity.getBinding().insuredName.setText(insuredPolicy == null ? null : insuredPolicy.getInsuredName());
                    ReportPolicyModel startPolicy = activity.getViewModel().policyModel;
                    String startDate = startPolicy == null ? null : startPolicy.getStartDate();
                    ReportPolicyModel endPolicy = activity.getViewModel().policyModel;
                    // Concatenation turns missing parts into the text "null"; with no model the
                    // period reads "null至null".
                    activity.getBinding().insurancePeriod.setText(startDate + "至" + (endPolicy == null ? null : endPolicy.getEndDate()));
                    ReportPolicyModel quantityPolicy = activity.getViewModel().policyModel;
                    String quantity = quantityPolicy == null ? null : quantityPolicy.getQuantity();
                    ReportPolicyModel unitPolicy = activity.getViewModel().policyModel;
                    // Example: quantity "100" and unit "头" display as "100头".
                    activity.getBinding().insuredQuantity.setText(quantity + (unitPolicy == null ? null : unitPolicy.getLossUnit()));
                    // The default occurrence time is the same dateFromNow(0, 0, 0, 7) value that
                    // OccurTimeCheckCallback treats as the latest allowed time.
                    activity.getBinding().occurTime.setText(CommonUtils.formatDate(CommonUtils.dateFromNow(0, 0, 0, 7), "yyyy-MM-dd HH:mm"));
                    ReportPolicyModel contactPolicy = activity.getViewModel().policyModel;
                    activity.getBinding().contactName.setText(contactPolicy == null ? null : contactPolicy.getInsuredName());
                    ReportPolicyModel phonePolicy = activity.getViewModel().policyModel;
                    activity.getBinding().contactPhone.setText(phonePolicy == null ? null : phonePolicy.getTelPhone());
                    // These placeholders stay until the type 2 branch receives a User and writes
                    // its name and code.
                    activity.getBinding().operatorName.setText("-");
                    activity.getBinding().operatorCode.setText("-");
                    ReportPolicyModel addressPolicy = activity.getViewModel().policyModel;
                    Collection<PolicyAddress> addressList;
                    boolean hasAddress = true;
                    // No address is applied when the model is missing, its address list is null,
                    // or the list is empty.
                    if (addressPolicy == null || (addressList = addressPolicy.getAddressList()) == null || addressList.isEmpty()) {
                        hasAddress = false;
                    }
                    if (hasAddress) {
                        ReportPolicyModel listPolicy = activity.getViewModel().policyModel;
                        List<PolicyAddress> addresses = null;
                        if (listPolicy != null) {
                            addresses = listPolicy.getAddressList();
                        }
                        Intrinsics.f(addresses);
                        // Only the first address is used, split into five code/name pairs for
                        // province, city, district, town and village.
                        PolicyAddress address = addresses.get(0);
                        activity.getBinding().addressPicker.setAddress(
                                new KeyValue(address.getProvinceCode(), address.getProvinceName(), null, false, false, 28, null),
                                new KeyValue(address.getCityCode(), address.getCityName(), null, false, false, 28, null),
                                new KeyValue(address.getDistrictCode(), address.getDistrictName(), null, false, false, 28, null),
                                new KeyValue(address.getTownCode(), address.getTownName(), null, false, false, 28, null),
                                new KeyValue(address.getVillageCode(), address.getVillageName(), null, false, false, 28, null));
                    }
                } else {
                    Throwable error = jc.g_2.a(data);
                    String message;
                    if (error == null || (message = error.getMessage()) == null) {
                        message = "保单详情获取失败！";
                    }
                    ToastHelper.Companion.show(message);
                    // Without policy details the form cannot be filled, so the screen closes after
                    // the toast.
                    activity.finish();
                }
                return;
            }
            case 2: {
                ReportDetailActivity activity = this.activity;
                User user = (User) value;
                Intrinsics.h(activity, "this$0");
                // This branch does not dismiss the dialog; it only writes the user's name and code
                // over the "-" placeholders.
                activity.getBinding().operatorName.setText(user.getUserName());
                activity.getBinding().operatorCode.setText(user.getUserCode());
                return;
            }
            default: {
                ReportDetailActivity activity = this.activity;
                kotlin.Result result = (kotlin.Result) value;
                Intrinsics.h(activity, "this$0");
                // Default branch: the value is a result that holds a list of users.
                activity.dismissDialog();
                Intrinsics.g(result, "it");
                Object data = jc.g_2.value(result);
                boolean failed = data instanceof kotlin.Result.Failure;
                if (!failed) {
                    List users = (List) (failed ? null : data);
                    if (users != null && !users.isEmpty()) {
                        // With exactly one user, that user is selected through the view model and
                        // no dialog is shown.
                        if (users.size() == 1) {
                            activity.getViewModel().selectUser((User) users.get(0));
                            return;
                        }
                        // Each option is keyed on the user code, shows the user name and carries
                        // the User object as its third field.
                        ArrayList<KeyValue> options = new ArrayList<>(kc.e_2.y(users, 10));
                        for (User user : (List<User>) users) {
                            options.add(new KeyValue(user.getUserCode(), user.getUserName(), user, false, false, 24,
                                    null));
                        }
                        // With two or more users, the choice is handed to SurveyorSelectLambda.
                        DialogUtils.showSingleChoice(activity, options, false, new SurveyorSelectLambda(activity));
                        return;
                    }
                } else {
                    Throwable error = jc.g_2.a(data);
                    // A failure with a null or empty message returns without any fallback; a
                    // failure with a non-empty message falls through to selectUserDefault.
                    boolean hasMessage = false;
                    if (error != null) {
                        String message = error.getMessage();
                        if (message != null && message.length() != 0) {
                            hasMessage = true;
                        }
                    }
                    if (!hasMessage) {
                        return;
                    }
                }
                // Reached on success with a null or empty list, or on failure with a non-empty
                // message; no toast is shown for that message.
                ReportDetailViewModel.selectUserDefault(activity.getViewModel(), null, 1);
                return;
            }
        }
    }

    /**
     * The type is not range-checked: for example, 3 and -1 both run the default branch.
     */
    public ReportDetailObserver(ReportDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
