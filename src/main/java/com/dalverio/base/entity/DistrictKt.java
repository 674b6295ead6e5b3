/*
 * Builds a KeyValue with the district code as key and the district name as value, leaving the
 * other constructor parameters at their defaults.
 */
package com.dalverio.base.entity;

import com.dalverio.base.model.KeyValue;

import kotlin.jvm.internal.Intrinsics;

public final class DistrictKt {
    public static final KeyValue toKV(District district) {
        Intrinsics.checkNotNullParameter(district, "<this>");
        return new KeyValue(district.getDistrictCode(), district.getDistrictName(), null, false, false, 28, null);
    }
}
