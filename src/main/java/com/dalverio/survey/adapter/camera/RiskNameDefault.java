/*
 * Default riskName supplier, used when defaultsMask bit 0x40000 is set; b() returns an empty
 * string.
 */
package com.dalverio.survey.adapter.camera;

import sc.a_2;

import app.util.collections.j_2;

public final class RiskNameDefault extends j_2 implements a_2 {
    public final static RiskNameDefault INSTANCE = new RiskNameDefault();
    @Override
    public Object b() {
        return "";
    }

    public RiskNameDefault() {
        super(0);
    }
}
