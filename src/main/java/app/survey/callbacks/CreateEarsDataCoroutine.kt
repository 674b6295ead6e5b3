/*
 * Reads the ear response from the view model, keeps each element's non-empty earNo string and
 * emits that list; any exception, such as an element without an earNo field, makes it emit an
 * empty list instead.
 */
package app.survey.callbacks

import androidx.lifecycle.LiveDataScope
import com.google.gson.JsonObject
import com.google.gson.Gson as GsonConverter
import network.json.GsonProvider

suspend fun LiveDataScope<List<String>>.createEarsData(viewModel: AddDsViewModel) {
    val data = try {
        val res = viewModel.earsResponse()
        val response = res.body
        val response2 = ArrayList<Any?>()
        for (i in response.indices) {
            val o = response[i]
            // Each element is round-tripped through JSON so earNo can be read by key whatever its
            // type.
            val jsonString = GsonConverter().toJson(o)
            val jsonObject = GsonProvider.GSON.fromJson(jsonString, JsonObject::class.java)
            var earNo = jsonObject["earNo"].asString
            if (earNo.isNotEmpty()) {
                response2.add(earNo)
            }
        }
        response2.toList() as MutableList<String>
    } catch (t: Exception) {
        ArrayList<String>()
    }
    emit(data)
}
