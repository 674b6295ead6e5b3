/*
 * Default verifyStatus supplier, used when defaultsMask bit 0x4000 is set; its b() returns an
 * empty string.
 */
package com.dalverio.survey.adapter.camera;

import sc.a_2;

import app.util.collections.j_2;

public final class VerifyStatusDefault extends j_2 implements a_2 {
    public static final VerifyStatusDefault INSTANCE = new VerifyStatusDefault();
    @Override
    public Object b() {
        return "";
    }

    public VerifyStatusDefault() {
        super(0);
    }
}
