/*
 * Static helpers for syncing survey tasks, each taking the view model as its first argument.
 * uploadRiskTask starts a background coroutine for one risk code and case type.
 * deleteTaskLocalData clears a task's offline record and its local files. loadTaskLiveData wraps
 * an upload action in a LiveData that runs on the IO dispatcher.
 */
package app.survey.task;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.calnovex.dao.OfflineDao;
import app.calnovex.dao.UserPrefs;

import action.MeFragmentUploadAction;
import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.utils.CoroutineScopeHolder;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.CheckMain;
import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.logic.model.request.TaskSubRequest;

import util.FileUtils;

import java.io.File;

import v8.Intrinsics;

public final class TaskSyncViewModel extends ViewModel {

    /**
     * Work is started only when checkMain's riskCode is "3201" and caseType is "1"; a null data,
     * checkMain or field leaves the value null, and then nothing runs.
     */
    public static final void uploadRiskTask(TaskSyncViewModel viewModel, TaskSubRequest request) {
        Sub taskData = request.getData();
        String riskCode = null;
        if (taskData != null) {
            CheckMain checkMain = taskData.getCheckMain();
            if (checkMain != null) {
                riskCode = checkMain.getRiskCode();
            }
        }

        if (Intrinsics.d(riskCode, "3201")) {
            Sub taskData2 = request.getData();
            String caseType = null;
            if (taskData2 != null) {
                caseType = taskData2.getCaseType();
            }
            if (Intrinsics.d(caseType, "1")) {
                // The returned Job is discarded, so the caller neither waits for the work nor can
                // cancel it.
                kotlinx.coroutines.BuildersKt.launch(CoroutineScopeHolder.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangePigsDataCoroutine(request, null));
            }
        }
    }

    public static final void deleteTaskLocalData(TaskSyncViewModel viewModel, String taskId) {
        OfflineDao taskDao = AppDatabase.Companion.getDatabase().taskDao();
        User currentUser = UserPrefs.getCurrentUser();
        // With no current user, String.valueOf yields "null", which becomes the user code for the
        // lookup.
        String userCode = String.valueOf(currentUser == null ? null : currentUser.getUserCode());
        Offline offline = taskDao.findOffline(taskId, userCode);
        if (offline != null) {
            // A missing offline record only skips this database step; the file deletions below
            // still run.
            taskDao.updateOffline(offline);
        }
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getOfflineFile(taskId));
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getCaseFile(taskId));
        File caanFile = com.dalverio.base.utils.SurveyFilePaths.getCunlanFile(taskId);
        // The cunlan file is removed with File.delete after an exists check instead of through
        // FileUtils.deleteFile.
        if (caanFile.exists()) {
            caanFile.delete();
        }
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getCollectFile(taskId));
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getHistoryFile(taskId));

        User houseUser = UserPrefs.getCurrentUser();
        File houseDir = new File(com.dalverio.base.utils.SurveyFilePaths.getHouseDir()
                , String.valueOf(houseUser != null ? houseUser.getUserCode() : null));

        com.dalverio.base.utils.SurveyFilePaths.ensureDir(houseDir);

        // Example: user code U1 and task T9 give <houseDir>/U1/T9.
        File taskHouseDir = new File(houseDir, taskId);
        FileUtils.deleteFile(taskHouseDir);

        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getHouseZipFile(taskId));

        File jsFile = com.dalverio.base.utils.SurveyFilePaths.getJsFile(taskId);
        File deFile = com.dalverio.base.utils.SurveyFilePaths.getDecoderFile(taskId);
        FileUtils.deleteFile(jsFile);
        FileUtils.deleteFile(deFile);
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getPolicyFile(taskId));
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getBaseFile(taskId));
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getHouseInfoFile(taskId));
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getPublicFile(taskId));
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getDsFile(taskId));
        FileUtils.deleteFile(com.dalverio.base.utils.SurveyFilePaths.getIndexItemFile(taskId));
    }

    /**
     * Runs MeFragmentUploadAction on Dispatchers.getIO() and returns its LiveData. Mask 12 forces both
     * flags true, mask 4 forces only primary, and mask 0 keeps the caller's values.
     */
    public static LiveData loadTaskLiveData(TaskSyncViewModel viewModel, TaskSubRequest request, int type, boolean primary, boolean secondary, int defaultsMask) {
        // 掩码位为 1 时对应参数取默认值 true
        boolean primaryValue = (defaultsMask & 4) != 0 ? true : primary;
        // Example: mask 8 with primary false and secondary false yields primary false and
        // secondary true.
        boolean secondaryValue = (defaultsMask & 8) != 0 ? true : secondary;
        Intrinsics.h(request, "taskSubRequest");
        // The action receives secondaryValue before primaryValue, the reverse of this method's
        // parameter order. The liveData block is cancelled if the LiveData stays without active
        // observers for longer than DEFAULT_TIMEOUT.
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new MeFragmentUploadAction(request, type, secondaryValue, primaryValue, viewModel, null));
    }

}
