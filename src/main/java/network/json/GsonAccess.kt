@file:JvmName("GsonAccess")

package network.json

import com.google.gson.Gson

/** The shared Gson instance (GsonProvider.GSON) under the name Kotlin callers import. */
val gson: Gson get() = GsonProvider.GSON
