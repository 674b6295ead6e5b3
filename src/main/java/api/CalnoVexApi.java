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

/**
 * Every call takes a typed request or entity and wraps its result in BaseObjResponse.
 */
public interface CalnoVexApi {
    /**
     * queryEarDetail, queryEFamily and queryEarInfo each have their own response type.
     */
    @retrofit2.http.POST("/prpall/queryEarDetail")
    retrofit2.Call<BaseObjResponse<CalnoVexDetailResponse>> queryEarDetail(@retrofit2.http.Body EarDetailReq earDetailReq);

    @retrofit2.http.POST("/prpall/queryEFamily")
    retrofit2.Call<BaseObjResponse<CalnoVexPersonResponse>> queryEFamily(@retrofit2.http.Body EarPersonReq earPersonReq);

    /**
     * addEFamily and upEarNo return an untyped Object payload.
     */
    @retrofit2.http.POST("/prpall/addEFamily")
    retrofit2.Call<BaseObjResponse<Object>> addEFamily(@retrofit2.http.Body CalnoVexPerson calnoVexPerson);

    @retrofit2.http.POST("/prpall/queryEarInfo")
    retrofit2.Call<BaseObjResponse<CalnoVexMainResponse>> queryEarInfo(@retrofit2.http.Body EarMainReq earMainReq);

    @retrofit2.http.POST("/prpall/upEarNo")
    retrofit2.Call<BaseObjResponse<Object>> upEarNo(@retrofit2.http.Body EarUpload earUpload);
}
