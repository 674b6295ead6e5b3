// Helper for the jc.g_2 stand-in: reads and builds boxed kotlin.Result objects for Java callers,
// which cannot call Result's *-impl members.
@file:JvmName("ResultValues")

package jc

fun exceptionOrNull(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()

fun getOrNull(result: Any?): Any? = (result as Result<*>).getOrNull()

fun box(value: Any?): Any = Result.success(value)
