/*
 * Declares the POST endpoints served from the "base" address: surveyor and farmer lookups, picture
 * and SMS verification codes, uploads, and insurance and district queries. Retrofit implements the
 * interface, and each method returns a Call that has not yet run, wrapped in BaseRes for a single
 * value or BaseArrayRes for a list.
 */
package app.api;

import com.dalverio.base.entity.District;
import com.dalverio.base.entity.Risk;
import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BaseRes;
import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.model.SocialRequest;
import com.dalverio.base.model.SocialResponse;
import com.dalverio.base.model.VideoUser;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface MainApiService {
    @POST("/surveyorInformation/getSurveyorInformation")
    Call<BaseRes<VideoUser>> getSurveyorInformation(@Body Object body);

    @POST("/farmerInformation/chooseFarmer")
    Call<BaseArrayRes<FarmerModel>> queryFarmId(@Body Object request);

    @POST("/system/checkPicCode")
    Call<BaseRes<Object>> checkImageCode(@Body Object request);

    @POST("/system/sendSMSCode")
    Call<BaseRes<Object>> sendMobileCode(@Body Object request);

    /**
     * This is the only endpoint without a request body, and its reply data is a map of string to
     * string.
     */
    @POST("/system/getPicCodeApp")
    Call<BaseRes<Map<String, String>>> queryImageCode();

    /**
     * Because this path has no leading slash, Retrofit resolves it against the path of the base
     * URL. Paths that start with "/" instead replace that path from the host root.
     */
    @POST("farmerInformation/selectFarmers")
    Call<BaseArrayRes<FarmerModel>> selectFarmers(@Body Object request);

    @POST("/farmerInformation/selectFarmerSocial")
    Call<BaseRes<SocialResponse>> selectFarmerSocial(@Body SocialRequest request);

    @POST("/prpall/appUpload")
    Call<BaseRes<String>> appUpload(@Body Object request);

    @POST("testInfo/getInsuranceInfo")
    Call<BaseArrayRes<Risk>> getInsuranceInfo(@Body Object body, @Header("filter_login_failure") String filterLoginFailure);

    @POST("testInfo/queryDistrict")
    Call<BaseArrayRes<District>> queryDistrict(@Body Object body, @Header("filter_login_failure") String filterLoginFailure);
}
