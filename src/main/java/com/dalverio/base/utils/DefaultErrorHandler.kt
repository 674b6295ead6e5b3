/*
 * Both show and showError go to ToastHelper.showError, so plain messages look like errors.
 */
package com.dalverio.base.utils

/** Holder that shows every message in the error style. */
object DefaultErrorHandler : ToastHelper.ToastHolder {
    override fun show(message: String?) = ToastHelper.showError(message)

    override fun showError(message: String?) = ToastHelper.showError(message)
}
