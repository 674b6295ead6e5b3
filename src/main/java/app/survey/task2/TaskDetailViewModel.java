/*
 * Holds the state of the task detail screen. Several MutableLiveData inputs are each mapped by
 * switchMap to a LiveData of Kotlin Result, so a new input value starts the matching request
 * again. registNoInput drives both the task detail and the collect query, and collectInput drives
 * both the JS request and the farmer id request. The mappings built on CaseRequestFunction read
 * registNoInput, and one also reads taskDetail, when they fire, so those should already hold
 * values.
 */
package app.survey.task2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.request.SendPushRequest;
import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.GetFarmerIdResponse;
import com.dalverio.survey.logic.model.response.JsResponse;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.logic.model.response.SendPushResponse;

import app.db.RequestAction;
import app.dispatch.SwitchDispatcher;
import app.runtime.ApiRequestHandler;
import app.runtime.TaskActionHandler;
import kotlin.Result;

public final class TaskDetailViewModel extends ViewModel {
    public boolean pending;
    /**
     * Input listeners edit this breeding stock in place; while it is null, their edits are
     * dropped.
     */
    public BreedingStock breedingStock;
    public MutableLiveData<String> registNoInput = new MutableLiveData<>();
    public MutableLiveData<String> accountIdInput = new MutableLiveData<>();
    public MutableLiveData<SendPushRequest> pushInput = new MutableLiveData<>();
    public MutableLiveData<Object> remoteInput = new MutableLiveData<>();
    public String registNoText = "";
    public String remark = "";

    public LiveData<Result<TaskDetailBean>> taskDetail = Transformations.switchMap(registNoInput, TaskActionHandler.TASK_DETAIL);

    public MutableLiveData<Object> collectInput = new MutableLiveData<>();
    public LiveData<Result<JsResponse>> jsResult = Transformations.switchMap(collectInput, new CaseRequestFunction(this, 0));
    /**
     * Sends the policy number from the current taskDetail value, or an empty one when the detail
     * is missing or failed.
     */
    public LiveData<Result<String>> farmerId = Transformations.switchMap(collectInput, new CaseRequestFunction(this, 1));
    public LiveData<Result<CollectResponse>> collect = Transformations.switchMap(registNoInput, ApiRequestHandler.collectQuery);
    public LiveData<Result<GetFarmerIdResponse>> farmerIdResult = Transformations.switchMap(accountIdInput, RequestAction.FARMER_ID);
    public LiveData<Result<SendPushResponse>> pushResult = Transformations.switchMap(pushInput, SwitchDispatcher.STRING_LOOKUP_KIND);
    /**
     * Each new remoteInput value sets loadingState to true before the remote request starts.
     */
    public LiveData<Result<RemoteResponse>> remoteResult = Transformations.switchMap(remoteInput, new CaseRequestFunction(this, 2));

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
}
