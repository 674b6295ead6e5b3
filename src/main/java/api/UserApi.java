/*
 * Declares the account calls of one Retrofit service: login by password or through the WX
 * requests, SMS and picture codes, password change, help items, ranking, and picture and log
 * uploads. Paths mix leading-slash forms, resolved from the host root, with relative ones resolved
 * under the base URL path, so a base URL with a path changes only where the relative ones go. Most
 * calls take an untyped body and return BaseObjResponse, while the two sysHelp calls use the
 * BaseRes and BaseArrayRes wrappers.
 */
package api;

import com.dalverio.base.entity.Issue;
import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.AppManager;
import com.dalverio.survey.logic.model.bean.PersonalRanking;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.LoginRequest;
import com.dalverio.survey.logic.model.request.WXBindingRequest;
import com.dalverio.survey.logic.model.request.WXLoginRequest;
import com.dalverio.survey.logic.model.response.BaseArrayResponse;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.ImageResponse;

import okhttp3.MultipartBody;

import java.util.Map;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface UserApi {
    @retrofit2.http.POST("/sysHelp/addNum")
    retrofit2.Call<BaseRes<Object>> addHelpNum(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/system/checkPicCode")
    retrofit2.Call<BaseObjResponse<Object>> checkPicCode(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("system/login")
    retrofit2.Call<BaseObjResponse<User>> login(@retrofit2.http.Body LoginRequest loginRequest);

    /**
     * postApps and getIssueList take no argument.
     */
    @retrofit2.http.POST("system/appAdminList")
    retrofit2.Call<BaseArrayResponse<AppManager>> postApps();

    /**
     * wxBinding and wxLogin both return a User, from paths under surveyorInformation.
     */
    @retrofit2.http.POST("surveyorInformation/login.do")
    retrofit2.Call<BaseObjResponse<User>> wxBinding(@retrofit2.http.Body WXBindingRequest wXBindingRequest);

    @retrofit2.http.POST("surveyorInformation/getByOpenId.do")
    retrofit2.Call<BaseObjResponse<User>> wxLogin(@retrofit2.http.Body WXLoginRequest wXLoginRequest);

    @retrofit2.http.POST("/sysHelp/findHelpList")
    retrofit2.Call<BaseArrayRes<Issue>> getIssueList();

    @retrofit2.http.POST("/system/flowUpload")
    retrofit2.Call<BaseObjResponse<Object>> postFlowSize(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("sysUser/paramUser")
    retrofit2.Call<BaseObjResponse<Object>> pointDetail(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("sysUser/personalRanking")
    retrofit2.Call<BaseObjResponse<PersonalRanking>> queryPerformance(@retrofit2.http.Body Object obj);

    /**
     * The picture code arrives as a Map from String to String inside BaseObjResponse, so the
     * caller reads its entries by key rather than through typed fields.
     */
    @retrofit2.http.POST("/system/picCode")
    retrofit2.Call<BaseObjResponse<Map<String, String>>> postImageCode(@retrofit2.http.Body Object obj);

    /**
     * uploadPic sends an untyped body, not multipart parts, and reads the result as an
     * ImageResponse.
     */
    @retrofit2.http.POST("sysPic/upload")
    retrofit2.Call<BaseObjResponse<ImageResponse>> uploadPic(@retrofit2.http.Body Object obj);

    /**
     * Same path and argument type as pointDetail. Only the method name tells the two uses apart.
     */
    @retrofit2.http.POST("sysUser/paramUser")
    retrofit2.Call<BaseObjResponse<Object>> signUser(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/system/sendSMS")
    retrofit2.Call<BaseObjResponse<Object>> sendSMSCode(@retrofit2.http.Body Object obj);

    /**
     * The payload is a bare String rather than a SurveyInformation object.
     */
    @retrofit2.http.POST("/surveyorInformation/selectSurByUserCode")
    retrofit2.Call<BaseObjResponse<String>> selectSurByUserCode(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/system/updatePwd")
    retrofit2.Call<BaseObjResponse<Object>> updatePwd(@retrofit2.http.Body Object obj);

    /**
     * Only this call takes an okhttp MultipartBody; Retrofit sends a request body type as it is,
     * so its content type and parts come from how the caller built it.
     */
    @retrofit2.http.POST("/sysPic/uploadZipLog")
    retrofit2.Call<BaseObjResponse<Object>> uploadZipLog(@retrofit2.http.Body MultipartBody body);
}
