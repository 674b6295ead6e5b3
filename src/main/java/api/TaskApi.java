/*
 * Declares a single relative-path POST call that sends a TaskSubRequest to tblTask/taskSub and
 * expects an untyped payload in BaseObjResponse.
 */
package api;

import com.dalverio.survey.logic.model.request.TaskSubRequest;
import com.dalverio.survey.logic.model.response.BaseObjResponse;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface TaskApi {
    @retrofit2.http.POST("tblTask/taskSub")
    retrofit2.Call<BaseObjResponse<Object>> taskSub(@retrofit2.http.Body TaskSubRequest taskSubRequest);
}
