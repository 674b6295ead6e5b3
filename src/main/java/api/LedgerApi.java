/*
 * Declares the ledger account calls as a Retrofit service: each takes an untyped body that the
 * configured converter serializes, and returns a Call yielding a BaseObjResponse. These paths have
 * no leading slash, so Retrofit appends them to the path of the base URL; with a base path of
 * /svc/, tAccount/upload becomes /svc/tAccount/upload. Because every body is typed Object, nothing
 * in these signatures checks which fields each endpoint is sent.
 */
package api;

import com.dalverio.survey.logic.model.bean.LedgerHistory;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.LedgerCreateResponse;
import com.dalverio.survey.logic.model.response.LedgerHomeResponse;
import com.dalverio.survey.logic.model.response.LedgerImageByRegistNoResponse;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface LedgerApi {
    @retrofit2.http.POST("tAccount/addAccountRecord")
    retrofit2.Call<BaseObjResponse<LedgerCreateResponse>> createLedger(@retrofit2.http.Body Object obj);

    /**
     * postMergeLedger and getLedgerHistory both return LedgerHistory, from different paths.
     */
    @retrofit2.http.POST("tAccount/getAccountByIdCardNo")
    retrofit2.Call<BaseObjResponse<LedgerHistory>> postMergeLedger(@retrofit2.http.Body Object obj);

    /**
     * ledgerHome yields a LedgerHomeResponse rather than the LedgerHistory of the two account
     * lookups.
     */
    @retrofit2.http.POST("tAccount/getAccountList")
    retrofit2.Call<BaseObjResponse<LedgerHomeResponse>> ledgerHome(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("tAccount/getAccountDetail")
    retrofit2.Call<BaseObjResponse<LedgerHistory>> getLedgerHistory(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("tAccount/getImgByRegistNo")
    retrofit2.Call<BaseObjResponse<LedgerImageByRegistNoResponse>> postLedgerImgByRegistNo(@retrofit2.http.Body Object obj);

    /**
     * mergeLedger and uploadAccount return an untyped Object payload.
     */
    @retrofit2.http.POST("tAccount/mergeAccount")
    retrofit2.Call<BaseObjResponse<Object>> mergeLedger(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("tAccount/upload")
    retrofit2.Call<BaseObjResponse<Object>> uploadAccount(@retrofit2.http.Body Object obj);
}
