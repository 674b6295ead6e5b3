/*
 * Three request LiveDatas (enter, exit, end) each feed a switchMap that runs the matching server
 * call on the IO dispatcher and emits a Result. Posting a new request starts a new call and drops
 * the previous result LiveData. staffUserId is a plain mutable field, empty until assigned, and
 * creatorUserCode only reads it back.
 */
package meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.api2.ApiService
import app.repository.async.outRoomById
import app.video.IncomingUserNameFetcher
import com.dalverio.base.model.VideoUser
import com.dalverio.survey.logic.model.request.EndByRoomidRequest
import com.dalverio.survey.logic.model.request.EnterByRoomIdRequest
import com.dalverio.survey.logic.model.response.EnterRoomResponse
import kotlinx.coroutines.Dispatchers
import retrofit2.await

/**
 * 视频会议页面的数据：进房、退房、解散房间的请求与结果。
 */
class MeetingMainViewModel : ViewModel() {

    // The room's staff user, read from the enter-room answer; the staff user created the room.
    @JvmField
    var staffUserId: String = ""

    val creatorUserCode: String
        get() = staffUserId

    val enterRoom = MutableLiveData<EnterByRoomIdRequest>()
    val exitRoom = MutableLiveData<EnterByRoomIdRequest>()
    val endRoom = MutableLiveData<EndByRoomidRequest>()

    /**
     * Result of telling the server that this user entered the room.
     */
    val joinState: LiveData<Result<EnterRoomResponse>> = enterRoom.switchMap { request ->
        liveData(Dispatchers.IO) {
            // await throws on a network or HTTP failure, and runCatching turns that into a failed
            // Result instead of a crash.
            emit(runCatching { ApiService.videoApi.enterByRoomId(request).await().data })
        }
    }

    /**
     * Emits once the creator's end-room request has been answered.
     */
    val remoteUserState: LiveData<Result<String>> = endRoom.switchMap { request ->
        liveData(Dispatchers.IO) {
            emit(runCatching { ApiService.videoApi.endRoomById(request).await().data })
        }
    }

    /**
     * Emits once the leave-room request has been answered.
     */
    val errorState: LiveData<Result<String?>> = exitRoom.switchMap { request ->
        liveData(Dispatchers.IO) {
            // A failed Result from outRoomById is rethrown by getOrThrow and caught again by
            // runCatching, so observers still receive it as a failure.
            emit(runCatching { outRoomById(request).getOrThrow() })
        }
    }

    /**
     * Looks up the surveyor's name for a video tile.
     */
    fun fetchUser(user: VideoUser): LiveData<VideoUser> = liveData(Dispatchers.IO) {
        // The block emits nothing itself; the LiveData gets a value only if the fetcher emits into
        // the scope it is handed.
        IncomingUserNameFetcher(user).fetch(this)
    }
}
