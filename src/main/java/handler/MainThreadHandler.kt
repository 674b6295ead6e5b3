/*
 * Builds Handlers that send asynchronous messages, which are not held back by synchronization
 * barriers on their looper. From API 28, createHandler uses the public createAsync factory; below
 * that, the hidden three-argument constructor. It falls back to an ordinary Handler when async is
 * false or that constructor is missing. The initializer calls it once for the main looper.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    // Builds the main-thread handler context eagerly; a failure is ignored.
    init {
        runCatching {
            MoveToFrontIntent(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            }
            // Only NoSuchMethodException is caught; other reflection failures reach the caller.
            try {
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // The hidden async constructor is missing; fall back to a plain handler.
            }
        }
        return Handler(looper)
    }
}
