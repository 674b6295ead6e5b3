/*
 * One shared instance per mode serves several callback interfaces. invoke and apply either read a
 * value off a database handle or statement, or turn a request or key into live data that runs a
 * repository coroutine on the IO dispatcher. The task-detail mode builds its own request from the
 * saved user. b sets up the recording notification and g handles a Result; neither looks at the
 * mode. On failure g toasts the error message, and on success it opens MainActivity and toasts a
 * fixed text.
 */
package app.runtime;

import app.dao.BankDao;
import app.repository.async.DisasterListCoroutine;
import app.repository.async.EndRoomCoroutine;
import app.repository.async.IdFetchCoroutine;
import app.repository.async.IdLoadCoroutine;
import app.repository.async.IdQueryCoroutine;
import app.repository.async.MonitorRepositoryList;
import app.repository.async.NewsListCoroutine;
import app.repository.async.TaskDetailCoroutine;
import app.repository.async.UploadLandCoroutine;
import app.repository.async.WxLoginCoroutine;
import app.viewmodel3.BankByCityCoroutine;
import androidx.lifecycle.CoroutineLiveDataKt;
import com.dalverio.base.database.BankDatabase;
import com.dalverio.base.service.MediaRecorderService;
import com.dalverio.base.utils.ToastUtil;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.DisasterListRequest;
import com.dalverio.survey.logic.model.request.EndByRoomidRequest;
import com.dalverio.survey.logic.model.request.GetMonitorListRequest;
import com.dalverio.survey.logic.model.request.NewsListRequest;
import com.dalverio.survey.logic.model.request.TaskDetailRequest;
import com.dalverio.survey.logic.model.request.WXLoginRequest;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.map.UploadLanCdRequestBean;
import kotlinx.coroutines.Dispatchers;
import db.DatabaseHandle;
import db.DatabaseStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import androidx.core.app.NotificationCompat;
import kotlin.Result;
import kotlin.Unit;
import com.google.gson.internal.Primitives;

import java.io.File;
import java.util.List;

public final class TaskActionHandler implements Function1, androidx.arch.core.util.Function, com.blankj.utilcode.util.q_2.b_2, androidx.lifecycle.y_2 {
    /**
     * Each constant's number is its mode and picks its branch in invoke; b and g ignore the mode.
     */
    public static final TaskActionHandler EMPTY_RESULT = new TaskActionHandler(0);
    public static final TaskActionHandler DATABASE_DETAILS = new TaskActionHandler(2);
    public static final TaskActionHandler STATEMENT_RESULT = new TaskActionHandler(3);
    public static final TaskActionHandler RECORDING_NOTIFICATION = new TaskActionHandler(5);
    public static final TaskActionHandler WX_LOGIN = new TaskActionHandler(6);
    public static final TaskActionHandler UPLOAD_LAND = new TaskActionHandler(7);
    public static final TaskActionHandler MONITOR_LIST = new TaskActionHandler(8);
    public static final TaskActionHandler NEWS_LIST = new TaskActionHandler(9);
    public static final TaskActionHandler END_BY_ROOM = new TaskActionHandler(10);
    public static final TaskActionHandler ID_FETCH = new TaskActionHandler(11);
    public static final TaskActionHandler BANK_LOOKUP = new TaskActionHandler(12);
    public static final TaskActionHandler ID_LOAD = new TaskActionHandler(13);
    public static final TaskActionHandler ID_QUERY = new TaskActionHandler(14);
    public static final TaskActionHandler TASK_DETAIL = new TaskActionHandler(15);
    public static final TaskActionHandler DISASTER_LIST = new TaskActionHandler(16);
    public static final TaskActionHandler REVOKE_RESULT = new TaskActionHandler(17);
    // The names the view models and observers use.
    public static final TaskActionHandler stringQueryM = ID_FETCH;
    public static final TaskActionHandler caseDetailQuery = ID_LOAD;
    public static final TaskActionHandler FARMER_ID_LOOKUP = ID_QUERY;
    public static final TaskActionHandler uploadLandCdRequest = UPLOAD_LAND;
    /**
     * disasterListRequest is REVOKE_RESULT (17), which, like DISASTER_LIST (16), has no case of
     * its own in invoke and so builds the disaster-list request.
     */
    public static final TaskActionHandler disasterListRequest = REVOKE_RESULT;
    /**
     * Fixed at construction and read only by invoke.
     */
    public final int mode;

