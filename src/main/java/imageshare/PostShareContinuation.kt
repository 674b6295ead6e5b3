/*
 * Checks a share request and posts it, emitting exactly one Result for each call.
 */
package imageshare

import androidx.lifecycle.LiveDataScope
import app.api2.Network
import retrofit2.await

suspend fun LiveDataScope<Result<Boolean>>.postShare(viewModel: ImageShareViewModel, userCodes:List<String>) {
    // Empty recipients fail before any image is looked at.
    if (userCodes.isEmpty()){
        emit(Result.failure(Exception("请选择需要分享的查勘员")))
        return
    }
    // Each image with cloudCheck set becomes one map, its cloudUrl sent under the key "base64".
    val picUrls = viewModel.images.filter {
        it.cloudCheck
    }.map {
        mapOf<String, Any>(
            "createdBy" to currentUserCode,
            "base64" to it.cloudUrl,
            "picName" to it.picName,
            "latitude" to it.latitude,
            "longitude" to it.longitude,
            "fulAddress" to it.fulAddress,
            "flag" to 0
        )
    }
    if (picUrls.isEmpty()){
        emit(Result.failure(Exception("请选择需要分享的图片")))
        return
    }
    // await throws on a network or HTTP error, which becomes a failure Result.
    try {
        Network.imageShareService.savePicShare(
            mapOf(
                "shareUser" to currentUserCode,
                "userCodes" to userCodes,
                "picUrls" to picUrls
            )
        ).await()
        emit(Result.success(true))
    } catch (e:Exception){
        emit(Result.failure(e))
    }
}
