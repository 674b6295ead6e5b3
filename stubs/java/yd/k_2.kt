// Stand-in for retrofit2.KotlinExtensions under the shrunk name yd.k_2: a(call) is call.await().
// Java callers pass the Continuation themselves (static a(Call, Continuation)).
package yd

import retrofit2.Call
import retrofit2.await

object k_2 {
    @JvmStatic
    suspend fun <T : Any> a(call: Call<T>): T = call.await()
}
