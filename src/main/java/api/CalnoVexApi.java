/*
 * Declares a Retrofit service for the CalnoVex records: five POST calls whose request objects are
 * serialized into the body and whose replies are all wrapped in BaseObjResponse. Every path starts
 * with a slash, so Retrofit resolves it from the host root rather than appending it to the path of
 * the base URL. Each method only returns an unexecuted Call, which the caller runs once with
 * execute or enqueue.
 */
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
 * NullMarked makes every parameter and type argument here non-null unless marked otherwise, so a
 * null request body falls outside the declared contract.
 */
@NullMarked
public interface CalnoVexApi {
    /**
     * queryEarDetail, queryPerson and queryMain each have their own response type.
     */
    @retrofit2.http.POST("/prpall/queryEarDetail")
    retrofit2.Call<BaseObjResponse<CalnoVexDetailResponse>> queryEarDetail(@retrofit2.http.Body EarDetailReq earDetailReq);

    @retrofit2.http.POST("/prpall/queryEFamily")
    retrofit2.Call<BaseObjResponse<CalnoVexPersonResponse>> queryPerson(@retrofit2.http.Body EarPersonReq earPersonReq);

    /**
     * addPerson and upEarNo return an untyped Object payload.
     */
    @retrofit2.http.POST("/prpall/addEFamily")
    retrofit2.Call<BaseObjResponse<Object>> addPerson(@retrofit2.http.Body CalnoVexPerson calnoVexPerson);

    @retrofit2.http.POST("/prpall/queryEarInfo")
    retrofit2.Call<BaseObjResponse<CalnoVexMainResponse>> queryMain(@retrofit2.http.Body EarMainReq earMainReq);

    @retrofit2.http.POST("/prpall/upEarNo")
    retrofit2.Call<BaseObjResponse<Object>> upEarNo(@retrofit2.http.Body EarUpload earUpload);
}
