package api;

import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.AssistAddReq;
import com.dalverio.survey.logic.model.bean.AssistListReq;
import com.dalverio.survey.logic.model.request.ImageAssistRequest;
import com.dalverio.survey.logic.model.response.PageNewModel;
import com.dalverio.survey.logic.model.response.SurveyInformation;

import org.jspecify.annotations.NullMarked;

/**
 * Results are wrapped in BaseRes. Only assistList, imageAssist and addAssist take typed request
 * classes.
 */
@NullMarked
public interface SurveyorApi {
    @ae.o_2("/surveyorInformation/assistList")
    yd.b_2<BaseRes<PageNewModel<SurveyInformation>>> assistList(@ae.a_2 AssistListReq assistListReq);

    /**
     * surveyorByPhone and surveyorDetail return the same SurveyInformation type and
     * differ only in path.
     */
    @ae.o_2("/surveyorInformation/getSurveyorInfoByPhone")
    yd.b_2<BaseRes<SurveyInformation>> surveyorByPhone(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/getSurveyorInfoBySn")
    yd.b_2<BaseRes<SurveyInformation>> surveyorDetail(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/uploadImg")
    yd.b_2<BaseRes<SurveyInformation>> imageAssist(@ae.a_2 ImageAssistRequest imageAssistRequest);

    @ae.o_2("/surveyorInformation/redeployAssist")
    yd.b_2<BaseRes<Object>> redeployAssist(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/removeRegistNo")
    yd.b_2<BaseRes<Object>> removeFromAssist(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/saveAssist")
    yd.b_2<BaseRes<Object>> addAssist(@ae.a_2 AssistAddReq assistAddReq);
}
