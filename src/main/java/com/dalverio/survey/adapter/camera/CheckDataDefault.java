/*
 * Default checkData supplier for CameraImageAdapter's defaults constructor, used when bit 0x100 is
 * set; b() returns Boolean.TRUE.
 */
package com.dalverio.survey.adapter.camera;

import sc.a_2;

import app.util.collections.j_2;

public final class CheckDataDefault extends j_2
    implements a_2 {
    public static final CheckDataDefault INSTANCE = new CheckDataDefault();

    @Override
    public Object b() {
        return Boolean.TRUE;
    }

    public CheckDataDefault() {
        super(0);
    }
}
