/*
 * Declares Retrofit POST calls for message lookups by EarNo, policy number or registration number,
 * the ticket system, loan policy counts, promotions, server time and ticket pictures. The four
 * messageShowController paths are relative to the base URL, while every other path starts with a
 * slash and resolves from the host root.
 */
package api;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BasePageRes;
import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.LoanPolicyCount;
import com.dalverio.survey.logic.model.bean.Promotion;
import com.dalverio.survey.logic.model.request.Issue2Req;
import com.dalverio.survey.logic.model.response.Issue2Response;
import com.dalverio.survey.logic.model.response.MixAppClause;
import com.dalverio.survey.logic.model.response.MixCalnovex;
import com.dalverio.survey.logic.model.response.MixPolicy;
import com.dalverio.survey.logic.model.response.MixRegist;
import com.dalverio.survey.logic.model.response.TicketDetail;
import com.dalverio.survey.logic.model.response.TicketPicResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface TicketApi {

    @POST("messageShowController/selectByEarNo")
    Call<BaseArrayRes<MixCalnovex>> listMessagesByEarNo(@Body Object body);

    @POST("messageShowController/selectByPolicyNo")
    Call<BaseArrayRes<MixPolicy>> listMessagesByPolicyNo(@Body Object body);

    @POST("messageShowController/selectByRegistNo")
    Call<BaseArrayRes<MixRegist>> listMessagesByRegistNo(@Body Object body);

    @POST("messageShowController/selectApp")
    Call<BaseArrayRes<MixAppClause>> listAppMessages(@Body Object body);

    /**
     * Paged through BasePageRes from the base package, as getPromotionData is, while the message
     * lookups return whole lists in BaseArrayRes.
     */
    @POST("/ticketSystem/selectList")
    Call<BasePageRes<Issue2Response>> queryIssueList(@Body Object body);

    /**
     * Takes a typed Issue2Req, while replyTicket and queryTicketDetail take Object bodies.
     */
    @POST("/ticketSystem/addNewTicket")
    Call<BaseRes<Object>> createIssue(@Body Issue2Req request);

    @POST("/ticketSystem/selectDetail")
    Call<BaseRes<TicketDetail>> queryTicketDetail(@Body Object body);

    @POST("/ticketSystem/clientReplyTicketById")
    Call<BaseRes<Object>> replyTicket(@Body Object body);

    @POST("/app/loanApplication/getPolicyMessage")
    Call<BaseRes<LoanPolicyCount>> queryPolicy(@Body Object body);

    @POST("/promotionQrCode/promotionList")
    Call<BasePageRes<Promotion>> getPromotionData(@Body Object body);

    /**
     * Takes no parameters, so the POST carries no caller data, and the server time comes back as a
     * String inside BaseRes.
     */
    @POST("/app/serviceFarmer/getSystemTimeForAPP")
    Call<BaseRes<String>> getSystemTime();

    @POST("/ticketSystem/ticketPicUpload")
    Call<BaseRes<TicketPicResponse>> uploadPicture(@Body Object body);
}
