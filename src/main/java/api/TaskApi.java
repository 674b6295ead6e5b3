package api;

import com.dalverio.survey.logic.model.request.TaskSubRequest;
import com.dalverio.survey.logic.model.response.BaseObjResponse;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface TaskApi {
    /**
     * Takes a typed TaskSubRequest. The result payload is an untyped Object.
     */
    @ae.o_2("tblTask/taskSub")
    yd.b_2<BaseObjResponse<Object>> taskSub(@ae.a_2 TaskSubRequest taskSubRequest);
}
