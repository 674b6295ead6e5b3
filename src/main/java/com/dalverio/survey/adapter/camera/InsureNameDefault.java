/*
 * Default insureName supplier, used when defaultsMask bit 0x80000 is set; its b() returns an empty
 * string.
 */
package com.dalverio.survey.adapter.camera;

import sc.a_2;

import app.util.collections.j_2;

public final class InsureNameDefault extends j_2
    implements a_2 {
    public final static InsureNameDefault INSTANCE = new InsureNameDefault();

    @Override
    public Object b() {
        return (Object)"";
    }

    public InsureNameDefault() {
        super(0);
    }
}
