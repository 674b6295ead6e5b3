@file:JvmName("KeyValueLists")

package com.dalverio.base.model

/*
 * Kotlin names for the shared option lists of KeyValueKt; each returns the same shared list.
 */
val appType: List<KeyValue> get() = KeyValueKt.getAppType()

val bigRiskData: List<KeyValue> get() = KeyValueKt.getBigRiskData()

val BigRiskData: List<KeyValue> @JvmName("getBigRiskDataList") get() = KeyValueKt.getBigRiskData()

val TBLXData: List<KeyValue> @JvmName("getTBLXDataList") get() = KeyValueKt.getTBLXData()

val sourceOfBusinessType: List<KeyValue> get() = KeyValueKt.getSourceOfBusinessType()

val subsidyType: List<KeyValue> get() = KeyValueKt.getSubsidyType()
