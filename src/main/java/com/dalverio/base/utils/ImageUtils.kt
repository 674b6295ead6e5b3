/*
 * Image helpers built on Glide request managers. Two ImageView loaders apply corner-radius
 * transforms along with placeholder and error images, one function downloads an image to a File
 * and blocks until it is done, and one draws text avatars and caches them in bitmapCache by size
 * and name. loadImageWithPlaceholder uses a generated avatar as its error image.
 */
package com.dalverio.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.collection.LruCache
import com.dalverio.survey.R
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.request.target.Target
import app.helper.AppHelper.getRequestManager
import app.helper.AppHelper.getViewRequestManager
import resource.resolveColor
import util.DensityUtils
import java.io.File

val bitmapCache = LruCache<String, Bitmap>(Runtime.getRuntime().totalMemory().toInt() / 6)

/**
 * Draws the last two characters of name centred on a square of the background colour, e.g. "abcd"
 * gives "cd"; a name of length 0 or 1 gets the fixed fallback text. The result is cached under the
 * size digits followed by the name.
 */
fun createNameAvatar(size: Int, name: String, @ColorRes backgroundId: Int = R.color.accent, @ColorRes textColorId: Int = R.color.white): Bitmap {
    var bitmap = bitmapCache.get(size.toString() + name)
    if (bitmap == null) {
        val secondWord = if (name.length > 1) {
            name[name.length - 2].toString() + name[name.length - 1]
        } else {
            "暂无"
        }
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawColor(resolveColor(backgroundId))
        paint.color = resolveColor(textColorId)
        // The text height is a third of the side, so a 90 px avatar uses 30 px text.
        paint.textSize = size / 3f
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.flags = Paint.ANTI_ALIAS_FLAG
        val fontMetrics = paint.fontMetrics
        val top = fontMetrics.top//基线到字体上边框的距离
        val bottom = fontMetrics.bottom//基线到字体下边框的距离
        val x = (size / 2).toFloat()
        // With size 90, top -32 and bottom 8, baseY is 45 + 16 - 4 = 57, which centres the glyph
        // box vertically.
        val baseY = x - top / 2 - bottom / 2//基线中间点的y轴计算公式
        canvas.drawText(secondWord, x, baseY, paint)
        bitmapCache.put(size.toString() + name, bitmap)
    }
    return bitmap
}

fun ImageView.loadImage(image: Any, transform: Array<ImageTransform> = arrayOf(ImageTransform.CenterCrop), @DrawableRes placeholder: Int = R.drawable.loading, @DrawableRes errorImage: Int = R.drawable.load_error, topLeft: Int = DensityUtils.toPx(4f), topRight: Int = DensityUtils.toPx(4f), bottomRight: Int = DensityUtils.toPx(4f), bottomLeft: Int = DensityUtils.toPx(4f)) {
    // Each ImageTransform is turned into a Glide transformation with the four corner radii, and
    // all of them are applied together.
    getViewRequestManager(this).load(image).transform(*transform.map { it.create(topLeft, topRight, bottomRight, bottomLeft) }.toTypedArray()).placeholder(placeholder).error(errorImage).into(this)
}

fun ImageView.loadImageWithPlaceholder(image: Any, transform: Array<ImageTransform> = arrayOf(ImageTransform.CenterCrop), @DrawableRes placeholder: Int = R.drawable.loading, @DrawableRes errorImage: Int, topLeft: Int = DensityUtils.toPx(4f), topRight: Int = DensityUtils.toPx(4f), bottomRight: Int = DensityUtils.toPx(4f), bottomLeft: Int = DensityUtils.toPx(4f), sizeDp: Float = 60f, name: String = "暂无", highlight: Boolean = false) {
    val backgroundColor = if (highlight) R.color.orange else R.color.colorAccent
    // The avatar is built, or fetched from the cache, on every call, before Glide knows whether
    // the load fails.
    getViewRequestManager(this)
            .load(image)
            .transform(*transform.map { it.create(topLeft, topRight, bottomRight, bottomLeft) }.toTypedArray())
            .placeholder(placeholder)
            .error(createNameAvatar(DensityUtils.toPx(sizeDp), name, backgroundColor))
            .into(this)
}

/**
 * Blocks the calling thread until Glide finishes, so it must run off the main thread; any
 * exception makes it return null.
 */
fun Any.fetchImageFile(width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL): File? {
    try {
        return getRequestManager(Utils.getApp())
                .asFile()
                .load(this)
                .submit(width, height)
                .get()
    } catch (e: Exception) {
    }
    return null
}
