@file:JvmName("JsonGson")

package json

import com.google.gson.Gson
import network.json.GsonProvider

/** The shared Gson instance (GsonProvider.GSON) under the name Kotlin callers import. */
val gson: Gson get() = GsonProvider.GSON
