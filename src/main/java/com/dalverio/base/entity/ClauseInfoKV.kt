@file:JvmName("ClauseInfoKV")

package com.dalverio.base.entity

import com.dalverio.base.model.KeyValue

/**
 * Kotlin name of ClauseInfoKt.toKV: the business type entry of the clause.
 */
fun ClauseInfo.toKV(): KeyValue = ClauseInfoKt.toKV(this)
