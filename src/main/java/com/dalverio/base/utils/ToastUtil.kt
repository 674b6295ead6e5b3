/*
 * Forwards both ToastHolder calls to ToastHelper, so its styles and its null-or-empty skip apply
 * unchanged.
 */
package com.dalverio.base.utils

/** Plain toasts under another name (see [ToastHelper]). */
class ToastUtil {
    companion object : ToastHelper.ToastHolder {
        @JvmStatic
        override fun show(message: String?) = ToastHelper.show(message)

        @JvmStatic
        override fun showError(message: String?) = ToastHelper.showError(message)
    }
}
