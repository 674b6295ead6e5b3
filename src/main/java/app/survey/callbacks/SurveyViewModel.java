/*
 * View model for the survey screens: plain strings hold case context, and x_2 inputs feed LiveData
 * sources built with Transformations.switchMap. One taskIdInput value drives taskDetail,
 * policyInfo and collectResult together, and houseIndexIdInput drives houseIndexResult.
 * selectedHouseIndexItem and selfMessageInput go through DetailLiveDataMapper with kinds 0 and 1,
 * and detailParamsInput goes through SwitchDispatcher.MAP_KIND. Kind 0 reads houseIndexIdInput
 * back from this object, so the file fetch depends on that input as well as on the selected item.
 */
package app.survey.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.logic.model.request.SelfMessageRequest;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.HouseFile;
import com.dalverio.survey.logic.model.response.HouseIndex;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;

import java.util.HashMap;

import app.db.RequestAction;
import app.dispatch.SwitchDispatcher;
import app.runtime.ApiRequestHandler;
import app.runtime.TaskActionHandler;

/**
 * 查勘页面的视图模型，持有任务、房屋、保单、采集数据等输入与由其派生的数据源。
 */
public final class SurveyViewModel extends ViewModel {
    public String sessionType = "00";// 会话类型
    public String caseNo = "";    // 案件号
    public String policyNo = "";    // 保单号
    public String reporterName = "";// 报告人姓名
    public String ckxz = "";// 查勘性质
    public String ifClaim = "";// 是否理赔（"01" 时有第二、四步），来自启动页面的 ifClaim
    public String caseType = "";// 查勘模式，来自启动页面的 caseType
    public String farmerId = "";// 农户编号，来自启动页面的 farmerId
    public String phoneNumber = "";// 农户电话，来自启动页面的 phoneNumber
    public final x_2<String> registNo = new x_2();// 报案号，来自启动页面的 registNo
    public final x_2<Boolean> loadingState = new x_2();// 加载状态标志
    public final x_2<String> taskIdInput = new x_2();  // 任务ID输入
    public final x_2<String> houseIndexIdInput = new x_2();// 房屋索引ID输入
    public final x_2<KeyValue> selectedDamageReason = new x_2((Object) null);// 选中的出险原因
    /**
     * Each new taskIdInput value runs SwitchDispatcher.ARTICLE_KIND again, and switchMap drops the
     * previous source, so a late result for an earlier task id no longer reaches observers.
     */
    public final LiveData<kotlin.Result<TaskDetailResponse>> taskDetail = Transformations.switchMap(this.taskIdInput, 
        SwitchDispatcher.ARTICLE_KIND);// 任务详情数据源
    public final LiveData<kotlin.Result<HouseIndex>> houseIndexResult = Transformations.switchMap(this.houseIndexIdInput, 
        TaskActionHandler.stringQueryM);// 房屋索引结果数据源
    public final LiveData<kotlin.Result<PolicyInfoResponse>> policyInfo = Transformations.switchMap(this.taskIdInput, 
        ApiRequestHandler.stringQueryP);// 保单信息结果数据源
    /**
     * Not final, unlike taskDetail and policyInfo, so observers of a replaced instance would no
     * longer see updates.
     */
    public LiveData<kotlin.Result<CollectResponse>> collectResult = Transformations.switchMap(this.taskIdInput, 
        RequestAction.LOCAL_COLLECT);// 采集数据结果数据源
    public final x_2<HouseIndexItem> selectedHouseIndexItem = new x_2();// 选中的房屋索引项
    /**
     * Each newly selected item starts a new file fetch keyed by its file name, and switchMap stops
     * following the fetch for the previous item.
     */
    public LiveData<kotlin.Result<HouseFile>> houseFileResult = (LiveData) Transformations.switchMap(this.selectedHouseIndexItem, new DetailLiveDataMapper(this, 0));// 房屋文件结果数据源
    /**
     * selfMessageInput and detailParamsInput are not final, but the derived sources below are
     * bound to the instances present at construction, so assigning a new input object would detach
     * them.
     */
    public x_2<SelfMessageRequest> selfMessageInput = new x_2();
    /**
     * Each new SelfMessageRequest calls loadingState.k(true) inside the mapper before the request
     * LiveData is returned.
     */
    public LiveData<kotlin.Result<Object>> selfMessageResult = (LiveData) Transformations.switchMap(this.selfMessageInput, new DetailLiveDataMapper(this, 1));
    public x_2<HashMap<String, String>> detailParamsInput = new x_2();
    /**
     * The HashMap given to detailParamsInput is the switchMap input that SwitchDispatcher.MAP_KIND
     * receives.
     */
    public LiveData<kotlin.Result<String>> detailResult = Transformations.switchMap(this.detailParamsInput, SwitchDispatcher.MAP_KIND);
}
