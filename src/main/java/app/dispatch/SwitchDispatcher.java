/*
 * Nine shared instances, each fixed to one kind: kinds 0–4 and 6–8 serve as switch-map functions
 * and kind 5 as an observer. apply turns the trigger value into the LiveData that Networks.fire
 * returns for the matching coroutine, and onChanged only logs. The instances hold nothing but
 * their kind, so one instance can serve any number of screens at once.
 */
package app.dispatch;

import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dalverio.survey.logic.model.request.LoginRequest;
import com.dalverio.survey.logic.model.request.NewsDetailRequest;
import com.dalverio.survey.logic.model.request.SendPushRequest;
import com.dalverio.survey.logic.model.request.SlectSurByUserCodeRequest;
import com.dalverio.survey.logic.model.request.WXBindingRequest;
import com.dalverio.survey.logic.model.request.WXLoginRequest;

import java.util.HashMap;

import app.api.Networks;
import app.repository.async.LocalCaseContinuation;
import app.repository.async.LoginCoroutine;
import app.repository.async.NewsDetailCoroutine;
import app.repository.async.SelectSurByUserCodeCoroutine;
import app.repository.async.SendPushCoroutine;
import app.repository.async.TaskDetailPostCoroutine;
import app.repository.async.WxBindingCoroutine;
import app.repository.async.WxLoginCoroutine;
import kotlinx.coroutines.Dispatchers;

/**
 * One class for several view-model switch maps and one observer, chosen by the kind given at
 * construction. Each switch map runs its request on the IO dispatcher and yields the LiveData of
 * its Result.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SwitchDispatcher implements Function, Observer {

    /** Task id -> the task's case detail (TaskDetailResponse), read through localCase. */
    public static final SwitchDispatcher ARTICLE_KIND = new SwitchDispatcher(0);
    /** Detail parameters (HashMap) -> the posted task detail. */
    public static final SwitchDispatcher MAP_KIND = new SwitchDispatcher(1);
    /** SendPushRequest -> push sent to the farmer. */
    public static final SwitchDispatcher STRING_LOOKUP_KIND = new SwitchDispatcher(2);
    /** LoginRequest -> login. */
    public static final SwitchDispatcher LOGIN_REQUEST_KIND = new SwitchDispatcher(3);
    /** NewsDetailRequest -> news detail. */
    public static final SwitchDispatcher NEWS_DETAIL_KIND = new SwitchDispatcher(4);
    /** Observer of a start-up step's Result: the outcome is logged, nothing is shown. */
    public static final SwitchDispatcher BANNER_KIND = new SwitchDispatcher(5);
    /** WXLoginRequest -> login with the WeChat code. */
    public static final SwitchDispatcher WX_LOGIN_KIND = new SwitchDispatcher(6);
    /** WXBindingRequest -> the WeChat account bound to the surveyor. */
    public static final SwitchDispatcher WX_BINDING_KIND = new SwitchDispatcher(7);
    /** SlectSurByUserCodeRequest -> the surveyor looked up by user code. */
    public static final SwitchDispatcher SURVEYOR_QUERY_KIND = new SwitchDispatcher(8);

    // Log tag of the kind 5 observer.
    private static final String TAG = "SwitchDispatcher";

    // Chooses the branch in both apply and onChanged and stays fixed for the instance's life.
    public final int kind;

    // Private, so the nine constants are the only kinds that exist.
    private SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Each case casts the trigger to the request type of its kind. Handing, say, a
        // LoginRequest to NEWS_DETAIL_KIND fails with ClassCastException when the switch map
        // fires.
        switch (this.kind) {
            case 0:
                // A fresh coroutine is built for each trigger, so every new task id starts a new
                // load and the switch map drops the previous LiveData.
                return (LiveData) Networks.fire(Dispatchers.getIO(), new LocalCaseContinuation((String) input, null));
            case 1:
                return (LiveData) Networks.fire(Dispatchers.getIO(),
                        new TaskDetailPostCoroutine((HashMap<String, String>) input, null));
            case 2:
                return (LiveData) Networks.fire(Dispatchers.getIO(), new SendPushCoroutine((SendPushRequest) input, null));
            case 3:
                return (LiveData) Networks.fire(Dispatchers.getIO(), new LoginCoroutine((LoginRequest) input, null));
            case 4:
                return (LiveData) Networks.fire(Dispatchers.getIO(), new NewsDetailCoroutine((NewsDetailRequest) input, null));
            case 6:
                return (LiveData) Networks.fire(Dispatchers.getIO(), new WxLoginCoroutine((WXLoginRequest) input, null));
            case 7:
                return (LiveData) Networks.fire(Dispatchers.getIO(), new WxBindingCoroutine((WXBindingRequest) input, null));
            case 8:
                return (LiveData) Networks.fire(Dispatchers.getIO(), new SelectSurByUserCodeCoroutine((SlectSurByUserCodeRequest) input, null));
            // Kind 5 and any unknown kind land here, because the observer must not be used as a
            // function.
            default:
                throw new IllegalStateException("kind " + this.kind + " is an observer, not a switch map");
        }
    }

    @Override
    public void onChanged(Object value) {
        // The mirror check: only kind 5 may observe, so passing a switch-map constant to observe
        // fails on its first value.
        if (this.kind != 5) {
            throw new IllegalStateException("kind " + this.kind + " is a switch map, not an observer");
        }
        // Result prints as Success(...) or Failure(...).
        Log.i(TAG, "start-up step finished: " + value);
    }
}
