package api;

import com.dalverio.survey.logic.model.bean.LedgerHistory;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.LedgerCreateResponse;
import com.dalverio.survey.logic.model.response.LedgerHomeResponse;
import com.dalverio.survey.logic.model.response.LedgerImageByRegistNoResponse;

import org.jspecify.annotations.NullMarked;

/**
 * All paths sit under tAccount with no leading slash, and each call takes one untyped Object.
 */
@NullMarked
public interface LedgerApi {
    @ae.o_2("tAccount/addAccountRecord")
    yd.b_2<BaseObjResponse<LedgerCreateResponse>> createLedger(@ae.a_2 Object obj);

    /**
     * postMergeLedger and getLedgerHistory both return LedgerHistory, from different paths.
     */
    @ae.o_2("tAccount/getAccountByIdCardNo")
    yd.b_2<BaseObjResponse<LedgerHistory>> postMergeLedger(@ae.a_2 Object obj);

    @ae.o_2("tAccount/getAccountList")
    yd.b_2<BaseObjResponse<LedgerHomeResponse>> ledgerHome(@ae.a_2 Object obj);

    @ae.o_2("tAccount/getAccountDetail")
    yd.b_2<BaseObjResponse<LedgerHistory>> getLedgerHistory(@ae.a_2 Object obj);

    @ae.o_2("tAccount/getImgByRegistNo")
    yd.b_2<BaseObjResponse<LedgerImageByRegistNoResponse>> postLedgerImgByRegistNo(@ae.a_2 Object obj);

    /**
     * mergeLedger and uploadAccount return an untyped Object payload.
     */
    @ae.o_2("tAccount/mergeAccount")
    yd.b_2<BaseObjResponse<Object>> mergeLedger(@ae.a_2 Object obj);

    @ae.o_2("tAccount/upload")
    yd.b_2<BaseObjResponse<Object>> uploadAccount(@ae.a_2 Object obj);
}
