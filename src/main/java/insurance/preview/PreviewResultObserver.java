/*
 * Observes three Boolean results on the insurance preview screen, chosen by type, and every branch
 * closes the activity's dialog first. Type 0 shows an error toast when the signature file lookup
 * reports false. Type 1 finishes the preview, insurance and create activities on success. Any
 * other type, on success, shows a message with the proposal number and ClearStackLambda as its
 * callback.
 */
package insurance.preview;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.insurance.ui.InsuranceCreateActivity;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import com.dalverio.insurance.ui.preview.InsurancePreViewActivity;

public final class PreviewResultObserver implements Observer {
    public final int type;
    public final InsurancePreViewActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                InsurancePreViewActivity activity = this.activity;
                Boolean found = (Boolean) obj;
                v8.e_2.h(activity, "this$0");
                activity.dismissDialog();
                v8.e_2.g(found, "it");
                // Only the false case reacts; a true lookup just closes the dialog.
                if (!found) {
                    ToastHelper.Companion.showError("签名文件查询失败");
                }
                return;
            }
            case 1: {
                InsurancePreViewActivity activity = this.activity;
                Boolean success = (Boolean) obj;
                v8.e_2.h(activity, "this$0");
                activity.dismissDialog();
                v8.e_2.g(success, "it");
                if (success) {
                    // The same three finishes as ClearStackLambda, run directly here rather than
                    // passed as a callback.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(InsurancePreViewActivity.class);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(InsuranceActivity.class);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(InsuranceCreateActivity.class);
                }
                return;
            }
            default: {
                InsurancePreViewActivity activity = this.activity;
                Boolean success = (Boolean) obj;
                v8.e_2.h(activity, "this$0");
                activity.dismissDialog();
                v8.e_2.g(success, "it");
                if (success) {
                    // The proposal number is read from the view model's details at display time,
                    // so they must already hold appMainInfo.
                    PopupUtilsKt.showMessageDialog(activity, null,
                            "投保单提交成功\n投保单号："
                            + activity.getViewModel().getDetails().getAppMainInfo().getProposalNo(), null, null, true, false, false, false,
                            null, null, ClearStackLambda.INSTANCE, 1005);
                }
                return;
            }
        }
    }

    public PreviewResultObserver(InsurancePreViewActivity insurancePreViewActivity, int type) {
        this.type = type;
        this.activity = insurancePreViewActivity;
    }
}
