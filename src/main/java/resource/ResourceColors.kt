package resource

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/** The colour value of a colour resource, read from the application context. */
@ColorInt
fun resolveColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(Utils.getApp(), colorId)
