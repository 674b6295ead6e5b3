/*
 * Default riskCode supplier, used when defaultsMask bit 0x20000 is set; b() returns an empty
 * string.
 */
package com.dalverio.survey.adapter.camera;

import sc.a_2;

import app.util.collections.j_2;

public final class RiskCodeDefault extends j_2 implements a_2 {
    public final static RiskCodeDefault INSTANCE = new RiskCodeDefault();
    @Override
    public Object b() {
        return "";
    }

    public RiskCodeDefault() {
        super(0);
    }
}
