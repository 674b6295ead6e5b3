/*
 * Default damageReason supplier, used when defaultsMask bit 0x100000 is set; its b() returns an
 * empty string.
 */
package com.dalverio.survey.adapter.camera;

import sc.a_2;

import app.util.collections.j_2;

public final class DamageReasonDefault extends j_2
    implements a_2 {
    public static final DamageReasonDefault INSTANCE = new DamageReasonDefault();

    @Override
    public Object b() {
        return "";
    }

    public DamageReasonDefault() {
        super(0);
    }
}
