/*
 * Holds one shared OkHttpClient, built lazily with short timeouts, a custom DNS resolver and
 * logging interceptors. fire wraps a suspend call in a LiveData that emits one Result per run and
 * turns thrown exceptions into failures. The Networks object re-exports both as static methods for
 * Java callers.
 */
package app.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dalverio.base.utils.DnsResolver
import com.dalverio.base.utils.isRelease
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

val loggingInterceptor = HttpLoggingInterceptor().apply {
    // Both literals are equal, so the level is always NONE.
    level = if ("release" == "release") {
        HttpLoggingInterceptor.Level.NONE
    } else {
        HttpLoggingInterceptor.Level.BODY
    }
}
/**
 * Built once, on the first getClient call. Kotlin's default lazy is synchronized, so concurrent
 * first calls share a single instance.
 */
@get:JvmName("lazyClient") private val client by lazy {
    OkHttpClient.Builder().apply {
        connectTimeout(5, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
        if (!isRelease()) {
            addInterceptor(loggingInterceptor)
        }
        dns(DnsResolver())
        // Added in every build, after the optional HTTP logger, so it runs second among the
        // application interceptors.
        addInterceptor(LoggingInterceptor.INSTANCE)
    }.build()
}




fun getClient(): OkHttpClient {
    return client
}

fun <T> fire(
    context: CoroutineContext,
    block: suspend () -> Result<T>
): LiveData<Result<T>> =
    liveData(context) {
        // Only Exception subclasses are caught. Any Error thrown by block propagates instead of
        // being emitted.
        val r = try {
            block()
        } catch (e: Exception) {
            Result.failure<T>(e)
        }
        emit(r)
    }

/**
 * The same two functions under the name Java code and some Kotlin code call them by.
 */
object Networks {
    /**
     * JvmStatic lets Java call Networks.getClient() without going through INSTANCE.
     */
    @JvmStatic
    fun getClient(): OkHttpClient = app.api.getClient()

    @JvmStatic
    fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>): LiveData<Result<T>> =
        app.api.fire(context, block)
}
