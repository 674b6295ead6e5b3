/*
 * Reacts to each stage of the password reset flow, with type choosing which LiveData result
 * onChanged handles. Every branch first dismisses the activity's dialog, then on success updates
 * view state and sets the view model's step before calling updateStep. Type 0 expects a String
 * image code, the others a Boolean.
 */
package app.login.ui;

import android.util.Base64;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.ui.components.login.ResetPasswordActivity;
import com.dalverio.survey.ui.components.login.ResetPasswordDoneAction;
import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;

public final class ResetPasswordObserver implements Observer<Object> {

    /**
     * Selects the onChanged branch; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int type;

    public final ResetPasswordActivity activity;

    public ResetPasswordObserver(ResetPasswordActivity ResetPasswordActivity, int i) {

        this.type = i;

        switch (type) {
            case 0:
                this.activity = ResetPasswordActivity;
                break;
            case 1:
                this.activity = ResetPasswordActivity;
                break;
            case 2:
                this.activity = ResetPasswordActivity;
                break;
            default:
                this.activity = ResetPasswordActivity;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                String imageCode = (String) obj;
                activity.dismissDialog();
                // A null or empty code leaves all views and the step unchanged, after the dialog
                // is already dismissed.
                if (imageCode != null && imageCode.length() != 0) {
                    activity.binding.inputUserCode.setEnable(false);
                    activity.binding.inputMobile.setEnable(false);
                    ViewUtilsKt.setGone(activity.binding.inputImageCode, false);
                    // The image code arrives Base64 encoded; an undecodable value falls back to an empty source
                    Serializable image;
                    try {
                        image = Base64.decode(imageCode, Base64.DEFAULT);
                    } catch (Exception e) {
                        LogUtils.e(e);
                        image = "";
                    }
                    ImageUtils.loadImage(activity.binding.btnQueryImageCode, image,
                            new ImageTransform[]{ImageTransform.CenterInside}, 0, 0, 0, 0, 0, 0, 252);
                    // Step 1 is set only after the user code and mobile inputs are locked and the
                    // image code input is shown.
                    activity.getViewModel().step = 1;
                    activity.updateStep();
                }
                return;
            }
            case 1: {
                Boolean result = (Boolean) obj;
                activity.dismissDialog();
                // The result is unboxed, so a null Boolean from the LiveData throws
                // NullPointerException; true moves straight to step 3.
                if (result) {
                    activity.getViewModel().step = 3;
                    activity.updateStep();
                }
                return;
            }
            case 2: {
                Boolean result = (Boolean) obj;
                activity.dismissDialog();
                if (result) {
                    // On success the image code becomes read-only and the mobile code and password
                    // inputs appear for step 2.
                    activity.binding.inputImageCode.setEnable(false);
                    activity.binding.btnQueryImageCode.setEnabled(false);
                    ViewUtilsKt.setGone(activity.binding.inputMobileCode, false);
                    activity.binding.inputPassword.setVisibility(View.VISIBLE);
                    activity.getViewModel().step = 2;
                    activity.updateStep();
                } else {
                    // On failure the stale entry is cleared and a new image code is requested so
                    // the user can retry.
                    activity.binding.inputImageCode.setText("");
                    ResetPasswordActivity.reloadImageCode(activity);
                }
                return;
            }
            default: {
                Boolean result = (Boolean) obj;
                activity.dismissDialog();
                if (result) {
                    // The dialog's confirm action is ResetPasswordDoneAction; a false result shows
                    // nothing.
                    PopupUtilsKt.showDialog(activity, null, "\u91cd\u7f6e\u5bc6\u7801\u6210\u529f", null, null, true, false, false,
                            false, null, null, new ResetPasswordDoneAction(activity), 1005);
                }
            }
        }
    }
}
