package app.api;

import util.SpUtils;

import com.dalverio.base.entity.AgentInfo;
import com.dalverio.base.entity.ClauseInfo;
import com.dalverio.base.entity.District;
import com.dalverio.base.entity.Risk;
import com.dalverio.base.entity.UserInfo;
import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BaseRes;
import com.dalverio.base.model.VideoUser;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import retrofit2.KotlinExtensions;

public final class ApiManager {
    public static final ApiManager INSTANCE = new ApiManager();
    /**
     * Each service is built on first access and then cached, so its base URL is read from
     * "url_setting" only once; later changes to that setting do not reach a service that is
     * already built.
     */
    public static final Lazy mainService = LazyKt.lazy(MainApiProvider.INSTANCE);
    public static final Lazy mapService = LazyKt.lazy(MapApiProvider.INSTANCE);
    public static final Lazy timeoutService = LazyKt.lazy(TimeoutApiProvider.INSTANCE);
    public static final Lazy gatewayService = LazyKt.lazy(GatewayApiProvider.INSTANCE);
    public static final Lazy videoService = LazyKt.lazy(VideoApiProvider.INSTANCE);

    public final MainApiService getMainService() {
        return (MainApiService) mainService.getValue();
    }

    public final VideoApiService getVideoService() {
        return (VideoApiService) videoService.getValue();
    }

    public final PrpApi getTimeoutService() {
        return (PrpApi) timeoutService.getValue();
    }

    public final BankApi getGatewayService() {
        return (BankApi) gatewayService.getValue();
    }

    public final Object getDistricts(Object obj, boolean z, Continuation<? super BaseArrayRes<District>> continuation) {
        return KotlinExtensions.await(getMainService().queryDistrict(obj, getLoginFilter(z)), continuation);
    }

    public final Object getRisksByGroup(String str, boolean z, Continuation<? super BaseArrayRes<Risk>> continuation) {
        Map map = MapsKt.mapOf(new Pair("groupCode", str));
        return KotlinExtensions.await(getMainService().getInsuranceInfo(map, getLoginFilter(z)), continuation);
    }

    /**
     * Default-argument bridge. Bit 0 of i replaces str with the stored department code, or "" if
     * none is stored. Bit 1 sets z to false. For example, i = 3 uses both defaults and i = 0 keeps
     * the caller's values.
     */
    public static final Object fetchDeptInfo$default(ApiManager apiManager, String str, boolean z, Continuation continuation, int i) {
        if ((i & 1) != 0) {
            str = SpUtils.getSp("userSP").getString("user_dept_code");
            if (str == null) {
                str = "";
            }
        }
        if ((i & 2) != 0) {
            z = false;
        }
        return KotlinExtensions.await(apiManager.getTimeoutService().queryCompanies(MapsKt.mapOf(new Pair("comCode", str)), apiManager.getLoginFilter(z)), continuation);
    }

    public final Object getSurveyorInfo(Object obj, Continuation<? super BaseRes<VideoUser>> continuation) {
        return KotlinExtensions.await(getMainService().getSurveyorInformation(obj), continuation);
    }

    public final Object getAgentInfos(String str, String str2, String str3, boolean z, Continuation<? super BaseArrayRes<AgentInfo>> continuation) {
        Map mapOf = MapsKt.mapOf(new Pair("comCode", str), new Pair("riskCode", str2), new Pair("businessNature", str3));
        PrpApi timeoutService = getTimeoutService();
        String loginFilter = getLoginFilter(z);
        return KotlinExtensions.await(timeoutService.queryAgents(mapOf, loginFilter), continuation);
    }

    /**
     * Only bit 3 (value 8) is checked, so z, the fourth parameter, is the only one with a default;
     * str, str2 and str3 always come from the caller.
     */
    public static final Object queryRiskVersion$default(ApiManager apiManager, String str, String str2, String str3, boolean z, Continuation continuation, int i) {
        if ((i & 8) != 0) {
            z = false;
        }
        // str2 goes out as "version" and str as "comCode"; the map keys, not the parameter order,
        // decide what the server receives.
        Map mapOf = MapsKt.mapOf(new Pair("version", str2), new Pair("comCode", str), new Pair("riskCode", str3));
        PrpApi timeoutService = apiManager.getTimeoutService();
        String loginFilter = apiManager.getLoginFilter(z);
        return KotlinExtensions.await(timeoutService.queryClauseConfig(mapOf, loginFilter), continuation);
    }

    public final Object getClauses(String str, String str2, boolean z, Continuation<? super BaseArrayRes<ClauseInfo>> continuation) {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair("comCode", str);
        // A missing user code is sent as "" rather than null, so "operatorCode" is always present.
        String userCode = SpUtils.getSp("userSP").getString("user_code");
        String str3 = userCode == null ? "" : userCode;
        pairArr[1] = new Pair("operatorCode", str3);
        // An empty risk code is sent as null
        String str4 = (str2.length() == 0 ? 1 : 0) == 0 ? str2 : null;
        pairArr[2] = new Pair<>("riskCode", str4);
        Map mapOf = MapsKt.mapOf(pairArr);
        PrpApi timeoutService = getTimeoutService();
        String loginFilter = getLoginFilter(z);
        return KotlinExtensions.await(timeoutService.queryClauses(mapOf, loginFilter), continuation);
    }

    public final Object getUsers(String str, boolean z, Continuation<? super BaseArrayRes<UserInfo>> continuation) {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("comCode", str);
        // As in getClauses, a missing user code becomes "" instead of null.
        String userCode = SpUtils.getSp("userSP").getString("user_code");
        String str2 = userCode == null ? "" : userCode;
        pairArr[1] = new Pair("userCode", str2);
        Map mapOf = MapsKt.mapOf(pairArr);
        PrpApi timeoutService = getTimeoutService();
        String loginFilter = getLoginFilter(z);
        return KotlinExtensions.await(timeoutService.queryUsers(mapOf, loginFilter), continuation);
    }

    /**
     * true gives "no_start_again_login" and false gives ""; either value goes into the
     * "filter_login_failure" header unchanged.
     */
    public final String getLoginFilter(boolean z) {
        return z ? "no_start_again_login" : "";
    }

    // Uses the address stored in "url_setting" and falls back to the built-in one when it is missing or empty.
    public final String getServerUrl(String str) {
        // The hash code only picks the branch; equals still confirms the key, since different
        // strings can share a hash.
        switch (str.hashCode()) {
            case -897048717:
                if (str.equals("socket")) {
                    String url = SpUtils.getSp("url_setting").getString("socket");
                    if (url == null || url.length() == 0) {
                        url = "wss://video.agri-insurer.example:9886/AgriVideo/websocket/";
                    }
                    return url;
                }
                break;
            case 3016401:
                if (str.equals("base")) {
                    String url = SpUtils.getSp("url_setting").getString("base");
                    if (url == null || url.length() == 0) {
                        url = "https://app.agri-insurer.example:9001/";
                    }
                    return url;
                }
                break;
            case 112202875:
                if (str.equals("video")) {
                    String url = SpUtils.getSp("url_setting").getString("video");
                    if (url == null || url.length() == 0) {
                        url = "https://video.agri-insurer.example:9886/";
                    }
                    return url;
                }
                break;
        }
        // Any other key, including one that differs only in letter case, returns "", which
        // Retrofit rejects as a base URL.
        return "";
    }
}
