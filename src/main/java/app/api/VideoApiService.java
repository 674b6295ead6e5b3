/*
 * Lists the video POST endpoints under /AgriVideo/video: a lookup by user id, apply, invite and a
 * farmer-type request. Each takes an untyped body and returns a BaseRes Call, and two of them
 * carry a raw Gson JsonObject.
 */
package app.api;

import com.dalverio.base.model.BaseRes;
import com.dalverio.base.model.RemoteUserTong;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface VideoApiService {

    @POST("/AgriVideo/video/getByUserId")
    Call<BaseRes<RemoteUserTong>> applyTongPingVideo(@Body Object request);

    @POST("/AgriVideo/video/apply")
    Call<BaseRes<JsonObject>> applyVideo(@Body Object request);

    @POST("/AgriVideo/video/invite")
    Call<BaseRes<JsonObject>> inviteVideo(@Body Object obj);

    @POST("/AgriVideo/video/applyTongVideoFarmerType")
    Call<BaseRes<Object>> applyTongVideoFarmerType(@Body Object obj);
}
