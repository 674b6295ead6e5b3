/*
 * Declares two relative-path POST calls for shared pictures: getPicList yields a List of String in
 * BaseObjResponse, and savePicShare returns an untyped payload.
 */
package api;

import com.dalverio.survey.logic.model.response.BaseObjResponse;

import java.util.List;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface PicShareApi {
    @retrofit2.http.POST("picShare/getPicList")
    retrofit2.Call<BaseObjResponse<List<String>>> getPicList(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("picShare/saveSharePic")
    retrofit2.Call<BaseObjResponse<Object>> savePicShare(@retrofit2.http.Body Object obj);
}
