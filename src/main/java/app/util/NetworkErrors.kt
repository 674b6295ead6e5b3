package app.util

/** Whether this error means the server could not be reached, as CommonUtils.isNetworkError tells. */
fun Throwable.isNetworkError(): Boolean = this is Exception && CommonUtils.isNetworkError(this)
