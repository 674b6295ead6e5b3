/*
 * Retrofit POST endpoints under prpall for clause configuration, users, clauses, agents and
 * companies. Each takes a caller-built body and a filter_login_failure header value. When the
 * caller passes "no_start_again_login", LoggingInterceptor hands the response back without logging
 * it or checking its code.
 */
package app.api;

import retrofit2.http.POST;

import com.dalverio.base.entity.AgentInfo;
import com.dalverio.base.entity.ClauseInfo;
import com.dalverio.base.entity.Company;
import com.dalverio.base.entity.UserInfo;
import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BaseRes;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface PrpApi {
    @POST("prpall/queryClauseConfig")
    retrofit2.Call<BaseRes<Object>> queryClauseConfig(@retrofit2.http.Body Object body, @retrofit2.http.Header("filter_login_failure")String _header);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL; queryAgent does the same.
     */
    @POST("/prpall/queryUser")
    retrofit2.Call<BaseArrayRes<UserInfo>> queryUsers(@retrofit2.http.Body Object body, @retrofit2.http.Header("filter_login_failure")String _header);

    @POST("prpall/queryClause")
    retrofit2.Call<BaseArrayRes<ClauseInfo>> queryClauses(@retrofit2.http.Body Object body, @retrofit2.http.Header("filter_login_failure")String _header);


    @POST("/prpall/queryAgent")
    retrofit2.Call<BaseArrayRes<AgentInfo>> queryAgents(@retrofit2.http.Body Object body, @retrofit2.http.Header("filter_login_failure")String _header);

    @POST("prpall/queryCompany")
    retrofit2.Call<BaseArrayRes<Company>> queryCompanies(@retrofit2.http.Body Object body, @retrofit2.http.Header("filter_login_failure")String _header);
}
