/*
 * Groups the bank, banner, news, notice, farm-service and loan calls of one Retrofit service.
 * Replies come in five wrapper shapes: BaseArrayRes for plain lists, BasePageRes and
 * BasePageNewResponse for paged lists, BaseObjResponse for the two detail strings and BaseRes for
 * the loan submission, so each call must be unwrapped with its own wrapper. Every path begins with
 * a slash and resolves from the host root. The three calls declared without parameters send no
 * body object.
 */
package api;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BasePageRes;
import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.LoanBank;
import com.dalverio.survey.logic.model.bean.LoanHeadBank;
import com.dalverio.survey.logic.model.bean.LoanModel;
import com.dalverio.survey.logic.model.bean.LoanRule;
import com.dalverio.survey.logic.model.request.AgriServiceRequest;
import com.dalverio.survey.logic.model.request.NewsDetailRequest;
import com.dalverio.survey.logic.model.request.NewsListRequest;
import com.dalverio.survey.logic.model.request.NoticeDatailRequest;
import com.dalverio.survey.logic.model.response.AgriServiceModel;
import com.dalverio.survey.logic.model.response.BannerResponse;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.BasePageNewResponse;
import com.dalverio.survey.logic.model.response.NewsBean;
import com.dalverio.survey.logic.model.response.NoticeBean;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface LoanApi {
    /**
     * queryBankHeads, queryBannerList and selectOpenAgriServices take no argument.
     */
    @retrofit2.http.POST("/applet/bankHead/selectBankHead")
    retrofit2.Call<BaseArrayRes<LoanHeadBank>> queryBankHeads();

    @retrofit2.http.POST("/rotationInformation/list")
    retrofit2.Call<BaseArrayRes<BannerResponse>> queryBannerList();

    /**
     * Banks come back as a plain array; the body is untyped, so whatever filter fields the caller
     * puts in it are sent as serialized.
     */
    @retrofit2.http.POST("/app/bankInformation/selectBank")
    retrofit2.Call<BaseArrayRes<LoanBank>> queryBanks(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/announcementInformation/getNewsDetail.do")
    retrofit2.Call<BaseObjResponse<String>> newsDetail(@retrofit2.http.Body NewsDetailRequest newsDetailRequest);

    /**
     * newsDetail and noticeDetail both return the detail as a String payload.
     */
    @retrofit2.http.POST("/notice/getNoticeDetail")
    retrofit2.Call<BaseObjResponse<String>> noticeDetail(@retrofit2.http.Body NoticeDatailRequest noticeDatailRequest);

    /**
     * BasePageNewResponse is a different wrapper from the BasePageRes used by the farm-service and
     * loan lists, so page data for news and notices is read through another type.
     */
    @retrofit2.http.POST("/announcementInformation/getNewsInformation.do")
    retrofit2.Call<BasePageNewResponse<NewsBean>> newsList(@retrofit2.http.Body NewsListRequest newsListRequest);

    /**
     * Same path and request type as newsList. Only the expected element type differs,
     * NoticeBean instead of NewsBean.
     */
    @retrofit2.http.POST("/announcementInformation/getNewsInformation.do")
    retrofit2.Call<BasePageNewResponse<NoticeBean>> noticeList(@retrofit2.http.Body NewsListRequest newsListRequest);

    /**
     * queryAgriServiceList is paged, while selectOpenAgriServices returns a plain array of the same
     * model.
     */
    @retrofit2.http.POST("/app/serviceFarmer/selectByType")
    retrofit2.Call<BasePageRes<AgriServiceModel>> queryAgriServiceList(@retrofit2.http.Body AgriServiceRequest agriServiceRequest);

    /**
     * submitLoanApplication sends a LoanModel, the same type that queryLoanList returns in pages.
     */
    @retrofit2.http.POST("/app/loanApplication/saveLoan")
    retrofit2.Call<BaseRes<Object>> submitLoanApplication(@retrofit2.http.Body LoanModel loanModel);

    /**
     * The loan list is paged through BasePageRes, and its untyped body carries whatever selection
     * the caller builds.
     */
    @retrofit2.http.POST("/app/loanApplication/selectLoanByUserCode")
    retrofit2.Call<BasePageRes<LoanModel>> queryLoanList(@retrofit2.http.Body Object obj);

    /**
     * Loan rules come back as one plain BaseArrayRes list, with no paging.
     */
    @retrofit2.http.POST("/applet/loanRuler/selectLoanRulerByBankId")
    retrofit2.Call<BaseArrayRes<LoanRule>> queryLoanRules(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/app/serviceFarmer/selectByIsOpen")
    retrofit2.Call<BaseArrayRes<AgriServiceModel>> selectOpenAgriServices();
}
