package api;

import com.dalverio.survey.logic.model.request.WarnDetailRequest;
import com.dalverio.survey.logic.model.request.WarnListRequest;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.BasePageNewResponse;
import com.dalverio.survey.logic.model.response.BasePageResponse;
import com.dalverio.survey.logic.model.response.DisasterListResponse;
import com.dalverio.survey.logic.model.response.WarnDetailResponse;
import com.dalverio.survey.logic.model.response.WarnListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.jspecify.annotations.NullMarked;

/**
 * warnList and warnDetail are root-relative, while disasterWarnList is appended to the base
 * URL's path, so the two kinds can reach different prefixes.
 */
@NullMarked
public interface WarnApi {

    /**
     * Pages come wrapped in BasePageNewResponse, not the BasePageResponse that disasterWarnList uses.
     */
    @POST("/warnInformation/getWarnInformation.do")
    Call<BasePageNewResponse<WarnListResponse>> warnList(@Body WarnListRequest request);

    @POST("bi/getForPage")
    Call<BasePageResponse<DisasterListResponse>> disasterWarnList(@Body Object body);

    @POST("/warnInformation/getWarnByContains.do")
    Call<BaseObjResponse<WarnDetailResponse>> warnDetail(@Body WarnDetailRequest request);
}
