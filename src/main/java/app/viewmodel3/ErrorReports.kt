package app.viewmodel3

import com.dalverio.base.utils.AppLogger

/** Files the failure in the app log (type 10), which is uploaded with the other logs. */
fun Throwable.report() {
    AppLogger.instance.logThrowable(this, 10)
}

/** The same filing as [report], under the name the account screens' tasks use. */
fun Throwable.reportError() = report()
