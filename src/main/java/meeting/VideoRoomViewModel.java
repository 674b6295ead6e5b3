/*
 * Holds the request-to-result pipelines of the video-room screen. Posting a GetRoomIdRequest or a
 * StartVideoByRoomIdRequest to its MutableLiveData makes switchMap run the matching request
 * function and expose that call's result as LiveData. The user id is read once from shared
 * preferences at construction and is stamped into both kinds of request.
 */
package meeting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.request.GetRoomIdRequest;
import com.dalverio.survey.logic.model.request.StartVideoByRoomIdRequest;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.GetRoomIdResponse;
import com.dalverio.survey.logic.model.response.StartVideoByRoomIdResponse;

import com.blankj.utilcode.util.SPUtils;

import app.runtime.ApiRequestHandler;

import app.db.RequestAction;

public final class VideoRoomViewModel extends ViewModel {
    public final LiveData<kotlin.Result<BaseObjResponse<GetRoomIdResponse>>> roomIdResult;
    public final LiveData<kotlin.Result<BaseObjResponse<StartVideoByRoomIdResponse>>> startVideoResult;
    public MutableLiveData<GetRoomIdRequest> roomIdRequest;
    public MutableLiveData<StartVideoByRoomIdRequest> startVideoRequest;
    public final String userId;

    public VideoRoomViewModel() {
        String codeString = SPUtils.getInstance("userSP").getString("user_code");
        // A missing user_code becomes an empty string, so requests carry "" rather than null.
        this.userId = codeString != null ? codeString : "";
        this.roomIdRequest = new MutableLiveData<>();
        this.startVideoRequest = new MutableLiveData<>();
        // switchMap yields results only while the result LiveData is observed, and each new
        // request value replaces the previous source.
        this.roomIdResult = Transformations.switchMap(this.roomIdRequest, ApiRequestHandler.ROOM_ID);
        this.startVideoResult = Transformations.switchMap(this.startVideoRequest, RequestAction.START_VIDEO_BY_ROOM_ID);
    }

    public final void startVideo(String id) {
        StartVideoByRoomIdRequest request = new StartVideoByRoomIdRequest();
        request.setStaffUserId(this.userId);
        request.setId(id);
        this.startVideoRequest.setValue(request);
    }
}
