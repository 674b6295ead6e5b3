// Stand-in for retrofit2.KotlinExtensions under the renamed holder network.Await: await(call) is call.await().
package network

import retrofit2.Call
import retrofit2.await

object Await {
    @JvmStatic
    suspend fun <T : Any> await(call: Call<T>): T = call.await()
}
