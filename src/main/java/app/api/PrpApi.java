package app.api;

import ae.o_2;

import com.dalverio.base.entity.AgentInfo;
import com.dalverio.base.entity.ClauseInfo;
import com.dalverio.base.entity.Company;
import com.dalverio.base.entity.UserInfo;
import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BaseRes;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface PrpApi {
    /**
     * Passing "no_start_again_login" in this header makes LoggingInterceptor return the response
     * without response logging or a login prompt.
     */
    @o_2("prpall/queryClauseConfig")
    yd.b_2<BaseRes<Object>> queryClauseConfig(@ae.a_2 Object body, @ae.i_2("filter_login_failure")String _header);

    /**
     * A leading slash resolves against the host root, ignoring any path in the base URL.
     */
    @o_2("/prpall/queryUser")
    yd.b_2<BaseArrayRes<UserInfo>> queryUsers(@ae.a_2 Object body, @ae.i_2("filter_login_failure")String _header);

    @o_2("prpall/queryClause")
    yd.b_2<BaseArrayRes<ClauseInfo>> queryClauses(@ae.a_2 Object body, @ae.i_2("filter_login_failure")String _header);


    @o_2("/prpall/queryAgent")
    yd.b_2<BaseArrayRes<AgentInfo>> queryAgents(@ae.a_2 Object body, @ae.i_2("filter_login_failure")String _header);

    @o_2("prpall/queryCompany")
    yd.b_2<BaseArrayRes<Company>> queryCompanies(@ae.a_2 Object body, @ae.i_2("filter_login_failure")String _header);
}
