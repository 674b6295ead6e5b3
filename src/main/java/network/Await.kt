package network

import retrofit2.Call
import retrofit2.await

/** Suspends until the Retrofit call answers and gives its body (failing on an HTTP error). */
object Await {
    suspend fun <T : Any> await(call: Call<T>): T = call.await()
}
