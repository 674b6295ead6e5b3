/*
 * Bundles many small callbacks into one class: each shared instance fixes a mode, and whichever
 * interface method is called dispatches on it. Through invoke and apply, modes 0 and 1 return null
 * and a database path. The request modes turn a request object into live data that runs a
 * repository coroutine on the IO dispatcher, so a view model can switchMap a trigger value into a
 * fresh request. b fills a notification builder the same way for every mode, while g picks its
 * branch by mode. fileUploadMap is a typed entry point that goes through the FILE_REQUEST
 * instance.
 */
package app.runtime;

import app.repository.async.FileTypeCoroutine;
import app.repository.async.GetRoomIdContinuation;
import app.repository.async.KeyedFetchCoroutine;
import app.repository.async.KeyedLoadCoroutine;
import app.repository.async.KeyedQueryCoroutine;
import app.repository.async.KeyedRecordCoroutine;
import app.repository.async.NoticeDetailCoroutine;
import app.repository.async.ParamsQueryCoroutine;
import app.repository.async.TaskListPostCoroutine;
import app.repository.async.TopographicCoroutine;
import app.repository.async.WarnDetailContinuation;
import app.repository.async.WxBindingCoroutine;
import androidx.lifecycle.CoroutineLiveDataKt;
import com.dalverio.base.service.MediaRecorderService;
import com.dalverio.survey.logic.model.request.GetRoomIdRequest;
import com.dalverio.survey.logic.model.request.NoticeDatailRequest;
import com.dalverio.survey.logic.model.request.TaskListRequest;
import com.dalverio.survey.logic.model.request.WXBindingRequest;
import com.dalverio.survey.logic.model.request.WarnDetailRequest;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.map.TopographicReq;
import kotlinx.coroutines.Dispatchers;
import db.DatabaseHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import androidx.core.app.NotificationCompat;
import kotlin.Result;
import kotlin.Unit;
import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ApiRequestHandler implements Function1, androidx.arch.core.util.Function, com.blankj.utilcode.util.q_2.b_2, androidx.lifecycle.y_2 {
    /**
     * The number passed to each constant is its mode, and no two constants share a number, so the
     * mode alone tells which branch invoke and g take.
     */
    public static final ApiRequestHandler EMPTY_RESULT = new ApiRequestHandler(0);
    public static final ApiRequestHandler DATABASE_PATH = new ApiRequestHandler(1);
    public static final ApiRequestHandler RECORDING_NOTIFICATION = new ApiRequestHandler(2);
    public static final ApiRequestHandler NOTIFIER_LISTENER = new ApiRequestHandler(3);
    public static final ApiRequestHandler VALUE_CALLBACK = new ApiRequestHandler(4);
    public static final ApiRequestHandler LOAN_APPLY_OBSERVER = new ApiRequestHandler(5);
    public static final ApiRequestHandler LOGIN_OBSERVER = new ApiRequestHandler(6);
    public static final ApiRequestHandler WX_BINDING = new ApiRequestHandler(7);
    public static final ApiRequestHandler TOPOGRAPHIC = new ApiRequestHandler(8);
    public static final ApiRequestHandler KEYED_FETCH = new ApiRequestHandler(9);
    public static final ApiRequestHandler NOTICE_DETAIL = new ApiRequestHandler(10);
    public static final ApiRequestHandler ROOM_ID = new ApiRequestHandler(11);
    public static final ApiRequestHandler FILE_REQUEST = new ApiRequestHandler(12);
    public static final ApiRequestHandler PARAMS_QUERY = new ApiRequestHandler(13);
    public static final ApiRequestHandler KEYED_LOAD = new ApiRequestHandler(14);
    public static final ApiRequestHandler KEYED_QUERY = new ApiRequestHandler(15);
    public static final ApiRequestHandler KEYED_RECORD = new ApiRequestHandler(16);
    public static final ApiRequestHandler TASK_LIST = new ApiRequestHandler(17);
    public static final ApiRequestHandler WARN_DETAIL = new ApiRequestHandler(18);
    // The names the view models pass to switchMap.
    public static final ApiRequestHandler topographicRequest = TOPOGRAPHIC;
    /**
     * Each alias is the very same object as its constant, so the two compare equal with == and run
     * the same branch.
     */
    public static final ApiRequestHandler stringQueryP = KEYED_FETCH;
    public static final ApiRequestHandler collectQuery = KEYED_LOAD;
    public static final ApiRequestHandler historyQuery = KEYED_QUERY;
    public static final ApiRequestHandler taskListRequest = TASK_LIST;
    /**
     * Set once in the constructor and never changed, so an instance keeps one behaviour for its
     * whole life.
     */
    public final int mode;

    /** The upload of a file-name/type map, as live data of its result. */
    @SuppressWarnings("unchecked")
    public static LiveData<Result<String>> fileUploadMap(Map<String, String> params) {
        // Runs invoke's mode 12 branch, so params should carry fileName and type entries; the
        // unchecked cast only names the element type the returned live data is expected to hold.
        return (LiveData<Result<String>>) FILE_REQUEST.invoke(params);
    }

    @Override
    public Object apply(Object obj) {
        // Delegates to invoke, so one instance behaves alike whether it is used as a Kotlin
        // Function1 or as an androidx Function.
        return invoke(obj);
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Boolean flag = (Boolean) obj;
                androidx.camera.core.ImageCapture.Defaults defaults = androidx.camera.core.ImageCapture.DEFAULT_CONFIG;
                return null;
            }
            case 1:
                return ((DatabaseHandle) obj).getPath();
            case 7:
                // Each call builds new live data around a new coroutine, so every trigger value
                // starts its own request on Dispatchers.getIO().
                return LiveDataBuilder.create(Dispatchers.getIO(), new WxBindingCoroutine((WXBindingRequest) obj, null));
            case 8:
                // Only mode 8 uses the androidx liveData builder with DEFAULT_TIMEOUT: the block
                // is cancelled after that long without active observers and runs again once an
                // observer returns.
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new TopographicCoroutine((TopographicReq) obj, null));
            case 9:
                return LiveDataBuilder.create(Dispatchers.getIO(), new KeyedFetchCoroutine((String) obj, null));
            case 10:
                return LiveDataBuilder.create(Dispatchers.getIO(), new NoticeDetailCoroutine((NoticeDatailRequest) obj, null));
            case 11:
                return LiveDataBuilder.create(Dispatchers.getIO(), new GetRoomIdContinuation((GetRoomIdRequest) obj, null));
            case 12: {
                Map map = (Map) obj;
                // String.valueOf turns a missing entry into the four-letter text null instead of
                // throwing; for example, a map holding only fileName=a.jpg yields type null.
                String fileName = String.valueOf(map.get("fileName"));
                String type = String.valueOf(map.get("type"));
                return LiveDataBuilder.create(Dispatchers.getIO(), new FileTypeCoroutine(fileName, type, null));
            }
            case 13:
                // The cast needs a HashMap; any other Map implementation throws ClassCastException
                // here.
                return LiveDataBuilder.create(Dispatchers.getIO(), new ParamsQueryCoroutine((HashMap) obj, null));
            case 14:
                return LiveDataBuilder.create(Dispatchers.getIO(), new KeyedLoadCoroutine((String) obj, null));
            case 15:
                return LiveDataBuilder.create(Dispatchers.getIO(), new KeyedQueryCoroutine((String) obj, null));
            case 16:
                return LiveDataBuilder.create(Dispatchers.getIO(), new KeyedRecordCoroutine((String) obj, null));
            case 17:
                return LiveDataBuilder.create(Dispatchers.getIO(), new TaskListPostCoroutine((TaskListRequest) obj, null));
            // Every mode without its own case, WARN_DETAIL (18) among them, ends here, so the
            // argument must then be a WarnDetailRequest.
            default:
                return LiveDataBuilder.create(Dispatchers.getIO(), new WarnDetailContinuation((WarnDetailRequest) obj, null));
        }
    }

    @Override
    public void b(Object obj) {
        // Configures the recording notification identically for every mode: it uses the app's icon
        // and name, and is ongoing and not auto-cancelled, so it stays in place until the app
        // removes it.
        NotificationCompat.Builder spec = (NotificationCompat.Builder) obj;
        Function1<? super File, Unit> recordCallback = MediaRecorderService.recordCallback;
        int icon = com.blankj.utilcode.util.AppUtils.getAppIconId();
        spec.setSmallIcon(icon);
        spec.setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName());
        spec.setOngoing(true);
        // The content text is a fixed literal rather than a string resource, so it does not follow
        // the device locale.
        spec.setContentText("\u6b63\u5728\u5f55\u5c4f\u4e2d");
        spec.setAutoCancel(false);
    }

    public ApiRequestHandler(int i) {
        this.mode = i;
    }

    @Override
    public void g(Object obj) {
        switch (this.mode) {
            // Mode 5 expects a Result and every other mode a String; a value of the other type
            // throws ClassCastException at the cast.
            case 5: {
                Result outcome = (Result) obj;
                int requestCode = LoanApplyActivity.requestCode;
                return;
            }
            default: {
                String value = (String) obj;
                int requestCode = LoginActivity.requestCode;
                return;
            }
        }
    }
}
