/*
 * Renders the promotion QR code for MinePromotionActivity off the main thread. run shows the
 * activity's dialog, then on Dispatchers.IO builds the code text from a build-dependent base plus
 * the stored user_code. It also prepares a centre logo from the user's picture, falling back to a
 * text avatar. Back in the caller's context it dismisses the dialog and, when a bitmap was built,
 * shows it and opens a viewer on click. ErweimaHeaderTask lets Java code launch run as a coroutine
 * block.
 */
package app.survey.assist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.ImageUtils
import com.dalverio.base.utils.QrScanActivity
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.utils.showImageViewer
import com.dalverio.survey.ui.components.other.MinePromotionActivity
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import app.util.SurveyUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DensityUtils
import util.SpUtils

/**
 * 异步加载二维码（不阻塞主线程）
 */
class ErweimaHeaderJob(
    private val act: MinePromotionActivity
) {

    suspend fun run() {
        act.showDialog()

        val erweimaImg = withContext(Dispatchers.IO) {
            val beforeAgreement = if (CommonUtils.isRelease()) {
                "https://videowx.example:9000/images/miniscan/promotion?surveyCode="
            } else {
                "https://videoapi.example:9000/images/miniscan/promotion?surveyCode="
            }
            // A missing user_code leaves only the base, so the code then carries no user.
            val textStr = beforeAgreement+ (SpUtils.getInstance("userSP").getString("user_code") ?: "")

            // 二维码中间的头像：优先使用用户头像，取不到时生成文字头像，再裁剪成圆角
            val userImageUrl = SurveyUtils.getImageUrl(SpUtils.getInstance("userSP").getString("user_picture", ""))
            val userName = SpUtils.getInstance("userSP").getString("user_name") ?: ""
            val avatarSize = DensityUtils.dp2px(60f)
            val avatarFile = ImageUtils.downloadImage(userImageUrl, avatarSize, avatarSize)
            val decoded: Bitmap? = if (avatarFile != null) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this call decodes no pixels and only fills outWidth
                // and outHeight.
                BitmapFactory.decodeFile(avatarFile.absolutePath, options)
                var outHeight = options.outHeight
                var outWidth = options.outWidth
                var sampleSize = 1
                // 按 2 的倍数缩小，直到不超过头像尺寸
                while (outHeight > avatarSize || outWidth > avatarSize) {
                    outHeight = outHeight shr 1
                    outWidth = outWidth shr 1
                    sampleSize = sampleSize shl 1
                }
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                BitmapFactory.decodeFile(avatarFile.absolutePath, options)
            } else {
                null
            }
            // Either a missing download or a failed decode falls back to a text avatar drawn from
            // userName.
            val avatar = decoded ?: ImageUtils.createTextAvatar(avatarSize, userName)
            val bitmapPool = Glide.get(Utils.getApp()).bitmapPool
            // centerCrop scales the downsampled bitmap back to exactly avatarSize square, so the
            // rounding below works on a fixed size.
            val cropped = TransformationUtils.centerCrop(bitmapPool, avatar, avatarSize, avatarSize)

            QrScanActivity.buildQrBitmap(
                textStr,
                DensityUtils.dp2px(150f),
                DensityUtils.dp2px(150f),
                TransformationUtils.roundedCorners(bitmapPool, cropped, DensityUtils.dp2px(8f))
            )
        }

        // Runs after withContext returns, on the caller's dispatcher, so the view calls below are
        // made there.
        act.dismissDialog()

        erweimaImg?.let { bitmap ->
            val bm = bitmap
            act.binding.ivErweima.setImageBitmap(bm)
            act.binding.ivErweima.setThrottledClick {
                act.showImageViewer(act.binding.ivErweima, images = listOf(bm))
            }
        }
    }
}

/** Java form of [ErweimaHeaderJob.run] for a coroutine launch: `new ErweimaHeaderTask(activity, null)`. */
class ErweimaHeaderTask(private val act: MinePromotionActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ErweimaHeaderJob(act).run()
}
