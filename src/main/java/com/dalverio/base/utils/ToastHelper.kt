/*
 * Every public name funnels into two paths. show() puts up utilcode's default short toast.
 * showColored() builds a new styled toast with white text on the error or warning background. Both
 * paths check for null or empty at the end, so every alias inherits the same skip. The
 * two-argument overloads first merge title and detail through join().
 */
package com.dalverio.base.utils

import android.graphics.Color
import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * App-wide toasts in three styles (plain, warning, error), shown through utilcode's ToastUtils. The
 * companion is the shared holder: Kotlin passes `ToastHelper` itself where a [ToastHolder] is wanted,
 * Java reaches it as `ToastHelper.Companion` (also `INSTANCE` / `instance`). A null or empty message
 * shows nothing.
 */
class ToastHelper {

    /** What a holder of the shared toasts can show. */
    interface ToastHolder {
        fun show(message: String?)

        fun showError(message: String?)
    }

    /** The same holder, as some screens name it. */
    interface ToastMessenger : ToastHolder

    companion object : ToastMessenger {
        /**
         * The hex literals go past Int's range and so are Longs; toInt() keeps their bits as the
         * ARGB ints that setBgColor takes.
         */
        private const val COLOR_ERROR = 0xFFE53935.toInt()
        private const val COLOR_WARNING = 0xFFFB8C00.toInt()

        /** Toast reused by callers that show their own view. */
        @JvmField
        val toast: ToastUtils = ToastUtils.make()

        /**
         * Both fields hold the companion itself, so Java code can pass it wherever a ToastHolder
         * is wanted.
         */
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmStatic
        override fun show(message: String?) {
            // A null or empty message returns before any toast is made, so a toast with no text
            // never shows.
            if (message.isNullOrEmpty()) return
            ToastUtils.showShort(message)
        }

        /** Title and detail on two lines. */
        @JvmStatic
        fun show(title: String?, detail: String?) = show(join(title, detail))

        @JvmStatic
        fun showToast(message: String?) = show(message)

        @JvmStatic
        override fun showError(message: String?) = showColored(message, COLOR_ERROR)

        @JvmStatic
        fun showError(title: String?, detail: String?) = showError(join(title, detail))

        /**
         * The id is resolved through utilcode's StringUtils before the error path runs, so a
         * resource that resolves to an empty string shows nothing.
         */
        @JvmStatic
        fun showErrorRes(@StringRes resId: Int) = showError(StringUtils.getString(resId))

        @JvmStatic
        fun toastErr(message: String?) = showError(message)

        @JvmStatic
        fun onShowError(message: String?) = showError(message)

        @JvmStatic
        fun error(message: String?) = showError(message)

        @JvmStatic
        fun showWarning(message: String?) = showColored(message, COLOR_WARNING)

        @JvmStatic
        fun showAlertToast(message: String?) = showWarning(message)

        private fun showColored(message: String?, bgColor: Int) {
            // A new ToastUtils is made on each call rather than reusing the shared toast, so the
            // colors set here never carry over to that instance.
            if (message.isNullOrEmpty()) return
            ToastUtils.make().setBgColor(bgColor).setTextColor(Color.WHITE).show(message)
        }

        /**
         * For ("Saved", null) the result is "Saved". For (null, "Retry") it is "Retry". For ("A",
         * "B") it is "A\nB". When both are null or empty the result is the title as given, which
         * show() then skips.
         */
        internal fun join(title: String?, detail: String?): String? = when {
            detail.isNullOrEmpty() -> title
            title.isNullOrEmpty() -> detail
            else -> title + "\n" + detail
        }
    }
}
