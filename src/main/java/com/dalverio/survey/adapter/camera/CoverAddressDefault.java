/*
 * Default coverAddress supplier, used when defaultsMask bit 0x2000 is set; its b() returns an
 * empty string.
 */
package com.dalverio.survey.adapter.camera;

import sc.a_2;

import app.util.collections.j_2;

public final class CoverAddressDefault extends j_2 implements a_2 {
    public static final CoverAddressDefault INSTANCE = new CoverAddressDefault();
    @Override
    public Object b() {
        return "";
    }

    public CoverAddressDefault() {
        super(0);
    }
}
