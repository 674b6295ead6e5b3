/*
 * Switch-map function for SurveyViewModel in which kind selects the mapping, and each call returns
 * the LiveData that switchMap then follows. Kind 0 turns a selected HouseIndexItem into
 * Networks.fire running a LocalHouseFileFetch on the IO dispatcher, keyed by the view model's
 * house index id and the item's file name. Every other kind calls loadingState.k(true) and hands
 * the request to SurveyRequests.selfMessage.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.request.SelfMessageRequest;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import app.api.Networks;
import app.repository.async.LocalHouseFileFetch;

/**
 * LiveData 转换函数：
 * <ul>
 *   <li>kind=0：根据选中的房屋项查询房屋文件；</li>
 *   <li>其他：标记加载中并提交自助消息请求。</li>
 * </ul>
 */
public final class DetailLiveDataMapper implements n.a_2 {
    /**
     * SurveyViewModel builds one instance with 0 for houseFileResult and one with 1 for
     * selfMessageResult, so the request's runtime type has to match the kind or the cast throws.
     */
    public final int kind;
    public final SurveyViewModel owner;

    public DetailLiveDataMapper(SurveyViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a(Object request) {
        switch (kind) {
            case 0: {
                HouseIndexItem houseIndexItem = (HouseIndexItem) request;
                String taskId = String.valueOf(owner.taskIdInput.d());
                // String.valueOf turns an unset house index id into the text "null" instead of
                // failing.
                String houseIndexId = String.valueOf(owner.houseIndexIdInput.d());
                String filName = houseIndexItem.getFileName();
                v8.e_2.h(filName, "filName");
                return Networks.fire(
                    kotlinx.coroutines.Dispatchers.getIO(),
                    new LocalHouseFileFetch(houseIndexId, filName, null)
                );
            }
            default: {
                SelfMessageRequest selfMessageRequest = (SelfMessageRequest) request;
                // loadingState.k(true) is called before the request is built, on every new
                // selfMessageInput value.
                owner.loadingState.k(true);
                v8.e_2.g(selfMessageRequest, "it");
                return SurveyRequests.selfMessage(selfMessageRequest);
            }
        }
    }
}
