/*
 * Holds the login screen's state as LiveData and drives the login flow. login validates input and
 * posts a LoginRequest to loginRequestInput, and a switchMap turns each posted request into a
 * loginResult source through SwitchDispatcher; wxLoginInput feeds wxLoginResult the same way for
 * WeChat. After a result, saveLoginState persists the request to SharedPreferences, and
 * saveUserLocally stores the returned user in the local database on the IO dispatcher. Both places
 * keep the password in the encrypted form that login produced.
 */
package app.login.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.CryptoUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.LoginRequest;
import com.dalverio.survey.logic.model.request.WXLoginRequest;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.f_2;

import com.google.gson.Gson;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dispatch.SwitchDispatcher;
import app.calnovex.dao.UserDao;

public final class LoginViewModel extends ViewModel {
    /**
     * Holds the last request login submitted. saveLoginState and LocalPostUser both read it, so it
     * must still hold that request when they run.
     */
    public final MutableLiveData<LoginRequest> loginRequestInput = new MutableLiveData<>();
    public final MutableLiveData<WXLoginRequest> wxLoginInput = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Computed only while observed. Each new loginRequestInput value switches the result to a
     * fresh source built by SwitchDispatcher.
     */
    public final LiveData<Result<User>> loginResult = Transformations.switchMap(this.loginRequestInput, SwitchDispatcher.LOGIN_REQUEST_KIND);
    public final LiveData<Result<User>> wxLoginResult = Transformations.switchMap(this.wxLoginInput, SwitchDispatcher.WX_LOGIN_KIND);
    public final MutableLiveData<String> userCodeInput = new MutableLiveData<>();
    public final MutableLiveData<String> passwordInput = new MutableLiveData<>();
    public final MutableLiveData<String> vCodeInput = new MutableLiveData<>();
    /**
     * Starts false, so saving a login without touching the checkbox writes no credentials.
     */
    public final MutableLiveData<Boolean> rememberLogin = new MutableLiveData<>(Boolean.FALSE);
    /**
     * The remember checkbox's state under the name its change listener uses; the same LiveData
     * as rememberLogin, so one checkbox drives both the saved request and the saved account.
     */
    public final MutableLiveData<Boolean> checked = this.rememberLogin;
    /**
     * The openid of the last WeChat authorisation, handed to the binding screen when the server
     * reports the WeChat account as not bound.
     */
    public final MutableLiveData<String> wxBindingInfo = new MutableLiveData<>();

