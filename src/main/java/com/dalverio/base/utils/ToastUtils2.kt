/*
 * Every call forwards to ToastHelper, so the styles and the null-or-empty skip live there. The
 * toastUtils field is a separate ToastUtils instance made here, not ToastHelper's toast field.
 */
package com.dalverio.base.utils

import com.blankj.utilcode.util.ToastUtils

/**
 * Second entry to the app's toasts (the styles of [ToastHelper]), as older screens name it. Its
 * companion is a [ToastHelper.ToastHolder] too.
 */
class ToastUtils2 {

    /**
     * This is an empty subtype, so the companion is assignable both to this name and to
     * ToastHelper.ToastHolder.
     */
    interface ToastHolder : ToastHelper.ToastHolder

    companion object : ToastHolder {
        /** Toast reused by callers that show their own view. */
        @JvmField
        val toastUtils: ToastUtils = ToastUtils.make()

        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        override fun show(message: String?) = ToastHelper.show(message)

        @JvmStatic
        override fun showError(message: String?) = ToastHelper.showError(message)

        @JvmStatic
        fun showWarning(message: String?) = ToastHelper.showWarning(message)

        @JvmStatic
        fun errorToast(message: String?) = ToastHelper.showError(message)
    }
}
