/*
 * State for the reset flow: a request object, a step counter starting at 0 and an empty captcha
 * string.
 */
package app.login.ui;

import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.request.ResetPasswordReq;

public final class ResetPasswordViewModel extends ViewModel {

    public final ResetPasswordReq request = new ResetPasswordReq();

    public int step;
    public String captchaImage = "";
}
