@file:JvmName("KeyValueListsLower")

package com.dalverio.base.model

// Lower-case Kotlin name of a fixed option list kept in KeyValueKt.

val bigRiskData: List<KeyValue> get() = KeyValueKt.getBigRiskData()
