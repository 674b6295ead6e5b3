/*
 * Asks the video service for the share-room view of a user and wraps the response's data in a
 * Result. TongUserCoroutine lets Java code hand the same call to fire as a suspend lambda.
 */
package app.viewmodel3

import app.api.ApiManager
import com.dalverio.base.model.RemoteUserTong
import retrofit2.await

/**
 * The user as the open share room sees them (name, id, share type). Request failures propagate as
 * exceptions; the returned Result is only ever a success.
 */
suspend fun tongUser(videoRoomId: Int, userId: String): Result<RemoteUserTong?> {
    // These three entries are the whole request sent to applyTongPingVideo. The tongType entry is
    // always the fixed string shown.
    val params = mapOf(
        "videoRoomId" to videoRoomId,
        "userId" to userId,
        "tongType" to "01"
    )
    return Result.success(ApiManager.videoService.applyTongPingVideo(params).await().data)
}

/** Java form of [tongUser] for `fire(...)`: `new TongUserCoroutine(roomId, userId, null)`. */
class TongUserCoroutine(
    private val videoRoomId: Int,
    private val userId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<RemoteUserTong?> {
    override suspend fun invoke(): Result<RemoteUserTong?> = tongUser(videoRoomId, userId)
}
