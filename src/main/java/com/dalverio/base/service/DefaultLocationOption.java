/*
 * Supplies the default AMap location options as a no-argument function, which LocationService uses
 * as the factory for its lazy locationOption. Each invoke builds a new option object:
 * high-accuracy mode, a 60 s interval, address lookup requested and GPS preferred.
 */
package com.dalverio.base.service;

import com.amap.api.location.AMapLocationClientOption;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultLocationOption extends Lambda<AMapLocationClientOption> implements Function0<AMapLocationClientOption> {
    public static final DefaultLocationOption INSTANCE = new DefaultLocationOption();

    @Override
    public AMapLocationClientOption invoke() {

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 60000 ms is the same period that LocationService.onForeground later passes to interval.
        option.setInterval(60000L);
        option.setNeedAddress(true);
        option.setGpsFirst(true);
        return option;
    }

    public DefaultLocationOption() {
        // The 0 passed to Lambda is the arity, matching the zero-argument Function0.
        super(0);
    }
}
