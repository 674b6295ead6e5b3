/*
 * Declares two pig-data POST calls with untyped bodies; /bi/changePigsData resolves from the host
 * root and returns BaseRes, while bi/weightData resolves under the base URL path and returns
 * AIWeightDataResult.
 */
package api;

import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.AIWeightDataResult;
import com.dalverio.survey.logic.model.response.BaseObjResponse;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface PigsApi {
    @retrofit2.http.POST("/bi/changePigsData")
    retrofit2.Call<BaseRes<Object>> changePigsData(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("bi/weightData")
    retrofit2.Call<BaseObjResponse<AIWeightDataResult>> uploadPigAiData(@retrofit2.http.Body Object obj);
}
