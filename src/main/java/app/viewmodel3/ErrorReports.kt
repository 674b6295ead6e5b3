package app.viewmodel3

import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.ToastHelper

/** Shows the exception's message, or [message] when it has none, through [toast]. */
fun Throwable.reportError(message: String? = null, toast: ToastHelper.ToastHolder = ToastHelper) =
    toast.show(CommonUtils.orDefaultEmpty(this.message, message ?: ""))

fun reportError(e: Throwable) = ErrorReporter.reportError(e)

fun handleException(e: Throwable, message: String?, mask: Int, toast: ToastHelper.ToastHolder) =
    ErrorReporter.handleException(e, message, mask, toast)
