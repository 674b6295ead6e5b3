/*
 * b() returns a new LocationPicker each time it is called; LocationPicker.lazyInstance is built
 * from the shared instance.
 */
package com.dalverio.base.utils;

public final class LocationPickerInitializer extends tc.j_2
        implements sc.a_2 {
    public static final LocationPickerInitializer instance = new LocationPickerInitializer();

    @Override
    public Object b() {
        return new LocationPicker();
    }

    public LocationPickerInitializer() {
        super(0);
    }
}
