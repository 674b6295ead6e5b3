// Stand-in for retrofit2.KotlinExtensions under the renamed holder yd.Await: await(call) is call.await().
package yd

import retrofit2.Call
import retrofit2.await

object Await {
    @JvmStatic
    suspend fun <T : Any> await(call: Call<T>): T = call.await()
}