    /**
     * Coroutine body that saves the returned user together with the password from the current
     * loginRequestInput. create and invoke each build a fresh instance for a single run.
     */
    @DebugMetadata(c = "com.dalverio.survey.ui.components.login.LoginViewModel$localPostUser$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
    final class LocalPostUser extends SuspendLambda implements Function2<Object, Object, Object> {
        // The user the server returned. Its id and password are overwritten on this same object
        // before it is written.
        final User loginResponse;

        @Override
        public Object invoke(Object obj, Object completion) {
            CoroutineScope coroutineScope = (CoroutineScope) obj;
            Continuation continuation = (Continuation) completion;
            LocalPostUser localPostUser = new LocalPostUser(this.loginResponse, continuation);
            Unit unit = Unit.INSTANCE;
            // invoke runs the body straight through and returns Unit; nothing in the body
            // suspends.
            localPostUser.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            f_2.w(obj);
            LoginRequest value = LoginViewModel.this.loginRequestInput.getValue();
            String passWord = value == null ? null : value.getPassWord();
            // With no submitted request, or an empty password, nothing is stored.
            if (!(passWord == null || passWord.length() == 0)) {
                User user = this.loginResponse;
                String str = passWord;
                Intrinsics.checkNotNullParameter(user, "loginResponse");
                Intrinsics.checkNotNullParameter(str, "psw");
                UserDao userDao = AppDatabase.Companion.getDatabase().userDao();
                User storedUser = userDao.findUserByCode(user.getUserCode());
                // A user with this code is already stored, so its id is copied onto the response
                // before insertUser writes it.
                if (storedUser != null) {
                    user.setId(storedUser.getId());
                    user.setPassword(str);
                    userDao.insertUser(user);
                } else {
                    // The first save for this code goes through insertUserId instead.
                    user.setPassword(str);
                    userDao.insertUserId(user);
                }
            }
            return Unit.INSTANCE;
        }

        public LocalPostUser(User loginResponse, Continuation continuation) {
            super(2, continuation);
            this.loginResponse = loginResponse;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new LocalPostUser(this.loginResponse, continuation);
        }

    }

    /**
     * Writes the login to the "surveySp" preferences under "loginRequest" for the next start. For
     * WeChat it writes a new request holding only the flag and the openid. Otherwise it writes the
     * submitted request, or JSON null when remember is off.
     */
    public final void saveLoginState(boolean wxLogin) {
        LoginRequest loginRequest = null;
        if (wxLogin) {
            LoginRequest wxRequest = new LoginRequest();
            wxRequest.setWxLogin(true);
            WXLoginRequest value = this.wxLoginInput.getValue();
            // A missing WXLoginRequest or openid leaves the stored openid empty.
            String str = "";
            if (value != null) {
                String surveyorWechatOpenId = value.getSurveyorWechatOpenId();
                if (surveyorWechatOpenId != null) {
                    str = surveyorWechatOpenId;
                }
            }
            wxRequest.setOpenId(str);
            SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences("surveySp", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences()");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("loginRequest", new Gson().toJson(wxRequest));
            editor.apply();
            return;
        }
        Boolean remember = this.rememberLogin.getValue();
        boolean booleanValue = remember == null ? false : remember.booleanValue();
        // With remember off, loginRequest stays null and Gson writes the text "null", which
        // replaces any saved login.
        if (booleanValue) {
            loginRequest = this.loginRequestInput.getValue();
        }
        if (loginRequest != null) {
            // This clears the one-time code on the same object that loginRequestInput still holds.
            loginRequest.setVCode("");
        }
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences("surveySp", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences()");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("loginRequest", new Gson().toJson(loginRequest));
        editor.apply();
    }

    /**
     * Validates in order and shows one toast for the first failure: empty code, empty password,
     * then the password rule, but only when remember is false. remember true means the password is
     * already a stored encrypted value, so the rule check and encryption are both skipped;
     * LoginAutoLoginHandler and LoginVerifyCodeHandler call it this way.
     */
    public final void login(String userCode, String password, boolean remember, String vCode) {
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(vCode, "vCode");
        if (userCode.length() == 0) {
            ToastHelper.Companion.showErrorRes(R.string.login_username_hint);
        } else if (password.length() == 0) {
            ToastHelper.Companion.showWarning(Utils.getApp().getString(R.string.login_password_hint));
        } else if (!remember && !CommonUtils.isValidPassword(password)) {
            ToastHelper.Companion.showErrorRes(R.string.password_identify);
        } else {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setRememberLogin(remember);
            loginRequest.setUserCode(userCode);
            // A remembered password is already stored in encrypted form
            if (remember) {
                loginRequest.setPassWord(password);
            } else {
                loginRequest.setPassWord(CryptoUtils.encrypt(password));
            }
            loginRequest.setVCode(vCode);
            // loadingState goes true before the request is posted, so the screen shows progress
            // while loginResult is produced.
            this.loadingState.setValue(Boolean.TRUE);
            this.loginRequestInput.setValue(loginRequest);
        }
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loadingState;
    }

    public final MutableLiveData<Boolean> getRememberPassword() {
        return this.rememberLogin;
    }

    /**
     * Same as saveLoginState.
     */
    public final void updateLoginState(boolean wxLogin) {
        saveLoginState(wxLogin);
    }

    /**
     * Same as saveUserLocally.
     */
    public final void saveLocalUser(User user) {
        saveUserLocally(user);
    }

    /**
     * Same as saveUserLocally.
     */
    public final void insertUser(User user) {
        saveUserLocally(user);
    }

    /**
     * Launches LocalPostUser on the IO dispatcher in viewModelScope. The database work stays off
     * the main thread and is cancelled if the ViewModel is cleared. This method returns before the
     * write finishes.
     */
    public final void saveUserLocally(User user) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LocalPostUser(user, null));
    }
}
