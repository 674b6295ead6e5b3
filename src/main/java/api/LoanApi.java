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
    @ae.o_2("/applet/bankHead/selectBankHead")
    yd.b_2<BaseArrayRes<LoanHeadBank>> queryBankHeads();

    @ae.o_2("/rotationInformation/list")
    yd.b_2<BaseArrayRes<BannerResponse>> queryBannerList();

    @ae.o_2("/app/bankInformation/selectBank")
    yd.b_2<BaseArrayRes<LoanBank>> queryBanks(@ae.a_2 Object obj);

    @ae.o_2("/announcementInformation/getNewsDetail.do")
    yd.b_2<BaseObjResponse<String>> newsDetail(@ae.a_2 NewsDetailRequest newsDetailRequest);

    /**
     * newsDetail and noticeDetail both return the detail as a String payload.
     */
    @ae.o_2("/notice/getNoticeDetail")
    yd.b_2<BaseObjResponse<String>> noticeDetail(@ae.a_2 NoticeDatailRequest noticeDatailRequest);

    @ae.o_2("/announcementInformation/getNewsInformation.do")
    yd.b_2<BasePageNewResponse<NewsBean>> newsList(@ae.a_2 NewsListRequest newsListRequest);

    /**
     * Same path and request type as newsList. Only the expected element type differs,
     * NoticeBean instead of NewsBean.
     */
    @ae.o_2("/announcementInformation/getNewsInformation.do")
    yd.b_2<BasePageNewResponse<NoticeBean>> noticeList(@ae.a_2 NewsListRequest newsListRequest);

    /**
     * queryAgriServiceList is paged, while selectOpenAgriServices returns a plain array of the same
     * model.
     */
    @ae.o_2("/app/serviceFarmer/selectByType")
    yd.b_2<BasePageRes<AgriServiceModel>> queryAgriServiceList(@ae.a_2 AgriServiceRequest agriServiceRequest);

    /**
     * submitLoanApplication sends a LoanModel, the same type that queryLoanList returns in pages.
     */
    @ae.o_2("/app/loanApplication/saveLoan")
    yd.b_2<BaseRes<Object>> submitLoanApplication(@ae.a_2 LoanModel loanModel);

    @ae.o_2("/app/loanApplication/selectLoanByUserCode")
    yd.b_2<BasePageRes<LoanModel>> queryLoanList(@ae.a_2 Object obj);

    @ae.o_2("/applet/loanRuler/selectLoanRulerByBankId")
    yd.b_2<BaseArrayRes<LoanRule>> queryLoanRules(@ae.a_2 Object obj);

    @ae.o_2("/app/serviceFarmer/selectByIsOpen")
    yd.b_2<BaseArrayRes<AgriServiceModel>> selectOpenAgriServices();
}
