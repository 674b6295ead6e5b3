package api;

import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.logic.model.entity.EarUpload;
import com.dalverio.survey.logic.model.request.EarDetailReq;
import com.dalverio.survey.logic.model.request.EarMainReq;
import com.dalverio.survey.logic.model.request.EarPersonReq;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.CalnoVexDetailResponse;
import com.dalverio.survey.logic.model.response.CalnoVexMainResponse;
import com.dalverio.survey.logic.model.response.CalnoVexPersonResponse;

import org.jspecify.annotations.NullMarked;

/**
 * Every call takes a typed request or entity and wraps its result in BaseObjResponse.
 */
@NullMarked
public interface CalnoVexApi {
    /**
     * queryEarDetail, queryPerson and queryMain each have their own response type.
     */
    @ae.o_2("/prpall/queryEarDetail")
    yd.b_2<BaseObjResponse<CalnoVexDetailResponse>> queryEarDetail(@ae.a_2 EarDetailReq earDetailReq);

    @ae.o_2("/prpall/queryEFamily")
    yd.b_2<BaseObjResponse<CalnoVexPersonResponse>> queryPerson(@ae.a_2 EarPersonReq earPersonReq);

    /**
     * addPerson and upEarNo return an untyped Object payload.
     */
    @ae.o_2("/prpall/addEFamily")
    yd.b_2<BaseObjResponse<Object>> addPerson(@ae.a_2 CalnoVexPerson calnoVexPerson);

    @ae.o_2("/prpall/queryEarInfo")
    yd.b_2<BaseObjResponse<CalnoVexMainResponse>> queryMain(@ae.a_2 EarMainReq earMainReq);

    @ae.o_2("/prpall/upEarNo")
    yd.b_2<BaseObjResponse<Object>> upEarNo(@ae.a_2 EarUpload earUpload);
}
