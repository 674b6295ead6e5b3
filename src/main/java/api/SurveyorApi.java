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
    @ae.o_2("/surveyorInformation/assistList")
    yd.b_2<BaseRes<PageNewModel<SurveyInformation>>> assistList(@ae.a_2 AssistListReq assistListReq);

    /**
     * getSurveyorInfoByPhone and getSurveyorInfoBySn return the same SurveyInformation type and
     * differ only in path.
     */
    @ae.o_2("/surveyorInformation/getSurveyorInfoByPhone")
    yd.b_2<BaseRes<SurveyInformation>> getSurveyorInfoByPhone(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/getSurveyorInfoBySn")
    yd.b_2<BaseRes<SurveyInformation>> getSurveyorInfoBySn(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/uploadImg")
    yd.b_2<BaseRes<SurveyInformation>> uploadImg(@ae.a_2 ImageAssistRequest imageAssistRequest);

    @ae.o_2("/surveyorInformation/redeployAssist")
    yd.b_2<BaseRes<Object>> redeployAssist(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/removeRegistNo")
    yd.b_2<BaseRes<Object>> removeRegistNo(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/saveAssist")
    yd.b_2<BaseRes<Object>> saveAssist(@ae.a_2 AssistAddReq assistAddReq);
}
