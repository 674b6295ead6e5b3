package app.viewmodel3

/** Shows the failure's message, as [ErrorReporter.reportError] does for Java callers. */
fun Throwable.report() = ErrorReporter.reportError(this)

/** The same as [report], under the name the account screens' tasks use. */
fun Throwable.reportError() = report()
