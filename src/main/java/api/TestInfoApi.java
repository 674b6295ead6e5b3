/*
 * Declares the Retrofit POST calls for test-info records: paged listing, fetching a detail,
 * deleting, submitting, checking for supplements, sending a status and uploading images. Every
 * path is relative, so all append to the base URL's path.
 */
package api;

import com.dalverio.survey.logic.model.bean.VerifyImage;
import com.dalverio.survey.logic.model.entity.Verify;
import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.logic.model.request.VerifyHomeRequest;
import com.dalverio.survey.logic.model.request.VerifyImageRequest;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.BasePageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface TestInfoApi {

    @POST("testInfo/testInfoType")
    Call<BaseObjResponse<String>> postSelfStatus(@Body Object body);

    /**
     * A paged list built from a typed VerifyHomeRequest, while the detail, delete and submit calls
     * take untyped Object bodies.
     */
    @POST("testInfo/getTestInfoList")
    Call<BasePageResponse<Verify>> getVerifyList(@Body VerifyHomeRequest request);

    @POST("testInfo/getTestInfoDetail")
    Call<BaseObjResponse<VerifyDetail>> getTestInfoDetail(@Body Object body);

    @POST("testInfo/deleteTestInfo")
    Call<BaseObjResponse<Object>> deleteData(@Body Object body);

    @POST("testInfo/submitTestInfo")
    Call<BaseObjResponse<VerifyDetail>> submitVerify(@Body Object body);

    /**
     * Same path, method and types as submitVerify, so both methods send an identical request to
     * one endpoint.
     */
    @POST("testInfo/submitTestInfo")
    Call<BaseObjResponse<VerifyDetail>> submitSuppVerify(@Body Object body);

    @POST("testInfo/hasSupp")
    Call<BaseObjResponse<String>> getHasSupp(@Body Object body);

    /**
     * The image upload returns a VerifyImage, while submitVerify and submitSuppVerify both return
     * the record as VerifyDetail.
     */
    @POST("testInfo/imgUpload")
    Call<BaseObjResponse<VerifyImage>> uploadVerifyImage(@Body VerifyImageRequest request);
}
