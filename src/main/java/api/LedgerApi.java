package api;

import com.dalverio.survey.logic.model.bean.LedgerHistory;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.LedgerCreateResponse;
import com.dalverio.survey.logic.model.response.LedgerHomeResponse;
import com.dalverio.survey.logic.model.response.LedgerImageByRegistNoResponse;

/**
 * All paths sit under tAccount with no leading slash, and each call takes one untyped Object.
 */
public interface LedgerApi {
    @ae.o_2("tAccount/addAccountRecord")
    yd.b_2<BaseObjResponse<LedgerCreateResponse>> addAccountRecord(@ae.a_2 Object obj);

    /**
     * getAccountByIdCardNo and getAccountDetail both return LedgerHistory, from different paths.
     */
    @ae.o_2("tAccount/getAccountByIdCardNo")
    yd.b_2<BaseObjResponse<LedgerHistory>> getAccountByIdCardNo(@ae.a_2 Object obj);

    @ae.o_2("tAccount/getAccountList")
    yd.b_2<BaseObjResponse<LedgerHomeResponse>> getAccountList(@ae.a_2 Object obj);

    @ae.o_2("tAccount/getAccountDetail")
    yd.b_2<BaseObjResponse<LedgerHistory>> getAccountDetail(@ae.a_2 Object obj);

    @ae.o_2("tAccount/getImgByRegistNo")
    yd.b_2<BaseObjResponse<LedgerImageByRegistNoResponse>> getImgByRegistNo(@ae.a_2 Object obj);

    /**
     * mergeAccount and uploadAccount return an untyped Object payload.
     */
    @ae.o_2("tAccount/mergeAccount")
    yd.b_2<BaseObjResponse<Object>> mergeAccount(@ae.a_2 Object obj);

    @ae.o_2("tAccount/upload")
    yd.b_2<BaseObjResponse<Object>> uploadAccount(@ae.a_2 Object obj);
}
