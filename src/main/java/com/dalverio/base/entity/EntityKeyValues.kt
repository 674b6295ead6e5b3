/*
 * With @file:JvmName, Java sees these as static methods of EntityKeyValues, each taking the entity
 * as its first argument and forwarding it unchanged.
 */
@file:JvmName("EntityKeyValues")

package com.dalverio.base.entity

import com.dalverio.base.model.KeyValue

// Kotlin forms of the entity-to-KeyValue conversions kept in DistrictKt and ClauseInfoKt.

fun District.toKV(): KeyValue = DistrictKt.toKV(this)

fun ClauseInfo.toKV(): KeyValue = ClauseInfoKt.toKV(this)