    @Override
    public Object apply(Object obj) {
        // Delegates to invoke, so switchMap callers and Function1 callers get the same branch.
        return invoke(obj);
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                androidx.camera.core.ImageCapture.Defaults defaults = androidx.camera.core.ImageCapture.DEFAULT_CONFIG;
                return null;
            }
            case 2:
                // Modes 2 and 3 return a value read straight off their argument rather than live
                // data.
                return ((DatabaseHandle) obj).getDetails();
            case 3:
                return ((DatabaseStatement) obj).getResult();
            case 6:
                // Each call makes a new live data and coroutine, so each new trigger value issues
                // its own request.
                return LiveDataBuilder.create(Dispatchers.getIO(), new WxLoginCoroutine((WXLoginRequest) obj, null));
            case 7:
                // UPLOAD_LAND uses the androidx liveData builder with DEFAULT_TIMEOUT directly,
                // unlike the other request modes, which go through LiveDataBuilder.
                return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new UploadLandCoroutine((UploadLanCdRequestBean) obj, null));
            case 8:
                return LiveDataBuilder.create(Dispatchers.getIO(), new MonitorRepositoryList((GetMonitorListRequest) obj, null));
            case 9:
                return LiveDataBuilder.create(Dispatchers.getIO(), new NewsListCoroutine((NewsListRequest) obj, null));
            case 10:
                return LiveDataBuilder.create(Dispatchers.getIO(), new EndRoomCoroutine((EndByRoomidRequest) obj, null));
            case 11:
                return LiveDataBuilder.create(Dispatchers.getIO(), new IdFetchCoroutine((String) obj, null));
            case 12: {
                String key = (String) obj;
                BankDatabase shared = BankDatabase.shared;
                // The dao is fetched from BankDatabase.getInstance() on each call and travels with
                // the key into the coroutine, which runs on Dispatchers.getIO().
                BankDao dao = BankDatabase.getInstance().bankDao();
                return LiveDataBuilder.create(Dispatchers.getIO(), new BankByCityCoroutine(dao, key, null));
            }
            case 13:
                return LiveDataBuilder.create(Dispatchers.getIO(), new IdLoadCoroutine((String) obj, null));
            case 14:
                return LiveDataBuilder.create(Dispatchers.getIO(), new IdQueryCoroutine((String) obj, null));
            case 15: {
                String registNo = (String) obj;
                TaskDetailRequest request = new TaskDetailRequest();
                // The user is read from the surveySp preferences as the JSON stored under
                // userInfo; a missing entry yields the empty default.
                String stored = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0)
                        .getString("userInfo", "");
                // A stored null becomes empty text, so Gson is never handed null.
                String json = stored != null ? stored : "";
                Object parsed = new Gson().fromJson(json, User.class);
                User user = (User) Primitives.wrap(User.class).cast(parsed);
                // When parsing gives no User the handler code is null, and the request is still
                // sent with only registNo and type set.
                request.setHandlerCode(user == null ? null : user.getUserCode());
                request.setRegistNo(registNo);
                request.setType("0");
                return LiveDataBuilder.create(Dispatchers.getIO(), new TaskDetailCoroutine(request, null));
            }
            default:
                // Every mode without its own case, 16 and 17 among them, ends here and needs a
                // DisasterListRequest.
                return LiveDataBuilder.create(Dispatchers.getIO(), new DisasterListCoroutine((DisasterListRequest) obj, null));
        }
    }

    @Override
    public void b(Object obj) {
        // This is the same notification setup for every mode: app icon and name, ongoing and not
        // auto-cancelled, with a fixed content text.
        NotificationCompat.Builder spec = (NotificationCompat.Builder) obj;
        Function1<? super File, Unit> recordCallback = MediaRecorderService.recordCallback;
        int icon = com.blankj.utilcode.util.AppUtils.getAppIconId();
        spec.setSmallIcon(icon);
        spec.setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName());
        spec.setOngoing(true);
        spec.setContentText("\u6b63\u5728\u5f55\u5c4f\u4e2d");
        spec.setAutoCancel(false);
    }

    @Override
    public void g(Object obj) {
        Result outcome = (Result) obj;
        Object value = jc.g_2.value(outcome);
        // Failure and success are told apart only by whether the unwrapped value is a
        // Result.Failure.
        if (value instanceof Result.Failure) {
            ToastUtil.Companion toast = ToastUtil.Companion;
            Throwable error = jc.g_2.a(value);
            String message;
            // Falls back to a fixed text when there is no error or its message is null, as with an
            // exception built without a message.
            if (error == null || (message = error.getMessage()) == null) {
                message = "\u6848\u4ef6\u64a4\u56de\u64cd\u4f5c\u5931\u8d25\uff01";
            }
            toast.show(message);
        } else {
            // On success the app returns to MainActivity and only then shows a fixed confirmation
            // text.
            com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
            ToastUtil.Companion.show("\u8be5\u6848\u4ef6\u5df2\u7ecf\u6210\u529f\u64a4\u56de\uff01");
        }
    }

    public TaskActionHandler(int i) {
        this.mode = i;
    }
}
