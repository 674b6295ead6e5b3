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
    @retrofit2.http.POST("tAccount/addAccountRecord")
    retrofit2.Call<BaseObjResponse<LedgerCreateResponse>> addAccountRecord(@retrofit2.http.Body Object obj);

    /**
     * getAccountByIdCardNo and getAccountDetail both return LedgerHistory, from different paths.
     */
    @retrofit2.http.POST("tAccount/getAccountByIdCardNo")
    retrofit2.Call<BaseObjResponse<LedgerHistory>> getAccountByIdCardNo(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("tAccount/getAccountList")
    retrofit2.Call<BaseObjResponse<LedgerHomeResponse>> getAccountList(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("tAccount/getAccountDetail")
    retrofit2.Call<BaseObjResponse<LedgerHistory>> getAccountDetail(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("tAccount/getImgByRegistNo")
    retrofit2.Call<BaseObjResponse<LedgerImageByRegistNoResponse>> getImgByRegistNo(@retrofit2.http.Body Object obj);

    /**
     * mergeAccount and uploadAccount return an untyped Object payload.
     */
    @retrofit2.http.POST("tAccount/mergeAccount")
    retrofit2.Call<BaseObjResponse<Object>> mergeAccount(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("tAccount/upload")
    retrofit2.Call<BaseObjResponse<Object>> uploadAccount(@retrofit2.http.Body Object obj);
}
