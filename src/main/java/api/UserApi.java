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

import fd.z_2;

import java.util.Map;

import org.jspecify.annotations.NullMarked;

/**
 * Each method maps one path. Most take an untyped Object whose fields the caller must build.
 */
@NullMarked
public interface UserApi {
    @ae.o_2("/sysHelp/addNum")
    yd.b_2<BaseRes<Object>> addHelpNum(@ae.a_2 Object obj);

    @ae.o_2("/system/checkPicCode")
    yd.b_2<BaseObjResponse<Object>> checkPicCode(@ae.a_2 Object obj);

    @ae.o_2("system/login")
    yd.b_2<BaseObjResponse<User>> login(@ae.a_2 LoginRequest loginRequest);

    /**
     * postApps and getIssueList take no argument.
     */
    @ae.o_2("system/appAdminList")
    yd.b_2<BaseArrayResponse<AppManager>> postApps();

    /**
     * wxBinding and wxLogin both return a User, from paths under surveyorInformation.
     */
    @ae.o_2("surveyorInformation/login.do")
    yd.b_2<BaseObjResponse<User>> wxBinding(@ae.a_2 WXBindingRequest wXBindingRequest);

    @ae.o_2("surveyorInformation/getByOpenId.do")
    yd.b_2<BaseObjResponse<User>> wxLogin(@ae.a_2 WXLoginRequest wXLoginRequest);

    @ae.o_2("/sysHelp/findHelpList")
    yd.b_2<BaseArrayRes<Issue>> getIssueList();

    @ae.o_2("/system/flowUpload")
    yd.b_2<BaseObjResponse<Object>> postFlowSize(@ae.a_2 Object obj);

    @ae.o_2("sysUser/paramUser")
    yd.b_2<BaseObjResponse<Object>> pointDetail(@ae.a_2 Object obj);

    @ae.o_2("sysUser/personalRanking")
    yd.b_2<BaseObjResponse<PersonalRanking>> queryPerformance(@ae.a_2 Object obj);

    @ae.o_2("/system/picCode")
    yd.b_2<BaseObjResponse<Map<String, String>>> postImageCode(@ae.a_2 Object obj);

    @ae.o_2("sysPic/upload")
    yd.b_2<BaseObjResponse<ImageResponse>> uploadPic(@ae.a_2 Object obj);

    /**
     * Same path and argument type as pointDetail. Only the method name tells the two uses apart.
     */
    @ae.o_2("sysUser/paramUser")
    yd.b_2<BaseObjResponse<Object>> signUser(@ae.a_2 Object obj);

    @ae.o_2("/system/sendSMS")
    yd.b_2<BaseObjResponse<Object>> sendSMSCode(@ae.a_2 Object obj);

    @ae.o_2("/surveyorInformation/selectSurByUserCode")
    yd.b_2<BaseObjResponse<String>> selectSurByUserCode(@ae.a_2 Object obj);

    @ae.o_2("/system/updatePwd")
    yd.b_2<BaseObjResponse<Object>> updatePwd(@ae.a_2 Object obj);

    /**
     * The only method here that takes z_2 instead of Object or a request class.
     */
    @ae.o_2("/sysPic/uploadZipLog")
    yd.b_2<BaseObjResponse<Object>> uploadZipLog(@ae.a_2 z_2 body);
}
