package util

import android.os.Vibrator

/** The device vibrator, or null when the device has none. */
fun getVibrator(): Vibrator? = ClassUtils.getVibrator()

/** A map of the given pairs, in their order. */
fun mapOfPair(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs)
