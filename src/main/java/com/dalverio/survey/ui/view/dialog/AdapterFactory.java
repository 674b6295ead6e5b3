/*
 * Supplies a new LocationAdapter on each invoke as a zero-argument function, and its shared
 * INSTANCE is what LocationInputDialog hands to its lazy adapter holder.
 */
package com.dalverio.survey.ui.view.dialog;

import app.survey.typeselect.LocationAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<LocationAdapter> implements Function0<LocationAdapter> {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public LocationAdapter invoke() {
        return new LocationAdapter();
    }
}
