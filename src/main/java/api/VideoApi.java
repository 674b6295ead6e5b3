/*
 * Declares Retrofit calls for video rooms: getting a room id, entering, starting, sending a push,
 * an online check, leaving and ending, plus a guide-map fetch and a farmer lookup. Every path
 * starts with a slash, so each resolves from the host root whatever path the base URL carries.
 */
package api;

import com.dalverio.survey.logic.model.request.CheckOnlineRequest;
import com.dalverio.survey.logic.model.request.EndByRoomidRequest;
import com.dalverio.survey.logic.model.request.EnterByRoomIdRequest;
import com.dalverio.survey.logic.model.request.GetRoomIdRequest;
import com.dalverio.survey.logic.model.request.SendPushRequest;
import com.dalverio.survey.logic.model.request.StartVideoByRoomIdRequest;
import com.dalverio.survey.logic.model.response.BaseArrayResponse;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.CheckOnlineResponse;
import com.dalverio.survey.logic.model.response.EnterRoomResponse;
import com.dalverio.survey.logic.model.response.GetFarmerIdResponse;
import com.dalverio.survey.logic.model.response.GetRoomIdResponse;
import com.dalverio.survey.logic.model.response.SelectGuideMapResp;
import com.dalverio.survey.logic.model.response.SendPushResponse;
import com.dalverio.survey.logic.model.response.StartVideoByRoomIdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface VideoApi {

    /**
     * The only GET across these interfaces, and it takes no parameters, so the request has no body
     * and the .do path is sent as written.
     */
    @GET("/agriImg/selectGuideMap.do")
    Call<BaseArrayResponse<SelectGuideMapResp>> getGuideMap();

    @POST("/AgriVideo/video/enterByRoomId")
    Call<BaseObjResponse<EnterRoomResponse>> enterByRoomId(@Body EnterByRoomIdRequest request);

    @POST("/AgriVideo/video/getRoomId")
    Call<BaseObjResponse<GetRoomIdResponse>> getRoomId(@Body GetRoomIdRequest request);

    /**
     * The body is a plain String rather than a request class, so the caller must build its whole
     * content.
     */
    @POST("/tblTask/getFarmerId")
    Call<BaseObjResponse<GetFarmerIdResponse>> farmerInfo(@Body String body);

    /**
     * Shares EnterByRoomIdRequest with enterByRoomId, so a field added for entering is also sent when
     * leaving.
     */
    @POST("/AgriVideo/video/outByRoomId")
    Call<BaseObjResponse<String>> outRoomById(@Body EnterByRoomIdRequest request);

    /**
     * Ending uses its own EndByRoomidRequest, unlike leaving, which reuses the entry request.
     */
    @POST("/AgriVideo/video/endByRoomId")
    Call<BaseObjResponse<String>> endRoomById(@Body EndByRoomidRequest request);

    @POST("/AgriVideo/video/startVideoByRoomId")
    Call<BaseObjResponse<StartVideoByRoomIdResponse>> startVideo(@Body StartVideoByRoomIdRequest request);

    @POST("/AgriVideo/video/sendPush")
    Call<BaseObjResponse<SendPushResponse>> sendPush(@Body SendPushRequest request);

    @POST("/AgriVideo/video/checkOnline")
    Call<BaseObjResponse<CheckOnlineResponse>> checkOnline(@Body CheckOnlineRequest request);
}
