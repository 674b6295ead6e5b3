/*
 * Declares the surveyor-assist calls as a Retrofit service: listing assist records in pages,
 * looking up one surveyor, uploading an assist image and changing assignments. Every path sits
 * under /surveyorInformation and starts with a slash, so each resolves from the host root. Each
 * method returns a Call that the caller runs once.
 */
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
    /**
     * assistList nests a PageNewModel page of SurveyInformation inside BaseRes, so callers unwrap
     * two layers to reach the items.
     */
    @retrofit2.http.POST("/surveyorInformation/assistList")
    retrofit2.Call<BaseRes<PageNewModel<SurveyInformation>>> assistList(@retrofit2.http.Body AssistListReq assistListReq);

    /**
     * surveyorByPhone and surveyorDetail return the same SurveyInformation type and
     * differ only in path.
     */
    @retrofit2.http.POST("/surveyorInformation/getSurveyorInfoByPhone")
    retrofit2.Call<BaseRes<SurveyInformation>> surveyorByPhone(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/getSurveyorInfoBySn")
    retrofit2.Call<BaseRes<SurveyInformation>> surveyorDetail(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/uploadImg")
    retrofit2.Call<BaseRes<SurveyInformation>> imageAssist(@retrofit2.http.Body ImageAssistRequest imageAssistRequest);

    /**
     * redeployAssist and removeFromAssist send untyped bodies and expect no typed payload back.
     */
    @retrofit2.http.POST("/surveyorInformation/redeployAssist")
    retrofit2.Call<BaseRes<Object>> redeployAssist(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/removeRegistNo")
    retrofit2.Call<BaseRes<Object>> removeFromAssist(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/surveyorInformation/saveAssist")
    retrofit2.Call<BaseRes<Object>> addAssist(@retrofit2.http.Body AssistAddReq assistAddReq);
}
