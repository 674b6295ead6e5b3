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

public interface LoanApi {
    /**
     * getBankHeads, getBanners and selectOpenAgriServices take no argument.
     */
    @retrofit2.http.POST("/applet/bankHead/selectBankHead")
    retrofit2.Call<BaseArrayRes<LoanHeadBank>> getBankHeads();

    @retrofit2.http.POST("/rotationInformation/list")
    retrofit2.Call<BaseArrayRes<BannerResponse>> getBanners();

    @retrofit2.http.POST("/app/bankInformation/selectBank")
    retrofit2.Call<BaseArrayRes<LoanBank>> selectBank(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/announcementInformation/getNewsDetail.do")
    retrofit2.Call<BaseObjResponse<String>> getNewsDetail(@retrofit2.http.Body NewsDetailRequest newsDetailRequest);

    /**
     * getNewsDetail and getNoticeDetail both return the detail as a String payload.
     */
    @retrofit2.http.POST("/notice/getNoticeDetail")
    retrofit2.Call<BaseObjResponse<String>> getNoticeDetail(@retrofit2.http.Body NoticeDatailRequest noticeDatailRequest);

    @retrofit2.http.POST("/announcementInformation/getNewsInformation.do")
    retrofit2.Call<BasePageNewResponse<NewsBean>> getNewsList(@retrofit2.http.Body NewsListRequest newsListRequest);

    /**
     * Same path and request type as getNewsList. Only the expected element type differs,
     * NoticeBean instead of NewsBean.
     */
    @retrofit2.http.POST("/announcementInformation/getNewsInformation.do")
    retrofit2.Call<BasePageNewResponse<NoticeBean>> getNoticeList(@retrofit2.http.Body NewsListRequest newsListRequest);

    /**
     * selectAgriServices is paged, while selectOpenAgriServices returns a plain array of the same
     * model.
     */
    @retrofit2.http.POST("/app/serviceFarmer/selectByType")
    retrofit2.Call<BasePageRes<AgriServiceModel>> selectAgriServices(@retrofit2.http.Body AgriServiceRequest agriServiceRequest);

    /**
     * saveLoan sends a LoanModel, the same type that selectLoansByUserCode returns in pages.
     */
    @retrofit2.http.POST("/app/loanApplication/saveLoan")
    retrofit2.Call<BaseRes<Object>> saveLoan(@retrofit2.http.Body LoanModel loanModel);

    @retrofit2.http.POST("/app/loanApplication/selectLoanByUserCode")
    retrofit2.Call<BasePageRes<LoanModel>> selectLoansByUserCode(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/applet/loanRuler/selectLoanRulerByBankId")
    retrofit2.Call<BaseArrayRes<LoanRule>> selectLoanRules(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("/app/serviceFarmer/selectByIsOpen")
    retrofit2.Call<BaseArrayRes<AgriServiceModel>> selectOpenAgriServices();
}
