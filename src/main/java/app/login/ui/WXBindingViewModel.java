/*
 * Holds the WeChat binding screen's inputs and two request-to-result chains, both built through
 * SwitchDispatcher. Each request posted to wxBindingInput becomes a userResult source, and each
 * SlectSurByUserCodeRequest posted to surveyorQueryInput becomes a bindingResult source.
 * submitBinding assembles the binding request from surveyorSnInput, surveyorPasswordInput and
 * surveyorWechatOpenId.
 */
package app.login.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.SlectSurByUserCodeRequest;
import com.dalverio.survey.logic.model.request.WXBindingRequest;
import com.dalverio.survey.logic.model.response.BaseObjResponse;

import kotlin.Result;

import app.dispatch.SwitchDispatcher;

public final class WXBindingViewModel extends ViewModel {
    public final MutableLiveData<WXBindingRequest> wxBindingInput = new MutableLiveData<>();
    /**
     * The openid being bound. submitBinding copies it into the request as it is, including when it
     * is null.
     */
    public final MutableLiveData<String> surveyorWechatOpenId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public LiveData<Result<User>> userResult;
    public MutableLiveData<SlectSurByUserCodeRequest> surveyorQueryInput;
    public LiveData<Result<BaseObjResponse<String>>> bindingResult;
    public final MutableLiveData<String> surveyorSnInput;
    public final MutableLiveData<String> surveyorPasswordInput;

    public WXBindingViewModel() {
        MutableLiveData<SlectSurByUserCodeRequest> mutableLiveData = new MutableLiveData<>();
        this.surveyorQueryInput = mutableLiveData;
        // wxBindingInput is set by its field initialiser, which runs before this body. The query
        // LiveData is created just above because its switchMap needs it as the source.
        this.userResult = Transformations.switchMap(this.wxBindingInput, SwitchDispatcher.WX_BINDING_KIND);
        this.bindingResult = Transformations.switchMap(mutableLiveData, SwitchDispatcher.SURVEYOR_QUERY_KIND);
        this.surveyorSnInput = new MutableLiveData<>();
        this.surveyorPasswordInput = new MutableLiveData<>();
    }

    /**
     * Checks the surveyor code, then that a password is present, then the password rule, returning
     * after one toast at the first failure. Only a full pass sets loadingState true and posts the
     * request to wxBindingInput.
     */
    public final void submitBinding() {
        String surveyorSn = this.surveyorSnInput.getValue();
        if (!(surveyorSn == null || surveyorSn.length() == 0)) {
            String password = this.surveyorPasswordInput.getValue();
            if (!(password == null || password.length() == 0)) {
                if (!CommonUtils.isValidPassword(password)) {
                    ToastHelper.Companion.showErrorRes(R.string.password_identify);
                    return;
                }
                this.loadingState.setValue(Boolean.TRUE);
                WXBindingRequest wXBindingRequest = new WXBindingRequest();
                wXBindingRequest.setSurveyorWechatOpenId(this.surveyorWechatOpenId.getValue());
                wXBindingRequest.setSurveyorSn(surveyorSn);
                wXBindingRequest.setSurveyorPassword(password);
                this.wxBindingInput.setValue(wXBindingRequest);
                return;
            }
            ToastHelper.Companion.showError("请输入密码");
            return;
        }
        ToastHelper.Companion.showErrorRes(R.string.login_username_hint);
    }
}
