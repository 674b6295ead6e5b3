/*
 * Asks the server to delete one uploaded survey image and returns the response body's data; the
 * class lets Java callers run the same request as a suspend lambda.
 */
package remote.task

import app.api2.ApiService
import retrofit2.await

/**
 * 删除远程查勘已上传的图片：按报案号和图片名请求服务端删除。
 */
suspend fun deleteCheckImage(registNo: String, picName: String): Result<Any?> {
    val map = HashMap<String, String>()
    map["registNo"] = registNo
    map["picName"] = picName
    // await() throws when the call fails, so errors leave the function as exceptions and the
    // returned Result is always a success.
    return Result.success(ApiService.surveyApi.deleteCheckImage(map).await().data)
}

/** Java form of [deleteCheckImage] for `fire(...)`: `new DeleteCheckImageCoroutine(registNo, picName, null)`. */
class DeleteCheckImageCoroutine(private val registNo: String, private val picName: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = deleteCheckImage(registNo, picName)
}
