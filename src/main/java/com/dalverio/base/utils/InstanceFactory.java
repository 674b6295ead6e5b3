/*
 * Creates a new PicturePickerActivity from b(); the single INSTANCE is handed to
 * PicturePickerActivity's lazy instance holder.
 */
package com.dalverio.base.utils;

public final class InstanceFactory extends tc.j_2 implements sc.a_2 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new PicturePickerActivity();
    }
}
