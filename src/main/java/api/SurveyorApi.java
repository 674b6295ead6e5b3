package api;

import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.AssistAddReq;
import com.dalverio.survey.logic.model.bean.AssistListReq;
import com.dalverio.survey.logic.model.request.ImageAssistRequest;
import com.dalverio.survey.logic.model.response.PageNewModel;
import com.dalverio.survey.logic.model.response.SurveyInformation;

/**
 * Results are wrapped in BaseRes. Only assistList, uploadImg and saveAssist take typed request
 * classes.
 */
public interface SurveyorApi {
    @retrofit2.http.POST("/surveyorInformation/assistList")
    retrofit2.Call<BaseRes<PageNewModel<SurveyInformation>>> assistList(@retrofit2.http.Body AssistListReq assistListReq);

    /**
     * getSurveyorInfoByPhone and getSurveyorInfoBySn return the same SurveyInformation type and
     * differ only in path.
     */
    @retrofit2.http.POST("/surveyorInformation/getSurveyorInfoByPhone")
    retrofit2.Call<BaseRes<SurveyInformation>> getSurveyorInfoByPhone(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/getSurveyorInfoBySn")
    retrofit2.Call<BaseRes<SurveyInformation>> getSurveyorInfoBySn(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/uploadImg")
    retrofit2.Call<BaseRes<SurveyInformation>> uploadImg(@retrofit2.http.Body ImageAssistRequest imageAssistRequest);

    @retrofit2.http.POST("/surveyorInformation/redeployAssist")
    retrofit2.Call<BaseRes<Object>> redeployAssist(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/removeRegistNo")
    retrofit2.Call<BaseRes<Object>> removeRegistNo(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/saveAssist")
    retrofit2.Call<BaseRes<Object>> saveAssist(@retrofit2.http.Body AssistAddReq assistAddReq);
}
