/*
 * Declares two Retrofit POST calls, a policy query returning TopographicSurveyRes items and a land
 * upload, both with root-relative paths that skip any base-URL path.
 */
package api;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.survey.ui.components.map.TopographicSurveyRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface PolicyApi {

    @POST("/prpall/queryPersonalPolicy")
    Call<BaseArrayRes<TopographicSurveyRes>> policyList(@Body Object body);

    @POST("/prpall/upLandCd")
    Call<Object> uploadLandCd(@Body Object body);
}
