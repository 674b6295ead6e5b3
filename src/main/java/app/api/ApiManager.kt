/*
 * Builds each Retrofit service once, on first use, and wraps common calls in suspend functions.
 * Each wrapper fills a parameter map, adds the login-filter header value and awaits the body.
 * getServerUrl resolves a base address by key, preferring the one saved under "url_setting" and
 * falling back to a fixed address per key. Several helpers read the user's codes from "userSP" at
 * call time, so they always see the current stored user.
 */
package app.api

import util.SpUtils
import com.dalverio.base.entity.AgentInfo
import com.dalverio.base.entity.ClauseInfo
import com.dalverio.base.entity.Company
import com.dalverio.base.entity.District
import com.dalverio.base.entity.Risk
import com.dalverio.base.entity.UserInfo
import com.dalverio.base.model.BaseArrayRes
import com.dalverio.base.model.BaseRes
import com.dalverio.base.model.VideoUser
import retrofit2.await

object ApiManager {
    /**
     * Each service is built on first access and then cached, so its base URL is read from
     * "url_setting" only once; later changes to that setting do not reach a service that is
     * already built.
     */
    val mainService: MainApiService by lazy { MainApiProvider.INSTANCE.invoke() as MainApiService }
    /**
     * Each provider's result is cast to the service type; a provider that returns another type
     * fails with ClassCastException on first access.
     */
    val mapService: InputTipsApi by lazy { MapApiProvider.INSTANCE.invoke() as InputTipsApi }
    val timeoutService: PrpApi by lazy { TimeoutApiProvider.INSTANCE.invoke() as PrpApi }
    val gatewayService: BankApi by lazy { GatewayApiProvider.INSTANCE.invoke() as BankApi }
    val videoService: VideoApiService by lazy { VideoApiProvider.INSTANCE.invoke() as VideoApiService }

    /**
     * The property mainService already compiles to getMainService(), so this function is renamed
     * mainService() on the JVM to avoid a clash; Java sees both methods.
     */
    @JvmName("mainService")
    fun getMainService(): MainApiService = mainService

    @JvmName("gatewayService")
    fun getGatewayService(): BankApi = gatewayService

    suspend fun getDistricts(body: Any, loginFilter: Boolean): BaseArrayRes<District> {
        // Every helper here ends in await: it suspends until the call finishes and throws
        // HttpException on a non-2xx status.
        return mainService.queryDistrict(body, getLoginFilter(loginFilter)).await()
    }

    suspend fun getRisksByGroup(groupCode: String, loginFilter: Boolean): BaseArrayRes<Risk> {
        val map = mapOf("groupCode" to groupCode)
        return mainService.getInsuranceInfo(map, getLoginFilter(loginFilter)).await()
    }

    /**
     * By default the department code is the stored one, or "" if none is stored, and the login
     * filter is off.
     */
    suspend fun fetchDeptInfo(
        comCode: String = SpUtils.getSp("userSP").getString("user_dept_code") ?: "",
        loginFilter: Boolean = false
    ): BaseArrayRes<Company> {
        // Default arguments are evaluated on each call, so the next call sees any change to the
        // stored department code.
        return timeoutService.queryCompanies(mapOf("comCode" to comCode), getLoginFilter(loginFilter)).await()
    }

    suspend fun getSurveyorInfo(body: Any): BaseRes<VideoUser> {
        // The only helper here that sends no login-filter value.
        return mainService.getSurveyorInformation(body).await()
    }

    /**
     * Agents are looked up on the long-timeout service by company, risk and business nature, and
     * all three are required.
     */
    suspend fun getAgentInfos(comCode: String, riskCode: String, businessNature: String, loginFilter: Boolean): BaseArrayRes<AgentInfo> {
        val map = mapOf("comCode" to comCode, "riskCode" to riskCode, "businessNature" to businessNature)
        return timeoutService.queryAgents(map, getLoginFilter(loginFilter)).await()
    }

    /**
     * Only loginFilter has a default; the three codes always come from the caller.
     */
    suspend fun queryRiskVersion(comCode: String, version: String, riskCode: String, loginFilter: Boolean = false): BaseRes<Any> {
        // version goes out as "version" and comCode as "comCode"; the map keys, not the parameter
        // order, decide what the server receives.
        val map = mapOf("version" to version, "comCode" to comCode, "riskCode" to riskCode)
        return timeoutService.queryClauseConfig(map, getLoginFilter(loginFilter)).await()
    }

    suspend fun getClauses(comCode: String, riskCode: String, isExecuteDto: Boolean): BaseArrayRes<ClauseInfo> {
        // A missing user code is sent as "" rather than null, so "operatorCode" is always present.
        // An empty risk code is sent as null.
        val map = mapOf(
            "comCode" to comCode,
            "operatorCode" to (SpUtils.getSp("userSP").getString("user_code") ?: ""),
            "riskCode" to riskCode.ifEmpty { null }
        )
        // isExecuteDto is passed as the login flag, so true sends "no_start_again_login".
        return timeoutService.queryClauses(map, getLoginFilter(isExecuteDto)).await()
    }

    suspend fun getUsers(comCode: String, loginFilter: Boolean): BaseArrayRes<UserInfo> {
        // As in getClauses, a missing user code becomes "" instead of null.
        val map = mapOf(
            "comCode" to comCode,
            "userCode" to (SpUtils.getSp("userSP").getString("user_code") ?: "")
        )
        return timeoutService.queryUsers(map, getLoginFilter(loginFilter)).await()
    }

    /**
     * true gives "no_start_again_login" and false gives ""; either value goes into the
     * "filter_login_failure" header unchanged.
     */
    fun getLoginFilter(z: Boolean): String {
        return if (z) "no_start_again_login" else ""
    }

    // Uses the address stored in "url_setting" and falls back to the built-in one when it is missing or empty.
    fun getServerUrl(key: String): String {
        // The else branch returns from the function at once, so an unknown key never reaches the
        // stored setting, even if a value is saved under it.
        val fallback = when (key) {
            "socket" -> "wss://video.agri-insurer.example:9886/AgriVideo/websocket/"
            "base" -> "https://app.agri-insurer.example:9001/"
            "video" -> "https://video.agri-insurer.example:9886/"
            // WeChat's token server, where WXEntryActivity exchanges the login code.
            "wx" -> "https://api.weixin.qq.com/"
            // The map vendor's web service, where the place search asks for input tips.
            "map" -> "https://restapi.amap.com/"
            // Any other key, including one that differs only in letter case, returns "", which
            // Retrofit rejects as a base URL.
            else -> return ""
        }
        // A non-empty stored value wins: for example, a saved "base" address replaces the built-in
        // one, while a saved empty string still falls back.
        val url = SpUtils.getSp("url_setting").getString(key)
        return if (url.isNullOrEmpty()) fallback else url
    }
}
