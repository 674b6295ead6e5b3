/*
 * Each property is a getter with no backing field, so every read calls KeyValueKt again and
 * returns whatever list it returns. From Java they appear as static getters such as
 * KeyValueLists.getTBLXData().
 */
@file:JvmName("KeyValueLists")

package com.dalverio.base.model

// Kotlin names of the fixed option lists kept in KeyValueKt (each list is built once and shared).

val TBLXData: List<KeyValue> get() = KeyValueKt.getTBLXData()

val BigRiskData: List<KeyValue> get() = KeyValueKt.getBigRiskData()

val appType: List<KeyValue> get() = KeyValueKt.getAppType()

val sourceOfBusinessType: List<KeyValue> get() = KeyValueKt.getSourceOfBusinessType()

val subsidyType: List<KeyValue> get() = KeyValueKt.getSubsidyType()
